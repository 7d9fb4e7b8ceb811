/*
 * Tests the tech library, whose classification tabs each show a list in a fragment tagged "f" plus
 * the tab position. tab finds that fragment through the support fragment manager after tapping the
 * tab. titles drains the main looper and reads each on-screen row's title. The tests poll it
 * because loading, searching and refreshing finish asynchronously. The first test browses,
 * searches, applies a deleted-post result and refreshes. The second publishes a course of a chosen
 * type from the main page, then finds it in the library; it relies on the name order fixed on the
 * class.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import static com.elrivia.desonapp.testing.Accounts.await;
import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Screens;
import com.elrivia.desonapp.ui.album.AlbumMainActivity;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.after_sale.tech.TechLibraryActivity;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsTextActivity;
import com.elrivia.desonapp.ui.main.dynamics.PublishActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The tech library by classification (search, refresh), and a self-service repair course submitted into it. */
// Name order runs the browsing test on the seed library before the course test adds to it.
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class TechLibraryTest {

    /** Taps the tab at this position and returns its list once it has loaded. */
    private static RecyclerView tab(TechLibraryActivity lib, int position) throws InterruptedException {
        // The title bar fills asynchronously; clicking before all three tabs exist could pick a
        // missing child.
        await(() -> ((RecyclerView) lib.findViewById(R.id._rv_titles)).getChildCount() == 3);
        ((RecyclerView) lib.findViewById(R.id._rv_titles)).getChildAt(position).performClick();
        await(() -> lib.getSupportFragmentManager().findFragmentByTag("f" + position) != null);
        // Callers keep this list view and re-read it with titles as it updates.
        return lib.getSupportFragmentManager().findFragmentByTag("f" + position).requireView().findViewById(R.id.rv_content);
    }

    private static List<String> titles(RecyclerView list) {
        // Pending main-looper work runs first so adapter updates are laid out before the rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        // Only attached children are counted, so rows scrolled off screen are left out.
        for (int i = 0; i < list.getChildCount(); i++)
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        return titles;
    }

    @Test
    public void browseSearchAndOpenByClassification() throws Exception {
        TechLibraryActivity lib = AfterSaleTest.open(R.id.ll_technical_library, TechLibraryActivity.class);
        RecyclerView installation = tab(lib, 0);
        // Installation is only checked to contain this title, while troubleshooting must hold
        // exactly the one entry.
        await(() -> titles(installation).contains("Mounting an LED panel"));
        RecyclerView troubleshooting = tab(lib, 1);
        await(() -> titles(troubleshooting).equals(List.of("Screen shows no picture")));

        EditText search = lib.findViewById(R.id.et_search);
        search.setText("zzz");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search box sits on the activity, but the empty view checked is in the
        // troubleshooting fragment, tagged f1.
        View noData = lib.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.no_data_layout);
        await(() -> noData.getVisibility() == View.VISIBLE && titles(troubleshooting).isEmpty());
        search.setText("picture");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> titles(troubleshooting).size() == 1);

        troubleshooting.getChildAt(0).performClick();
        Intent detail = shadowOf(lib).getNextStartedActivityForResult().intent;
        assertEquals(DetailsTextActivity.class.getName(), detail.getComponent().getClassName());
        // What the detail screen returns after its post was deleted
        shadowOf(lib).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("VIEW_KEYS_38", true).putExtra("VIEW_KEYS_34", 0));
        // The single search hit is gone right after the result is delivered, with only a looper
        // drain in between.
        assertTrue(titles(troubleshooting).isEmpty());

        SmartRefreshLayout refresh = lib.getSupportFragmentManager().findFragmentByTag("f1").requireView().findViewById(R.id.refresh_layout);
        refresh.autoRefresh(); // page 1 again, without the search
        // The wait ends only once the refresh header is back at None and the seed title is listed
        // again.
        awaitAdvancing(() -> refresh.getState() == RefreshState.None && titles(troubleshooting).contains("Screen shows no picture"));
        // Refreshing also clears the search box.
        assertEquals("", search.getText().toString());
        search.setText("no pictures"); // a space in a GET parameter
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The list is expected to end empty for this two-word query.
        await(() -> titles(troubleshooting).isEmpty());
    }

    @Test
    public void courseIsSubmittedWithItsTypeIntoTheLibrary() throws Exception {
        Accounts.loggedIn("secret1");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.tv_after_sale).performClick();
        main.findViewById(R.id.ll_submit_course).performClick();
        Intent album = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AlbumMainActivity.class.getName(), album.getComponent().getClassName());
        ArrayList<String> picked = new ArrayList<>(List.of(Screens.picture("step1.png", 0xff00ff00).getPath()));
        // One picture path under VIEW_KEYS_10 is returned to the main page, which then starts
        // PublishActivity for a result.
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("VIEW_KEYS_10", picked));
        Intent publish = shadowOf(main).getNextStartedActivityForResult().intent;

        PublishActivity p = Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
        p.findViewById(R.id.tv_course_type).performClick();
        // The type dialog appears after the click, so the test polls for it to show, then drains
        // the looper before clicking a row.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        RecyclerView types = ShadowDialog.getLatestDialog().findViewById(R.id.rv_content);
        shadowOf(Looper.getMainLooper()).idle();
        types.getChildAt(1).performClick(); // Troubleshooting
        assertEquals("Troubleshooting", ((TextView) p.findViewById(R.id.tv_course_type)).getText().toString());
        ((EditText) p.findViewById(R.id.et_title)).setText("Replacing a power board");
        ((EditText) p.findViewById(R.id.et_content)).setText("Unplug first");
        p.findViewById(R.id.tv_publish).performClick();
        // PublishActivity finishes at once; its result code and intent are then handed to the main
        // page, which the toast below waits on.
        assertTrue(p.isFinishing());
        shadowOf(main).receiveResult(publish, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
        await(() -> "Published".equals(ShadowToast.getTextOfLatestToast())); // uploaded, then added

        main.findViewById(R.id.tv_after_sale).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // re-enables the debounced clicks
        main.findViewById(R.id.ll_technical_library).performClick();
        // The library is opened anew, so its lists load after the course was added.
        TechLibraryActivity lib = Accounts.next(main, TechLibraryActivity.class);
        RecyclerView troubleshooting = tab(lib, 1);
        await(() -> titles(troubleshooting).contains("Replacing a power board"));
    }
}
