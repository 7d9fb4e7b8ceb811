/*
 * Checks that the "DIY create" entry reaches the projection screen, using a StubScreen started by
 * Screens.start. The photo test goes the whole way: StyleActivity starts the album, a photo is
 * picked there, and the edit screen's complete button sends the photo. It expects the screen's
 * media folder to hold a file named by the photo's MD5. The video test skips the album and opens
 * the video editor with the extras the recorder would send. Both wait for the screen to report a
 * finished transfer, and the screen is stopped after each test.
 */
package com.elrivia.desonapp.ui.album;

import static com.elrivia.desonapp.testing.Accounts.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Screens;
import com.elrivia.desonapp.testing.Views;
import com.elrivia.desonapp.ui.album.album.EditImageActivity;
import com.elrivia.desonapp.ui.album.edit.EditVideoActivity;
import com.elrivia.desonapp.ui.main.smart_control.screen.StyleActivity;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.screen.StubScreen;

import novj.publ.util.FileUtils;

/** "DIY create" opens the album for projection; a picked photo, or a video recorded there, is projected from its editor. */
@RunWith(RobolectricTestRunner.class)
public class DiyProjectionTest {

    /**
     * Kept in a field so that stopScreen can stop it after the test, whether it passed or failed.
     */
    private StubScreen screen;

    @After
    public void stopScreen() {
        // Null when the test failed before Screens.start ran.
        if (screen != null) screen.stop();
    }

    @Test
    public void pickedPhotoIsProjected() throws Exception {
        Accounts.loggedIn("pass-j7");
        Device.setUp();
        String photo = Device.image("DCIM/Camera/", "diy.jpg");
        screen = Screens.start(Screens.DEFAULT_PASSWORD);
        StyleActivity style = Robolectric.buildActivity(StyleActivity.class).setup().get();
        // The test expects the item at index 2 in the RecyclerView under tab_level_1 to open the
        // album. Robolectric records the intent instead of launching it, and the next line takes
        // that intent.
        Views.find(style.findViewById(R.id.tab_level_1), RecyclerView.class).getChildAt(2).performClick();
        Intent toAlbum = shadowOf(style).getNextStartedActivity();

        // Built with StyleActivity's intent, so the album gets the extras that mark projection
        // use.
        AlbumMainActivity album = Robolectric.buildActivity(AlbumMainActivity.class, toAlbum).setup().get();
        View albumRoot = album.getWindow().getDecorView();
        // The grid fills asynchronously; it waits until it holds exactly the one photo inserted
        // above.
        Accounts.await(() -> Device.gridSize(albumRoot) == 1);
        Device.grid(albumRoot).getChildAt(0).findViewById(R.id.iv).performClick();
        album.findViewById(R.id.tv_next_step).performClick();
        // The album starts the editor for a result, so the intent is taken from the for-result
        // queue.
        EditImageActivity edit = Robolectric.buildActivity(EditImageActivity.class, shadowOf(album).getNextStartedActivityForResult().intent).setup().get();
        Accounts.await(() -> true);
        edit.findViewById(R.id.tv_complete).performClick();

        // Waits until the stub screen lists at least one ended transfer.
        await(() -> !screen.getEndTransfers().isEmpty());
        // The projected file is named by the MD5 of the photo's content plus ".jpg", not by its
        // original name.
        assertTrue(new File(screen.getMediaFolder(), FileUtils.getMD5(new File(photo)) + ".jpg").isFile());
    }

    @Test
    public void recordedVideoIsProjectedFromTheVideoEditor() throws Exception {
        Device.setUp();
        String video = Device.video("DCIM/Camera/", "diy.mp4", 1, Color.RED);
        screen = Screens.start(Screens.DEFAULT_PASSWORD);
        // what RecordFragment sends in the projection album (type 4)
        EditVideoActivity edit = Robolectric.buildActivity(EditVideoActivity.class,
                new Intent().putExtra("VIEW_KEYS_11", video).putExtra("VIEW_KEYS_9", 4)).setup().get();
        edit.findViewById(R.id.tv_complete).performClick();

        await(() -> !screen.getEndTransfers().isEmpty());
        // Any .mp4 in the screen's media folder counts; the name is not checked.
        assertTrue(screen.getMediaFolder().list((dir, name) -> name.endsWith(".mp4")).length > 0);
    }
}
