/*
 * Drives EditVideoActivity through its main paths. In the first test a 3-second clip is picked in
 * the album, trimmed in VideoTrimActivity, and given a filter and a text sticker before it is
 * saved. The test checks the frame count, the colours and the sticker pixels of the saved file,
 * and that the source file is still there. The second test checks a failed save: a toast appears,
 * the dialog is closed and the editor stays open. It also checks that re-recording keeps a video
 * picked from the album and deletes a fresh recording. Decoder is registered on EventBus so that
 * the saved video has a frame for the album to read.
 */
package com.elrivia.desonapp.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.event.VideoSaveEvent;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.ui.album.edit.EditVideoActivity;
import com.elrivia.desonapp.ui.album.edit.VideoTrimActivity;
import com.elrivia.desonapp.ui.album.edit.component.RangeSlider;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

/** Cut a picked video, give it a filter and a text sticker, save it; saving and re-recording going wrong. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditVideoActivityTest {

    /** The device decoder also reads the video the editor saved (AlbumMainActivity takes its thumbnail). */
    public static class Decoder {
        /**
         * Priority 1 is delivered before subscribers of default priority 0 in the same thread
         * mode, so the frame at 1000 µs is registered before other subscribers read the file.
         */
        @Subscribe(priority = 1)
        public void onSaved(VideoSaveEvent event) {
            ShadowMediaMetadataRetriever.addFrame(event.getPath(), 1000, Device.solid(160, 240, Color.BLACK));
        }
    }

    @Before
    public void setUp() throws Exception {
        // Runs before each test, so every test starts with the media store provider registered and
        // the permissions granted.
        Device.setUp();
    }

    @Test
    public void cutFilterAndStickerAreSaved() throws Exception {
        // Three frames, one a second, all rgb(200, 100, 50), which the filter and sticker checks
        // below use.
        String source = Device.video("DCIM/Camera/", "clip.mp4", 3, Color.rgb(200, 100, 50));
        AlbumMainActivity album = Robolectric.buildActivity(AlbumMainActivity.class).setup().get();
        View albumRoot = album.getWindow().getDecorView();
        Accounts.await(() -> Device.gridSize(albumRoot) == 1);
        Device.grid(albumRoot).getChildAt(0).findViewById(R.id.iv).performClick();
        album.findViewById(R.id.tv_next_step).performClick();
        // Here the album starts the video editor with a plain start, not for a result, unlike the
        // photo path.
        EditVideoActivity edit = Robolectric.buildActivity(EditVideoActivity.class, shadowOf(album).getNextStartedActivity()).setup().get();
        Accounts.await(() -> true);

        // Cut: drag the left end of the range to a third.
        edit.findViewById(R.id.dtv_camera_cut).performClick();
        ShadowActivity.IntentForResult toTrim = shadowOf(edit).getNextStartedActivityForResult();
        VideoTrimActivity trim = Robolectric.buildActivity(VideoTrimActivity.class, toTrim.intent).setup().get();
        // Waits for three items in recycler_view, matching the three seconds of the clip.
        Accounts.await(() -> ((RecyclerView) trim.findViewById(R.id.recycler_view)).getChildCount() == 3);
        RangeSlider range = trim.findViewById(R.id.range_slider);
        // The thumb offset is 12 dp in pixels. The drag starts there and moves 0.4 of the track
        // between the two thumbs, 1.2 s of 3 s. That cuts the frame at 0 s and keeps those at 1 s
        // and 2 s.
        float thumb = 12 * trim.getResources().getDisplayMetrics().density;
        Device.touch(range, MotionEvent.ACTION_DOWN, thumb, 10);
        Device.touch(range, MotionEvent.ACTION_MOVE, thumb + (range.getWidth() - 2 * thumb) * 0.4f, 10);
        Device.touch(range, MotionEvent.ACTION_UP, thumb + (range.getWidth() - 2 * thumb) * 0.4f, 10);
        trim.findViewById(R.id.iv_confirm).performClick();
        Accounts.await(trim::isFinishing);
        // The trim result is passed to the editor by hand, with the trim screen's own result code
        // and intent.
        shadowOf(edit).receiveResult(toTrim.intent, shadowOf(trim).getResultCode(), shadowOf(trim).getResultIntent());

        edit.findViewById(R.id.dtv_camera_filter).performClick();
        RecyclerView filters = edit.findViewById(R.id.rv_camera_filters);
        Accounts.await(() -> filters.getChildCount() > 4);
        filters.getChildAt(4).performClick(); // cool: red x0.85, blue x1.1
        edit.findViewById(R.id.dtv_camera_text).performClick();
        Accounts.await(() -> true);

        // Registered before saving, so that the VideoSaveEvent from the save reaches it. It is not
        // unregistered afterwards.
        EventBus.getDefault().register(new Decoder());
        edit.findViewById(R.id.tv_complete).performClick();
        Accounts.await(edit::isFinishing);

        // The album's result is checked with no receiveResult call, so the album must set it
        // without a hand-fed result.
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        Intent result = shadowOf(album).getResultIntent();
        String saved = result.getStringExtra("VIEW_KEYS_11");
        assertTrue(new File(result.getStringExtra("VIEW_KEYS_12")).isFile());
        assertEquals(2, Device.frameCount(saved)); // seconds 1 and 2 of 3
        assertTrue(new File(source).isFile());
        // The saved file is decoded as a single image, which gives a frame to check colours in.
        Bitmap frame = BitmapFactory.decodeFile(saved);
        int corner = frame.getPixel(frame.getWidth() - 2, frame.getHeight() - 2);
        // The filter's expected values, traced: red 200 × 0.85 = 170 and blue 50 × 1.1 = 55, each
        // within 6. The corner pixel is taken 2 px in from the bottom-right.
        assertEquals(170, Color.red(corner), 6);
        assertEquals(55, Color.blue(corner), 6);
        int text = 0;
        for (int x = 0; x < frame.getWidth(); x++)
            for (int y = 0; y < frame.getHeight(); y++) if (Color.green(frame.getPixel(x, y)) > 200) text++;
        assertTrue("sticker drawn", text > 0);
    }

    @Test
    public void failedSaveAndRerecord() throws Exception {
        // Zero seconds registers no frames and a duration of "0", so saving cannot decode the
        // clip.
        String unreadable = Device.video("DCIM/Camera/", "broken.mp4", 0, Color.RED);
        EditVideoActivity edit = Robolectric.buildActivity(EditVideoActivity.class,
                new Intent().putExtra("VIEW_KEYS_11", unreadable)).setup().get();
        edit.findViewById(R.id.tv_complete).performClick();
        Accounts.await(() -> ShadowToast.getLatestToast() != null);
        // A dialog must have been shown while saving, and closed again once the save failed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Compared with startsWith, so text added after the failure message does not break the
        // check.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(edit.getString(R.string.toast_save_video_failure)));
        assertFalse(edit.isFinishing());

        // Re-record keeps a video picked from the album (edit mode) and deletes a fresh recording.
        String picked = Device.video("DCIM/Camera/", "mine.mp4", 1, Color.RED);
        EditVideoActivity fromAlbum = Robolectric.buildActivity(EditVideoActivity.class,
                new Intent().putExtra("VIEW_KEYS_11", picked).putExtra("VIEW_KEYS_14", 1)).setup().get();
        fromAlbum.findViewById(R.id.tv_rerecord).performClick();
        assertTrue(fromAlbum.isFinishing());
        assertTrue(new File(picked).isFile());

        String recorded = Device.video("DCIM/Camera/", "take.mp4", 1, Color.RED);
        // Without "VIEW_KEYS_14" the video counts as a fresh recording, and re-recording deletes
        // the file.
        Robolectric.buildActivity(EditVideoActivity.class, new Intent().putExtra("VIEW_KEYS_11", recorded))
                .setup().get().findViewById(R.id.tv_rerecord).performClick();
        assertFalse(new File(recorded).exists());
    }
}
