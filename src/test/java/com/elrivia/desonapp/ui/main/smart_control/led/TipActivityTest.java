/*
 * Walks the add-light flow under Robolectric by passing each started intent to the next activity.
 * It taps the top bar's right text on BindLightActivity, builds TipActivity from the intent that
 * tap starts, and taps its start button. It then builds AddLight2WifiActivity from the next intent
 * and checks the URL its web view loaded. Each screen is paused and stopped before the next one is
 * built, as happens when the user leaves it.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.elrivia.desonapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The add-light screen's top-bar text opens the guide, whose start button opens the light's configuration page (the stand-in lamp's). */
@RunWith(RobolectricTestRunner.class)
public class TipActivityTest {

    @Test
    public void guideLeadsToTheLightsConfigurationPage() {
        // Granted before setup so the bind screen starts with coarse location already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<BindLightActivity> bind = Robolectric.buildActivity(BindLightActivity.class).setup();
        bind.get().topBar.getTvRight().performClick();
        Intent tipIntent = shadowOf(bind.get()).getNextStartedActivity();
        assertEquals(TipActivity.class.getName(), tipIntent.getComponent().getClassName());
        // Only paused and stopped here, like an activity left on the back stack; it is destroyed
        // after the last check.
        bind.pause().stop();

        ActivityController<TipActivity> tip = Robolectric.buildActivity(TipActivity.class, tipIntent).setup();
        tip.get().findViewById(R.id.btn_start_set).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables the debounced clicks
        Intent pageIntent = shadowOf(tip.get()).getNextStartedActivity();
        // The start button must lead to the configuration page itself, not to another guide step.
        assertEquals(AddLight2WifiActivity.class.getName(), pageIntent.getComponent().getClassName());
        tip.pause().stop();

        AddLight2WifiActivity page = Robolectric.buildActivity(AddLight2WifiActivity.class, pageIntent).setup().get();
        assertEquals("http://127.0.0.1:12345/", shadowOf(page.webView).getLastLoadedUrl());
        bind.destroy();
    }
}
