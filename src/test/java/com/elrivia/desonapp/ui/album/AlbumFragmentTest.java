/*
 * Checks the album picker screen with native graphics. Media files are added through Device, the
 * screen is opened, and each test waits for the grid to show the files before it clicks. The tests
 * cover narrowing the grid by choosing a folder in the popup and passing the picked paths on to
 * EditImageActivity. They also cover a pick on one pager page replacing an earlier pick, and the
 * next step refusing to go on with nothing picked, including after a pause and resume drops a
 * picked video.
 */
package com.elrivia.desonapp.ui.album;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.ui.album.album.EditImageActivity;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Pick media from the device album, filtered by folder; "next" with nothing picked. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlbumFragmentTest {

    @Before
    public void setUp() throws Exception {
        // Runs before each test, ahead of the media files that each test adds.
        Device.setUp();
    }

    /**
     * Opens the album with the VIEW_KEYS_7 extra set to 9 and waits until Device.gridSize reports
     * items entries, so clicks start only after the scan has filled the grid.
     */
    private static ActivityController<AlbumMainActivity> openAlbum(int items) {
        ActivityController<AlbumMainActivity> album = Robolectric.buildActivity(AlbumMainActivity.class,
                new Intent().putExtra("VIEW_KEYS_7", 9)).setup();
        View root = album.get().getWindow().getDecorView();
        Accounts.await(() -> Device.gridSize(root) == items);
        return album;
    }

    @Test
    public void picksImagesOfOneFolder() throws Exception {
        // Two images go in Camera and one in Screenshots, so the unfiltered grid shows three and
        // the Camera folder shows two.
        String a = Device.image("DCIM/Camera/", "a.jpg"), b = Device.image("DCIM/Camera/", "b.jpg");
        Device.image("Pictures/Screenshots/", "c.jpg");
        AlbumMainActivity album = openAlbum(3).get();
        View root = album.getWindow().getDecorView();

        album.findViewById(R.id.dtv_all).performClick();
        PopupWindow popup = shadowOf(album.getApplication()).getLatestPopupWindow();
        RecyclerView folders = popup.getContentView().findViewById(R.id.rv_all_images);
        Accounts.await(() -> folders.getChildCount() == 3); // all, Camera, Screenshots
        // Rows are matched by folder name rather than position, because the popup's row order is
        // not asserted.
        for (int i = 0; i < folders.getChildCount(); i++) {
            View row = folders.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_folder_name)).getText().toString().equals("Camera")) row.performClick();
        }
        Accounts.await(() -> Device.gridSize(root) == 2);
        assertEquals("Camera", ((TextView) album.findViewById(R.id.dtv_all)).getText().toString());

        RecyclerView grid = Device.grid(root);
        grid.getChildAt(0).findViewById(R.id.iv).performClick();
        grid.getChildAt(1).findViewById(R.id.iv).performClick();
        album.findViewById(R.id.tv_next_step).performClick();

        // The next step starts EditImageActivity for a result; the paths are compared as sets
        // because the test does not fix their order.
        Intent edit = shadowOf(album).getNextStartedActivityForResult().intent;
        assertEquals(EditImageActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(new HashSet<>(Arrays.asList(a, b)), new HashSet<>(edit.getStringArrayListExtra("VIEW_KEYS_10")));
        assertEquals(3, folders.getAdapter().getItemCount()); // still each once after the rescan on resume
    }

    @Test
    public void aSinglePickOnAnotherPageReplacesTheEarlierOne() throws Exception {
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg"}) Device.image("DCIM/Camera/", name);
        // Built without the extra that openAlbum passes.
        AlbumMainActivity album = Robolectric.buildActivity(AlbumMainActivity.class).setup().get();
        View root = album.getWindow().getDecorView();
        Accounts.await(() -> Device.gridSize(root) == 3);
        ViewPager2 pager = root.findViewById(R.id.viewpager);
        pager.setCurrentItem(2, false); // images
        Accounts.await(() -> Device.grid(root) != null && Device.grid(root).getChildCount() == 3);
        Device.grid(root).getChildAt(1).findViewById(R.id.iv).performClick();
        pager.setCurrentItem(0, false); // all
        Accounts.await(() -> Device.grid(root) != null && Device.grid(root).getChildCount() == 3);
        Device.grid(root).getChildAt(2).findViewById(R.id.iv).performClick();
        // Runs the looper at least once, so the pick's view updates settle before the masks are
        // read.
        Accounts.await(() -> true);
        // Only the latest pick shows its mask; the position picked earlier on the other page is
        // left unmasked.
        assertEquals(View.VISIBLE, Device.grid(root).getChildAt(2).findViewById(R.id.view_mask).getVisibility());
        assertEquals(View.INVISIBLE, Device.grid(root).getChildAt(1).findViewById(R.id.view_mask).getVisibility());
    }

    @Test
    public void nextWithNothingPickedOnlyWarns() throws Exception {
        Device.video("DCIM/Camera/", "v.mp4", 2, Color.RED);
        ActivityController<AlbumMainActivity> controller = openAlbum(1);
        AlbumMainActivity album = controller.get();
        String none = album.getString(R.string.toast_selected_none);

        album.findViewById(R.id.tv_next_step).performClick();
        assertEquals(none, ShadowToast.getTextOfLatestToast());

        // A video picked before leaving the screen is dropped by the rescan on return.
        View root = album.getWindow().getDecorView();
        // The video is picked, then pause and resume trigger the rescan; the wait ends when its
        // mask is hidden again.
        Device.grid(root).getChildAt(0).findViewById(R.id.iv).performClick();
        controller.pause().resume();
        Accounts.await(() -> Device.grid(root).getChildAt(0).findViewById(R.id.view_mask).getVisibility() == View.INVISIBLE);
        album.findViewById(R.id.tv_next_step).performClick();
        // The toast text would match the earlier one either way, so only the absence of a started
        // activity shows that the next step did not go on.
        assertEquals(none, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(album).getNextStartedActivity());
    }
}
