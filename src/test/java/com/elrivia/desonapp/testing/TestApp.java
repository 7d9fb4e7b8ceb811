package com.elrivia.desonapp.testing;

import com.elrivia.desonapp.app.MyApp;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;

/**
 * The app as every test runs it (robolectric.properties): MyApp, with ButterKnife's click switch back on
 * and a new EventBus. A test that ends on a click leaves the switch off, because its re-enable goes to a
 * main looper Robolectric then resets; a main-thread event still queued at that reset leaves the old bus
 * waiting for it, so events posted from other threads would never arrive in later tests.
 */
public class TestApp extends MyApp {

    @Override
    public void onCreate() {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }
}
