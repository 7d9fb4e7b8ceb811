/*
 * Tests the saved-lights list against one StubLamp, started before and stopped after each test.
 * Saved lights are seeded at port 40000, not the lamp's port, so a row that shows online and
 * carries port 12345 proves the list took the address the search answered from. The tests check
 * the rows and pick a light for the palette. They reload the list by removing a light on the add
 * screen, then stop the lamp to see the row go offline. waitForText is also used by
 * BindLightActivityTest.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.utils.EasySP;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.lamp.StubLamp;

/**
 * Saved lights, the one that answers the search shows online, at the address it answered from, and can be checked for the
 * palette; after the list reloads (a light removed on the add screen) it still goes offline once it stops answering.
 */
@RunWith(RobolectricTestRunner.class)
public class DevicesUnderSameWifiActivityTest {
    /**
     * Answers the searches. The checks expect its replies to bring the Lamp-0001 entry online at
     * port 12345.
     */
    private final StubLamp lamp = new StubLamp();

    @Before
    public void startLamp() throws Exception {
        lamp.start();
    }

    @After
    public void stopLamp() {
        lamp.stop();
    }

    /** Idles the main looper until the text of view is want, for up to 5 s. */
    static void waitForText(TextView view, String want) throws InterruptedException {
        // 250 rounds of 20 ms bound the wait to about 5 s, and the final assert shows the text if
        // it never matched.
        for (int i = 0; i < 250 && !want.contentEquals(view.getText()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(want, view.getText().toString());
    }

    @Test
    public void answeringLampShowsOnlineAndCheckingItOpensThePalette() throws Exception {
        // A second saved light that no lamp answers for, marked added.
        LedDevice other = new LedDevice("127.0.0.1", 12346, "Lamp-0009", "1.0");
        other.setAdded(true);
        EasySP.init(RuntimeEnvironment.getApplication()).put("SP_KEYS__led_devices", new Gson().toJson(Arrays.asList(
                new LedDevice("127.0.0.1", 40000, "Lamp-0001", "1.0"), other)));
        ActivityController<DevicesUnderSameWifiActivity> controller = Robolectric.buildActivity(DevicesUnderSameWifiActivity.class).setup();
        DevicesUnderSameWifiActivity activity = controller.get();
        View first = activity.recyclerView.getChildAt(0);
        String offline = activity.getString(R.string.device_not_online);
        TextView second = activity.recyclerView.getChildAt(1).findViewById(R.id.tv_dev_name);
        // An offline row shows the name followed by the not-online text.
        assertEquals("Lamp-0009" + offline, second.getText().toString());

        // The first row loses the suffix once the lamp answers, while the second stays offline.
        waitForText(first.findViewById(R.id.tv_dev_name), "Lamp-0001");
        assertEquals("Lamp-0009" + offline, second.getText().toString());
        // Clicking the offline row checks nothing, so the right action stays hidden.
        activity.recyclerView.getChildAt(1).performClick();
        assertEquals(View.GONE, activity.topBar.getTvRight().getVisibility());
        activity.recyclerView.getChildAt(0).performClick();
        // With the online row checked, the right action starts the palette.
        activity.topBar.getTvRight().performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LightPaletteActivity.class.getName(), next.getComponent().getClassName());
        // The checked lights are passed as a serializable list under this key.
        List<LedDevice> checked = (List<LedDevice>) next.getSerializableExtra("VIEW_KEYS_23");
        assertEquals(1, checked.size());
        assertEquals("Lamp-0001", checked.get(0).getDevName());
        // The port is the one the lamp answered from, not the saved 40000.
        assertEquals(12345, checked.get(0).getPort());

        // Starts the add screen, which is built below after location has been granted.
        activity.findViewById(R.id.btn_add_device).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        ActivityController<BindLightActivity> bind = Robolectric.buildActivity(BindLightActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup();
        // Removes the light in the add screen's second row through its confirm, after which this
        // list shows the lamp's row again.
        bind.get().rvDevices.getChildAt(1).findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView reloaded = activity.recyclerView.getChildAt(0).findViewById(R.id.tv_dev_name);
        waitForText(reloaded, "Lamp-0001");
        // A short real sleep and then five seconds of looper time give the status check time to
        // see that the lamp no longer answers.
        lamp.stop();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // The reloaded row still follows the lamp and goes offline with it.
        assertEquals("Lamp-0001" + offline, reloaded.getText().toString());
        bind.destroy();
        controller.pause().stop().destroy();
    }

    @Test
    public void aCheckedLampThatGoesOfflineIsNotHandedToThePalette() throws Exception {
        EasySP.init(RuntimeEnvironment.getApplication()).put("SP_KEYS__led_devices", new Gson().toJson(Arrays.asList(
                new LedDevice("127.0.0.1", 40000, "Lamp-0001", "1.0"))));
        ActivityController<DevicesUnderSameWifiActivity> controller = Robolectric.buildActivity(DevicesUnderSameWifiActivity.class).setup();
        DevicesUnderSameWifiActivity activity = controller.get();
        TextView name = activity.recyclerView.getChildAt(0).findViewById(R.id.tv_dev_name);
        waitForText(name, "Lamp-0001");
        // Checks the light while it is still online.
        activity.recyclerView.getChildAt(0).performClick();
        lamp.stop();
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals("Lamp-0001" + activity.getString(R.string.device_not_online), name.getText().toString());

        activity.topBar.getTvRight().performClick();
        List<LedDevice> checked = (List<LedDevice>) shadowOf(activity).getNextStartedActivity().getSerializableExtra("VIEW_KEYS_23");
        // A light checked while online but offline now is left out of the palette list.
        assertEquals(0, checked.size());
        controller.pause().stop().destroy();
    }
}
