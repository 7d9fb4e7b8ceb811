/*
 * Drives the light palette against a StubLamp with password 1234 on the local host. open builds
 * the palette from an intent carrying one LedDevice at the lamp's port with a given password. Taps
 * on the brightness bar and colour picker, the effect icons and the switch then become orders, and
 * the test reads their effect back from the lamp. waitFor first runs the looper briefly so
 * repeated orders are sent, then polls. With a wrong password the incorrect-password toast must
 * show and the lamp must stay off.
 */
package com.elrivia.desonapp.ui.main.smart_control.led;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elrivia.desonapp.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import stub.lamp.StubLamp;

/** Colour, brightness, effect and on/off reach the lamp, a colour or effect order lights it; a wrong password is reported. */
@RunWith(RobolectricTestRunner.class)
public class LightPaletteActivityTest {
    /**
     * Lamp number 0001, named Lamp-0001, version 1.0, password 1234. open points the device at its
     * port.
     */
    private final StubLamp lamp = new StubLamp(12345, "0001", "Lamp-0001", "1.0", "1234");
    /**
     * Set by open and paused by stop after each test.
     */
    private ActivityController<LightPaletteActivity> controller;

    @Before
    public void startLamp() throws Exception {
        lamp.start();
    }

    @After
    public void stop() {
        // The palette is paused before the lamp goes away.
        controller.pause();
        lamp.stop();
    }

    /**
     * The device goes into an ArrayList, which is Serializable, under the key the list screen uses
     * to hand over checked lights.
     */
    private LightPaletteActivity open(String password) {
        LedDevice device = new LedDevice("127.0.0.1", lamp.getPort(), lamp.getName(), "1.0");
        device.setPassword(password);
        ArrayList<LedDevice> list = new ArrayList<>();
        list.add(device);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LightPaletteActivity.class).putExtra("VIEW_KEYS_23", list);
        controller = Robolectric.buildActivity(LightPaletteActivity.class, intent).setup();
        return controller.get();
    }

    private static void tap(View v, float fx, float fy) {
        // Down and up share one time and one point, given as fractions of the view's size; 0.6 and
        // 0.5 on the brightness bar tap at 60% of its width and half its height.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Lets the repeated orders go out, then waits up to 5 s for the condition. */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        // 50 ms of looper time first lets the scheduled repeats go out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        for (int i = 0; i < 250 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    @Test
    public void paletteOrdersReachTheLamp() throws Exception {
        LightPaletteActivity activity = open("1234");
        tap(activity.sbBrightness, 0.6f, 0.5f);
        tap(activity.pickerView, 0.8f, 0.3f);
        float[] hsv = new float[3];
        Color.colorToHSV(activity.pickerView.getColor(), hsv);
        // The expected colour keeps the picker's hue and saturation and takes its value from the
        // brightness: progress 60 of max 100 gives 0.6.
        hsv[2] = activity.sbBrightness.getProgress() * 1f / activity.sbBrightness.getMax();
        // The mask keeps only the RGB bits, dropping alpha before the comparison.
        int expected = Color.HSVToColor(hsv) & 0xFFFFFF;
        assertTrue(activity.sbBrightness.getProgress() > 0);
        // The colour order also switches the lamp on, and the switch then shows checked.
        waitFor(() -> lamp.getColor() == expected && lamp.getColor() != 0 && lamp.isOn());
        assertTrue(activity.cbSwitch.isChecked());

        activity.findViewById(R.id.iv_horse_lamp).performClick();
        // The horse-lamp icon sets effect 2 on the lamp.
        waitFor(() -> lamp.getEffect() == 2);
        // Two clicks turn the lamp off and on again, so it ends on.
        activity.cbSwitch.performClick();
        activity.cbSwitch.performClick();
        waitFor(lamp::isOn);
        activity.cbSwitch.performClick();
        waitFor(() -> !lamp.isOn());
        // The gradient order turns the switched-off lamp back on and sets effect 3.
        activity.findViewById(R.id.iv_gradient).performClick();
        waitFor(() -> lamp.getEffect() == 3 && lamp.isOn());
    }

    @Test
    public void wrongPasswordShowsToastAndLampIgnoresOrder() throws Exception {
        // 0000 differs from the lamp's 1234.
        LightPaletteActivity activity = open("0000");
        activity.cbSwitch.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(activity.getString(R.string.toast_control_password_incorrect), ShadowToast.getTextOfLatestToast());
        // The lamp stays off because it ignored the order.
        assertFalse(lamp.isOn());
    }
}
