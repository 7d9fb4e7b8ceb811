/*
 * Tests the in-app camera inside AlbumMainActivity. It first clears the cache from SettingActivity
 * and checks that an old file in the video folder is gone. It then holds the record button for 20
 * s of main-looper time and expects a 15-frame video handed to EditVideoActivity. A 3 s hold gives
 * a separate 3-frame video while the first file stays intact. A tap on the same button in the
 * photo tab hands EditImageActivity a photo 1280 px high.
 */
package com.elrivia.desonapp.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.ui.album.album.EditImageActivity;
import com.elrivia.desonapp.ui.album.edit.EditVideoActivity;
import com.elrivia.desonapp.ui.album.record.component.Config;
import com.elrivia.desonapp.ui.main.personal_center.setting.SettingActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The in-app camera records while the button is held, at most 15 s, each hold on its own, and takes a photo on a tap, also after the settings cleared the cache. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecordFragmentTest {

    @Test
    public void holdRecordsAtMostFifteenSecondsAndTapTakesAPhoto() throws Exception {
        Device.setUp();
        File old = new File(Config.VIDEO_STORAGE_DIR, "old.mp4");
        // A file placed in the video folder before clearing; clearing the cache is expected to
        // remove it.
        assertTrue(old.createNewFile());
        Robolectric.buildActivity(SettingActivity.class).setup().get().findViewById(R.id.rl_clear_cache).performClick();
        Accounts.await(() -> !old.exists());
        AlbumMainActivity album = Robolectric.buildActivity(AlbumMainActivity.class).setup().get();
        RecyclerView tabs = album.findViewById(R.id.tab_title_bottom).findViewById(R.id._rv_titles);
        // The bottom tab list binds asynchronously; the test expects exactly three titles, with
        // the video tab at index 1 and the photo tab at index 2.
        Accounts.await(() -> tabs.getChildCount() == 3);
        tabs.getChildAt(1).performClick(); // video
        Accounts.await(() -> album.findViewById(R.id.c_btn_record) != null);
        View button = album.findViewById(R.id.c_btn_record);
        Device.touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        // Main-looper time runs 20 s while the button is held, past the 15 s cap, so the recording
        // must stop at 15 frames.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Device.touch(button, MotionEvent.ACTION_UP, 10, 10);

        Accounts.await(() -> shadowOf(album).peekNextStartedActivity() != null);
        Intent edit = shadowOf(album).getNextStartedActivity();
        assertEquals(EditVideoActivity.class.getName(), edit.getComponent().getClassName());
        String first = edit.getStringExtra("VIEW_KEYS_11");
        // At one frame a second, 15 frames means the 15 s cap applied.
        assertEquals(15, Device.frameCount(first)); // one frame a second

        Device.touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        // A 3 s hold is under the cap, so all 3 frames are kept.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Device.touch(button, MotionEvent.ACTION_UP, 10, 10);
        Accounts.await(() -> shadowOf(album).peekNextStartedActivity() != null);
        assertEquals(3, Device.frameCount(shadowOf(album).getNextStartedActivity().getStringExtra("VIEW_KEYS_11")));
        // The second recording went to a new file; the first one, already handed to the editor,
        // still has 15 frames.
        assertEquals(15, Device.frameCount(first)); // the file handed to the editor is kept

        tabs.getChildAt(2).performClick(); // photo
        Accounts.await(() -> true);
        // Down and up with no looper time between them, a tap, on the same button view found in
        // the video tab.
        Device.touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        Device.touch(button, MotionEvent.ACTION_UP, 10, 10);
        Accounts.await(() -> shadowOf(album).peekNextStartedActivity() != null);
        edit = shadowOf(album).getNextStartedActivity();
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        Bitmap photo = BitmapFactory.decodeFile(edit.getStringArrayListExtra("VIEW_KEYS_10").get(0));
        // Only the height is checked: the photo taken must be 1280 px high.
        assertEquals(1280, photo.getHeight());
    }
}
