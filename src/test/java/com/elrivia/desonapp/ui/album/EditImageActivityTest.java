/*
 * Follows a photo from the album grid into EditImageActivity. A text sticker is added, given the
 * text "Hello" and the colour at index 5, and the image is saved. The test decodes the saved file
 * and scans it for yellow pixels. The editor's result intent is then fed back into the album by
 * hand. The album must finish with RESULT_OK and pass the same path list on under "VIEW_KEYS_10".
 * Native graphics mode is needed so that bitmaps drawn and decoded here have real pixels.
 */
package com.elrivia.desonapp.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.ui.album.album.EditImageActivity;
import com.elrivia.desonapp.ui.album.edit.component.layer.StickerTextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** A text sticker on a picked photo is drawn into the saved image, which goes back to the album's caller. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditImageActivityTest {

    @Test
    public void stickerIsSavedIntoTheImage() throws Exception {
        Device.setUp();
        String photo = Device.image("DCIM/Camera/", "a.jpg");
        AlbumMainActivity album = Robolectric.buildActivity(AlbumMainActivity.class).setup().get();
        View albumRoot = album.getWindow().getDecorView();
        Accounts.await(() -> Device.gridSize(albumRoot) == 1);
        Device.grid(albumRoot).getChildAt(0).findViewById(R.id.iv).performClick();
        album.findViewById(R.id.tv_next_step).performClick();
        // Kept so that the same intent can be used later when the editor's result is fed back to
        // the album.
        ShadowActivity.IntentForResult toEdit = shadowOf(album).getNextStartedActivityForResult();

        EditImageActivity edit = Robolectric.buildActivity(EditImageActivity.class, toEdit.intent).setup().get();
        Accounts.await(() -> true);
        edit.findViewById(R.id.dtv_camera_text).performClick();
        // The test expects the sticker made by the text button to be the second child of
        // fl_container.
        StickerTextView sticker = (StickerTextView) ((android.view.ViewGroup) edit.findViewById(R.id.fl_container)).getChildAt(1);
        // A down and an up at the same point, a tap on the sticker, before the text field is
        // filled.
        Device.touch(sticker, MotionEvent.ACTION_DOWN, 60, 40);
        Device.touch(sticker, MotionEvent.ACTION_UP, 60, 40);
        ((EditText) edit.findViewById(R.id.et_text)).setText("Hello");
        RecyclerView colors = edit.findViewById(R.id.rv_text_color);
        // The colour list binds asynchronously; more than 5 children must exist before index 5 can
        // be clicked.
        Accounts.await(() -> colors.getChildCount() > 5);
        colors.getChildAt(5).performClick(); // yellow
        edit.findViewById(R.id.iv_text_confirm).performClick();
        Accounts.await(() -> true);
        assertEquals("Hello", sticker.getText().toString());
        edit.findViewById(R.id.tv_complete).performClick();

        Intent result = shadowOf(edit).getResultIntent();
        ArrayList<String> paths = result.getStringArrayListExtra("VIEW_KEYS_10");
        assertEquals(1, paths.size());
        // The edited image is saved to a new path; the picked photo's path is not reused.
        assertNotEquals(photo, paths.get(0));
        Bitmap saved = BitmapFactory.decodeFile(paths.get(0));
        boolean yellowText = false;
        // Stops scanning columns at the first match. The photo is Color.GRAY, 136 in each channel,
        // which fails red > 200, so only sticker pixels can match.
        for (int x = 0; x < saved.getWidth() && !yellowText; x++)
            for (int y = 0; y < saved.getHeight(); y++) {
                int c = saved.getPixel(x, y);
                if (Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) < 80) yellowText = true;
            }
        assertTrue(yellowText);

        // Robolectric does not pass results between separately built activities, so the editor's
        // result is delivered to the album here.
        shadowOf(album).receiveResult(toEdit.intent, Activity.RESULT_OK, result);
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        assertEquals(paths, shadowOf(album).getResultIntent().getStringArrayListExtra("VIEW_KEYS_10"));
    }
}
