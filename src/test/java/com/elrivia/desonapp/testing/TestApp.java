package com.elrivia.desonapp.testing;

import com.elrivia.desonapp.app.MyApp;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The app as every test runs it (robolectric.properties): MyApp, with ButterKnife's click switch back on.
 * A test that ends on a click leaves it off, because its re-enable goes to a main looper Robolectric then resets.
 */
public class TestApp extends MyApp {

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
