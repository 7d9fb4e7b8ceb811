/*
 * Exercises the material page, ScreenProjectionActivity, opened with a record parsed from JSON
 * whose url points at a file on the test Backend. Every test builds the page through open, which
 * keeps the controller in page so a test can drive the rest of its lifecycle. chooseScreens taps
 * the projection icon and returns the latest dialog. The tests cover sending the downloaded file
 * and a plan to a StubScreen, the select-all and confirm rules of the screen list, and rating and
 * commenting. Each of these is awaited because its result arrives asynchronously.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.projection;

import static com.elrivia.desonapp.testing.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.testing.Screens;
import com.elrivia.desonapp.testing.Views;
import com.google.gson.Gson;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.screen.StubScreen;

import novj.publ.util.FileUtils;

/** On a material's page: view, rate and comment, one-key projection, and choosing the screens. */
@RunWith(RobolectricTestRunner.class)
public class ScreenProjectionActivityTest {

    private StubScreen screen;
    private StyleListBean.DataBean.RecordsBean star;
    private ActivityController<ScreenProjectionActivity> page;

    @Before
    public void setUp() throws Exception {
        // Every test runs logged in, since rating, commenting and the download go through the
        // backend.
        Accounts.loggedIn("pass-j2");
        // Gson's fromJson accepts this lenient JSON with unquoted names and single quotes. The url
        // is built from the backend's base URL so the page downloads from the test server.
        star = new Gson().fromJson("{id:'2001',title:'Star',type:1,score:0,createTime:'2024-01-03 10:00:00',url:'"
                + Backend.get().baseUrl() + "/files/led_star.png'}", StyleListBean.DataBean.RecordsBean.class);
    }

    @After
    public void stopScreen() {
        if (screen != null) screen.stop();
    }

    private ScreenProjectionActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenProjectionActivity.class).putExtra("VIEW_KEYS_26", star);
        // Kept in the page field so a test can later pause, stop and destroy the same activity.
        page = Robolectric.buildActivity(ScreenProjectionActivity.class, intent).setup();
        return page.get();
    }

    @Test
    public void projectionSendsTheDownloadedMaterialToTheScreen() throws Exception {
        screen = Screens.start(Screens.DEFAULT_PASSWORD);
        Dialog screens = chooseScreens(open());
        // Ticking select-all is enough to make confirm usable and send to every listed screen.
        screens.findViewById(R.id.cb_check_all).performClick();
        screens.findViewById(R.id.tv_confirm).performClick();

        await(() -> !screen.getEndTransfers().isEmpty());
        // The plan identifier announced when the transfer started must equal the MD5 of the
        // planlist.json the screen stored. This ties the announced program to the file actually
        // written.
        String identifier = screen.getStartTransfers().get(0).getAsJsonObject("solutions").get("identifier").getAsString();
        assertEquals(identifier, FileUtils.getMD5(new File(screen.getProgramFolder(), "planlist.json")));
        // The app's own FileUtils maps the URL to its local download path. The screen's copy must
        // be named by that file's MD5 plus .png.
        File downloaded = new File(com.elrivia.desonapp.utils.FileUtils.getFilePathByUrl(star.getUrl()));
        assertTrue(new File(screen.getMediaFolder(), FileUtils.getMD5(downloaded) + ".png").isFile());
    }

    /** Taps the projection icon and returns the screen choice it shows. */
    private static Dialog chooseScreens(ScreenProjectionActivity activity) {
        activity.findViewById(R.id._iv_right).performClick();
        // Runs posted work first so the dialog is showing before getLatestDialog looks it up.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void screenChoiceTicksAllOnlyWhenEveryScreenIsTickedAndNeedsOneToConfirm() {
        Dialog screens = chooseScreens(open());
        RecyclerView list = screens.findViewById(R.id.recyclerview);
        CheckBox all = screens.findViewById(R.id.cb_check_all);
        // Ticks every row one at a time; the count check after the loop confirms it covered all 13
        // screens.
        for (int i = 0; i < list.getChildCount(); i++) list.getChildAt(i).findViewById(R.id.cb).performClick();
        assertEquals(13, list.getChildCount());
        // Ticking each row by hand must tick select-all without anyone touching it.
        assertTrue(all.isChecked());

        // Unticking a single row must clear select-all again.
        list.getChildAt(0).findViewById(R.id.cb).performClick();
        assertFalse(all.isChecked());
        // Starting from one row unticked, the first tap ticks every row and the second unticks
        // them all, so row 0 ends unchecked once the main looper is idled.
        all.performClick();
        all.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(((CheckBox) list.getChildAt(0).findViewById(R.id.cb)).isChecked());
        // Ticking and then unticking row 1 leaves no screen chosen, which must disable confirm.
        list.getChildAt(1).findViewById(R.id.cb).performClick();
        list.getChildAt(1).findViewById(R.id.cb).performClick();
        assertFalse(screens.findViewById(R.id.tv_confirm).isEnabled());
    }

    @Test
    public void ratingAndCommentingReachTheBackendAndShow() throws Exception {
        ScreenProjectionActivity activity = open();
        // Opens the rating popup. It is submitted without touching the stars, and the backend's
        // reply shows up as the thanks toast.
        activity.findViewById(R.id.dtv_collection).performClick();
        PopupWindow score = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        score.getContentView().findViewById(R.id.tv_submit).performClick();
        await(() -> "Thanks for rating".equals(ShadowToast.getTextOfLatestToast()));

        activity.findViewById(R.id.tv_comment).performClick();
        EditText input = activity.findViewById(R.id.et_comment);
        input.setText("Bright and clear");
        // Sends through the editor's send action, as the keyboard's send key would, rather than
        // through a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Views.find yields a view under the comment area showing this text, or null. The wait
        // ends only once the posted comment is displayed.
        await(() -> Views.find(activity.findViewById(R.id.comment_view), "Bright and clear") != null);

        // leaving the page releases its player
        page.pause().stop().destroy();
    }

}
