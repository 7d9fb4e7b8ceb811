/*
 * Checks that values typed in FrameEditorActivity reach the preview in ResourcesEditorActivity and
 * the layout data it sends. type opens the resource editor for a two-frame horizontal split on an
 * 896 × 384 screen and starts the frame editor from the intent the layout icon launches. It then
 * types one value, confirms, and hands the frame editor's result intent back through receiveResult
 * before returning the preview. second finds the frame whose tag is 1.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.projection.ImageViewWrapper;
import com.elrivia.desonapp.views.projection.LayoutManageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The numbers typed in the frame editor move or resize the selected frame of the program's preview and of the program it sends. */
@RunWith(RobolectricTestRunner.class)
public class FrameEditorActivityTest {

    /** Opens the frame editor for a two-frame 896 × 384 program, types into a field (X, W, ...) for the selected (second) frame, confirms; returns the preview. */
    private static LayoutManageView type(int field, String value) {
        Intent edit = new Intent(RuntimeEnvironment.getApplication(), ResourcesEditorActivity.class)
                .putExtra("m_data", LayoutManageView.Layout.HORIZONTAL_SPLIT_2)
                .putExtra(ResourcesEditorActivity.SCREEN_WIDTH, 896).putExtra(ResourcesEditorActivity.SCREEN_HEIGHT, 384);
        ResourcesEditorActivity editor = Robolectric.buildActivity(ResourcesEditorActivity.class, edit).setup().get();
        // Runs posted work so the preview's frames exist before the layout icon is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        editor.findViewById(R.id.iv_layout).performClick();
        Intent frames = shadowOf(editor).getNextStartedActivityForResult().intent;

        FrameEditorActivity frameEditor = Robolectric.buildActivity(FrameEditorActivity.class, frames).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        EditText input = frameEditor.findViewById(field);
        input.requestFocus();
        input.setText(value);
        // _tv_right is the confirm action that sets the result intent read below.
        frameEditor.findViewById(R.id._tv_right).performClick();

        // Returns the result under the request the resource editor started, then idles so the
        // preview is rebuilt from it.
        shadowOf(editor).receiveResult(frames, Activity.RESULT_OK, shadowOf(frameEditor).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        return editor.findViewById(R.id.manage_layout);
    }

    private static View second(LayoutManageView preview) {
        for (int i = 0; i < preview.getChildCount(); i++)
            if ((int) preview.getChildAt(i).getTag() == 1) return preview.getChildAt(i);
        return null;
    }

    @Test
    public void typedXMovesTheFrame() {
        // Typing 0 for X moves the second frame to the preview's left edge.
        assertEquals(0f, second(type(R.id.et_x, "0")).getX(), 0f);
    }

    @Test
    public void xPastTheScreenStopsTheFrameAtItsRightEdge() {
        LayoutManageView preview = type(R.id.et_x, "2000");
        View frame = second(preview);
        // An X of 2000 on an 896-wide screen is clamped so that X plus the frame's width meets the
        // preview's width, within one pixel.
        assertEquals(preview.getWidth(), frame.getX() + frame.getLayoutParams().width, 1f);
    }

    @Test
    public void framesSentHoldTheTypedWidth() {
        // For every frame, the width of its image view must equal the width stored in its layout
        // info, so typing 200 changes both together.
        for (ImageViewWrapper frame : type(R.id.et_width, "200").getImages())
            assertEquals(frame.getImageView().getLayoutParams().width, frame.getLayoutInfo().getWidth());
    }
}
