/*
 * Seeds LocalResManager with one downloaded picture, opens DownloadManageActivity and works on the
 * first row of the first category's nested list. One test taps that row, confirms the dialog and
 * waits for the StubScreen to end a transfer, then looks for the file under its MD5 name. The
 * other test deletes the row and checks that the file and the stored entry are both gone. A screen
 * is started only where projection needs it, and it is stopped after each test.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.download;

import static com.elrivia.desonapp.testing.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Screens;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.screen.StubScreen;

import novj.publ.util.FileUtils;

/** Downloaded materials are listed by category, projected from the list and deleted from it. */
@RunWith(RobolectricTestRunner.class)
public class DownloadManageActivityTest {

    private StubScreen screen;

    @After
    public void stopScreen() {
        // Null in the delete test, which never starts a screen.
        if (screen != null) screen.stop();
    }

    /** Opens the list holding one downloaded picture and returns its row. */
    private View firstRow(File picture) {
        LocalResManager.I().saveLocalRes("Festival", "Lanterns", picture.getAbsolutePath(), "material/lanterns.png", false);
        DownloadManageActivity activity = Robolectric.buildActivity(DownloadManageActivity.class).setup().get();
        // Runs posted work so the category list and its nested row list are laid out before their
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView types = activity.findViewById(R.id.rv);
        // Each category view holds its own list under the same id, so this lookup is scoped to the
        // first category's view.
        RecyclerView rows = types.getChildAt(0).findViewById(R.id.rv);
        return rows.getChildAt(0);
    }

    @Test
    public void tappingADownloadProjectsItsFile() throws Exception {
        screen = Screens.start(Screens.DEFAULT_PASSWORD);
        File picture = Screens.picture("lanterns.png", Color.RED);
        firstRow(picture).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();

        await(() -> !screen.getEndTransfers().isEmpty());
        // The screen stores media under the MD5 of the file's content plus its extension, so this
        // proves the right bytes arrived, whatever the local name.
        assertTrue(new File(screen.getMediaFolder(), FileUtils.getMD5(picture) + ".png").isFile());
    }

    @Test
    public void deletingTheLastDownloadOfACategoryDropsFileAndCategory() throws Exception {
        File picture = Screens.picture("lanterns.png", Color.BLUE);
        View row = firstRow(picture);
        row.findViewById(R.id.iv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Lets the deletion posted from the dialog run before the file and the store are checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(picture.exists());
        // An empty result after deleting the only item shows that the emptied category is removed,
        // not kept with no items.
        assertEquals(0, LocalResManager.I().getLocalRes().size());
    }
}
