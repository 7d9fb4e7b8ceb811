/*
 * Opens the main page as a logged-in user, switches to the smart-control tab and taps its three
 * entries in turn: the Wi-Fi hint, the lights and the screens. After each tap the main looper is
 * idled and the next started intent is checked. Because getNextStartedActivity takes intents off
 * in order, each assertion reads the intent of the tap just before it.
 */
package com.elrivia.desonapp.ui.main.smart_control;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.smart_control.led.DevicesUnderSameWifiActivity;
import com.elrivia.desonapp.ui.main.smart_control.screen.CardGallery2Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The main page's smart-control tab shows the Wi-Fi hint and opens the lights or the screens part. */
@RunWith(RobolectricTestRunner.class)
public class SmartControlFragmentTest {

    @Test
    public void opensWifiSettingsLightsAndScreens() throws Exception {
        Accounts.loggedIn("pass-i1"); // with no session the page's replies would open the login screen first
        MainPageActivity host = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        host.findViewById(R.id.tv_smart_control).performClick();
        SmartControlFragment fragment = (SmartControlFragment) host.getSupportFragmentManager()
                .findFragmentByTag(SmartControlFragment.class.getName());
        ShadowActivity shadow = shadowOf(host);
        View root = fragment.getView();

        // The hint is shown, and tapping it must open the system Wi-Fi settings.
        assertEquals(View.VISIBLE, fragment.tvWifi.getVisibility());
        fragment.tvWifi.performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables the debounced clicks
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadow.getNextStartedActivity().getAction());
        root.findViewById(R.id.ll_light).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables the debounced clicks
        // Each getNextStartedActivity consumes one intent, so the checks follow the tap order.
        assertEquals(DevicesUnderSameWifiActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        root.findViewById(R.id.ll_led).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables the debounced clicks
        assertEquals(CardGallery2Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
    }
}
