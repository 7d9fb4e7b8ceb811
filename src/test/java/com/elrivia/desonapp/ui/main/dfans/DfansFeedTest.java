/*
 * Drives the main page's community feed against the stub backend. Each test registers a fresh
 * account, builds MainPageActivity and acts on the first row of rv_dfans once the backend's first
 * listed title is on screen. Results are checked on screen and also by calling the backend again
 * with the same token, so a change that stays in the UI fails. openFeed sets me, main and list,
 * and row0 needs list, so openFeed must run first in a test that uses them.
 */
package com.elrivia.desonapp.ui.main.dfans;

import static com.elrivia.desonapp.testing.Accounts.await;
import static com.elrivia.desonapp.testing.Views.find;
import static com.elrivia.desonapp.ui.main.dfans.Community.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.personal_center.setting.FeedbackActivity;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The community feed on the main page, with the English tab width, the comment sheet, block and report. */
@RunWith(RobolectricTestRunner.class)
public class DfansFeedTest {

    /**
     * Login data from Community.login; its token authorizes the direct backend calls that
     * assertions make.
     */
    private JsonObject me;
    private MainPageActivity main;
    private RecyclerView list;

    /** Logs in, opens the main page and waits for the recommend list; returns the first record the backend lists for this account. */
    private JsonObject openFeed() {
        me = Community.login();
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Asks for the same recommend list the tab shows (classId=-1, page 1), so the first record
        // here is expected to be row 0 on screen.
        JsonObject first = Accounts.call(token(me), "dynamic/getDynamicList?classId=-1&current=1&size=10", null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        // Waiting until the title is drawn lets the load finish first; before that rv_dfans can
        // have no children and getChildAt(0) in row0 would return null.
        await(() -> find(main.getWindow().getDecorView(), first.get("title").getAsString()) != null);
        list = main.findViewById(R.id.rv_dfans);
        return first;
    }

    /**
     * getChildAt counts laid-out children, not adapter positions, so this is the top visible row
     * only while the list sits at its start.
     */
    private View row0(int id) {
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void recommendTabListsPostsAndFollowTabIsEmptyForANewAccount() {
        openFeed();
        // The tab is found by its localized label; the click goes to the label's parent view, the
        // tab item holding it.
        TextView followTab = find(main.findViewById(R.id.tab_bar), main.getString(R.string.follow));
        ((View) followTab.getParent()).performClick();
        // Both null checks are needed because the lambda can run before fragment "f1" is added; a
        // new account follows no one, so its no-data view should show.
        await(() -> main.getSupportFragmentManager().findFragmentByTag("f1") != null
                && main.getSupportFragmentManager().findFragmentByTag("f1").getView().findViewById(R.id.v_no_data).isShown());
    }

    @Test
    @Config(qualifiers = "en")
    public void englishTabBarIsWidened() {
        Community.login();
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        // Under the "en" qualifier the tab bar has a fixed width of 300dp; converting with dp2px
        // keeps the check independent of screen density.
        assertEquals(DisplayUtils.dp2px(main, 300f), main.findViewById(R.id.tab_bar).getLayoutParams().width);
    }

    @Test
    public void likeFromTheFeedCountsAndIsStored() {
        JsonObject first = openFeed();
        // Expected count comes from the backend, e.g. 7 likes should show "8" after the tap.
        int likes = first.get("likes").getAsInt();
        row0(R.id.iv_like).performClick();
        await(() -> ((TextView) row0(R.id.tv_like_num)).getText().toString().equals(String.valueOf(likes + 1)));
        // size=1 rereads only the newest record, the same one row 0 shows; flagLike 1 marks it
        // liked by this account.
        JsonObject after = Accounts.call(token(me), "dynamic/getDynamicList?classId=-1&current=1&size=1", null)
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals(1, after.get("flagLike").getAsInt());
    }

    @Test
    public void commentSheetFromTheFeedPostsAndTheCardCountsIt() {
        JsonObject first = openFeed();
        // The starting count is read from the card, since the card is what must change after the
        // reload.
        int comments = Integer.parseInt(((TextView) row0(R.id.tv_comment_num)).getText().toString());
        row0(R.id.iv_comment).performClick();
        // The comment icon starts another activity; Robolectric does not launch it, so its intent
        // is taken and built here by hand.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CommentDialogActivity2.class.getName(), started.getComponent().getClassName());
        ActivityController<CommentDialogActivity2> c = Robolectric.buildActivity(CommentDialogActivity2.class, started).setup();
        CommentDialogActivity2 sheet = c.get();
        ((EditText) sheet.findViewById(R.id.et_comment)).setText("nice panel");
        sheet.findViewById(R.id.tv_send).performClick();
        await(() -> find(sheet.findViewById(R.id.comment_view), "nice panel") != null); // listed, not only typed
        // The newest comment is expected first on page 1 of the post's comments.
        assertEquals("nice panel", Accounts.call(token(me), "dynamic/dynamicComment/getDynamicComments?type=1&current=1&size=10&id="
                + first.get("id").getAsString(), null).getAsJsonObject("data").getAsJsonArray("records").get(0)
                .getAsJsonObject().get("content").getAsString());
        sheet.findViewById(R.id.iv_back).performClick();
        // RESULT_OK from the sheet is what the main page receives below.
        assertEquals(Activity.RESULT_OK, shadowOf(sheet).getResultCode());
        // the main page reloads the list, so the card counts the new comment
        shadowOf(main).receiveResult(started, Activity.RESULT_OK, null);
        // contentEquals compares the CharSequence directly, so the text needs no toString.
        await(() -> String.valueOf(comments + 1).contentEquals(((TextView) row0(R.id.tv_comment_num)).getText()));
    }

    @Test
    public void blockingAnAuthorHidesTheirPosts() {
        JsonObject first = openFeed();
        String author = first.get("userNickname").getAsString();
        // iv_config opens a popup outside the activity's view tree, so Community.window is needed
        // to reach its items.
        row0(R.id.iv_config).performClick();
        Community.window(R.id.tv_block).findViewById(R.id.tv_block).performClick();
        // The account is fresh, so a total of exactly 1 means this block was stored; the nickname
        // must also be gone from the list.
        await(() -> Accounts.call(token(me), "block/block/list?pageNo=1&pageSize=10", null).getAsJsonObject("data").get("total").getAsInt() == 1
                && find(list, author) == null);
        assertNull(find(list, first.get("title").getAsString()));
    }

    @Test
    public void reportOpensTheFeedbackScreen() {
        openFeed();
        row0(R.id.iv_config).performClick();
        Community.window(R.id.tv_report).findViewById(R.id.tv_report).performClick();
        Accounts.next(main, FeedbackActivity.class);
    }
}
