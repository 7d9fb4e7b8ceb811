/*
 * Inflates every layout in R.layout through its generated view-binding class, so a layout that
 * lacks a view its binding looks up, or has one of another type, fails here. Each layout name is
 * turned into a binding class name, and layouts without such a class are skipped. All failures are
 * gathered before a single assertion.
 */
package com.elrivia.desonapp.res;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

import com.elrivia.desonapp.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout has the views its generated binding looks up, with their types. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    /**
     * The AppTheme wrapper lets theme attributes used in the layouts resolve during inflation.
     */
    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            // Maps a layout name to its binding class; for example, activity_main becomes
            // com.elrivia.desonapp.databinding.ActivityMainBinding.
            StringBuilder name = new StringBuilder("com.elrivia.desonapp.databinding.");
            for (String part : field.getName().split("_")) {
                name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> binding;
            try {
                binding = Class.forName(name.append("Binding").toString());
            } catch (ClassNotFoundException e) {
                continue;
            }
            try {
                try {
                    // Bindings of merge-rooted layouts have only inflate(LayoutInflater,
                    // ViewGroup), so the code falls back to that form when the three-argument
                    // lookup fails.
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException merge) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
                bound++;
            } catch (Exception e) {
                // Reflection wraps the binding's exception, so the innermost cause is recorded to
                // show the actual inflation error.
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + cause);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
        // Counts the layouts that inflated through a binding, so adding or removing a layout that
        // has a binding changes this expected number.
        assertEquals(143, bound);
    }
}
