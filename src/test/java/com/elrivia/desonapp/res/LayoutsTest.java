package com.elrivia.desonapp.res;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;
import com.elrivia.desonapp.views.UploadImageView;
import com.elrivia.desonapp.views.projection.LayoutManageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every layout has the views its generated binding looks up, with their types; custom views read their attrs. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {

    private final Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failures = new ArrayList<>();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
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
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                            .invoke(null, inflater, new FrameLayout(context), false);
                } catch (NoSuchMethodException merge) {
                    binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class)
                            .invoke(null, inflater, new FrameLayout(context));
                }
                bound++;
            } catch (Exception e) {
                Throwable cause = e;
                while (cause.getCause() != null) {
                    cause = cause.getCause();
                }
                failures.add(field.getName() + ": " + cause);
            }
        }
        assertEquals(new ArrayList<String>(), failures);
        assertEquals(143, bound);
    }

    @Test
    public void topNavigationBarReadsTitleRightTextAndLine() {
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.title, "标题").addAttribute(R.attr.rightText, "保存")
                .addAttribute(R.attr.lineVisible, "false").build();
        TopNavigationBar bar = new TopNavigationBar(context, attrs);

        assertEquals("标题", ((TextView) bar.findViewById(R.id._tv_title)).getText().toString());
        TextView right = bar.findViewById(R.id._tv_right);
        assertEquals(View.VISIBLE, right.getVisibility());
        assertEquals("保存", right.getText().toString());
        assertEquals(View.INVISIBLE, bar.findViewById(R.id.line).getVisibility());
    }

    @Test
    public void uploadImageViewWithAPresetImageStartsDeletable() {
        AttributeSet preset = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.imageResource, "@mipmap/ic_launcher").build();
        UploadImageView view = new UploadImageView(context, preset);
        assertEquals(View.VISIBLE, view.getChildAt(1).getVisibility());

        UploadImageView empty = new UploadImageView(context, Robolectric.buildAttributeSet().build());
        assertEquals(View.GONE, empty.getChildAt(1).getVisibility());
    }

    @Test
    public void layoutManageViewReadsItsMode() throws Exception {
        LayoutManageView view = new LayoutManageView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.mode, "3").build());
        Field mode = LayoutManageView.class.getDeclaredField("mode");
        mode.setAccessible(true);
        assertEquals(3, mode.getInt(view));
    }
}
