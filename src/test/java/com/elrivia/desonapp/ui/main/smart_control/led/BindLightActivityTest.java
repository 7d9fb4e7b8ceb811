/*
 * Tests the add-light screen against a StubLamp started in the test on the local host. Two tests
 * let the screen's LAN search find the lamp, then save it with a password or check that a
 * non-ASCII name is shown. A third seeds a saved light and removes it. Each test checks the rows
 * and the JSON array stored under the led devices key. Location permission is granted before every
 * test, and each activity is paused, stopped and destroyed before its lamp is stopped.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.utils.EasySP;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.lamp.StubLamp;

/** Find a light on the LAN and save it with its password; remove a saved light. */
@RunWith(RobolectricTestRunner.class)
public class BindLightActivityTest {
    /**
     * Preferences in which saved lights are kept as a JSON array.
     */
    private EasySP sp;

    @Before
    public void grantLocation() {
        // The screen's search runs with coarse location granted, before any activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        sp = EasySP.init(RuntimeEnvironment.getApplication());
    }

    /** Idles the main looper until the search has listed a light, for up to 5 s, and returns its row. */
    private static View firstFoundRow(BindLightActivity activity) throws InterruptedException {
        // 250 rounds of 20 ms give the 5 s limit. getChildAt returns null if nothing was found by
        // then.
        for (int i = 0; i < 250 && activity.rvDevices.getChildCount() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity.rvDevices.getChildAt(0);
    }

    @Test
    public void foundLightIsSavedWithItsPasswordAndEmptyPasswordNeedsConfirming() throws Exception {
        StubLamp lamp = new StubLamp();
        lamp.start();
        try {
            ActivityController<BindLightActivity> controller = Robolectric.buildActivity(BindLightActivity.class).setup();
            BindLightActivity activity = controller.get();
            View row = firstFoundRow(activity);
            // The name can arrive after the row, so it is polled.
            DevicesUnderSameWifiActivityTest.waitForText(row.findViewById(R.id.tv_dev_name), lamp.getName());
            assertEquals(View.GONE, activity.vNoData.getVisibility());

            // An empty password first asks; cancelling saves nothing.
            row.findViewById(R.id.iv_add).performClick();
            // Confirming with the input left empty brings up a second dialog, and its cancel
            // leaves storage unchanged.
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
            // Nothing has been saved, so the default [] is read back.
            assertEquals("[]", sp.getString("SP_KEYS__led_devices", "[]"));

            row.findViewById(R.id.iv_add).performClick();
            Dialog input = ShadowDialog.getLatestDialog();
            ((EditText) input.findViewById(R.id.et_input)).setText("1234");
            input.findViewById(R.id.btn_confirm).performClick();
            // Runs the save work posted by the confirm.
            shadowOf(Looper.getMainLooper()).idle();

            LedDevice[] saved = new Gson().fromJson(sp.getString("SP_KEYS__led_devices", "[]"), LedDevice[].class);
            assertEquals(1, saved.length);
            assertEquals(lamp.getName(), saved[0].getDevName());
            assertEquals("1234", saved[0].getPassword());
            // The lamp answered from the local host, so that address and the lamp's port are
            // stored.
            assertEquals("127.0.0.1", saved[0].getIpv4());
            assertEquals(lamp.getPort(), saved[0].getPort());
            // The same row now marks the light as added.
            assertEquals(View.VISIBLE, activity.rvDevices.getChildAt(0).findViewById(R.id.tv_added).getVisibility());
            controller.pause().stop().destroy();
        } finally {
            lamp.stop();
        }
    }

    @Test
    public void lightWhoseNumberAndNameAreNotAsciiIsListedUnderItsName() throws Exception {
        // Both the lamp's number and its name are non-ASCII, and the row must show the name
        // exactly as the lamp sends it.
        StubLamp lamp = new StubLamp(12345, "灯-01", "客厅灯", "1.0", "");
        lamp.start();
        try {
            ActivityController<BindLightActivity> controller = Robolectric.buildActivity(BindLightActivity.class).setup();
            BindLightActivity activity = controller.get();
            DevicesUnderSameWifiActivityTest.waitForText(firstFoundRow(activity).findViewById(R.id.tv_dev_name), "客厅灯");
            controller.pause().stop().destroy();
        } finally {
            lamp.stop();
        }
    }

    @Test
    public void deletingSavedLightRemovesRowAndStoredEntry() {
        // Seeds one saved light already marked added, so the screen lists it without a search.
        LedDevice device = new LedDevice("127.0.0.1", 12345, "Lamp-0001", "1.0");
        device.setAdded(true);
        sp.put("SP_KEYS__led_devices", new Gson().toJson(Collections.singletonList(device)));
        ActivityController<BindLightActivity> controller = Robolectric.buildActivity(BindLightActivity.class).setup();
        BindLightActivity activity = controller.get();
        View row = activity.rvDevices.getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_added).getVisibility());

        // On an added row the same button removes the light after a confirm.
        row.findViewById(R.id.iv_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, activity.rvDevices.getAdapter().getItemCount());
        // Removing the light rewrites the stored array as empty.
        assertEquals("[]", sp.getString("SP_KEYS__led_devices", "[]"));
        controller.pause().stop().destroy();
    }
}
