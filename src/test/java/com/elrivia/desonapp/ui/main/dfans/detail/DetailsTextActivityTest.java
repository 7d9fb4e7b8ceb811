/*
 * Exercises DetailsTextActivity against the stub backend. A test either opens it directly with the
 * intent Community.detail builds from a feed record, or taps a main-page row and builds the
 * activity from the intent that tap started. Each action is checked on the screen's public fields
 * and then against the backend by rereading the record with this test's token. Activities are
 * built one by one, so results go back to the caller by hand through receiveResult. me must be set
 * by open or by the test before post102 is used.
 */
package com.elrivia.desonapp.ui.main.dfans.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Views;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.dfans.Community;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The text detail screen: a text post's pictures and author, follow, like, collect, comment, delete and share. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTextActivityTest {

    /**
     * Set per test; the feed read with its token reports flags such as flagLike and
     * whetherToFollow for this account.
     */
    private JsonObject me;

    /** Opens seed post 102 (two pictures, by the support account) as a list row would. */
    private DetailsTextActivity open() {
        me = Community.login();
        // The record passes through the API and is wrapped as a list row would wrap it, at
        // position 0, so the screen starts from feed data.
        return Robolectric.buildActivity(DetailsTextActivity.class,
                Community.detail(DetailsTextActivity.class, Community.record(me, "102"))).setup().get();
    }

    private JsonObject post102() {
        // Rereads each time, so assertions see the backend after an action rather than the
        // snapshot in the intent; null if 102 is not within the first 100 records.
        return Community.record(me, "102");
    }

    @Test
    public void openingAPostFromTheFeedShowsItsPicturesTextAndAuthor() {
        me = Community.login();
        // The test relies on the new post being the newest and so row 0 of rv_dfans.
        Community.publish(me, "Pixel_wall");
        MainPageActivity host = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        Accounts.await(() -> Views.find(host.getWindow().getDecorView(), "Pixel_wall") != null);
        ((RecyclerView) host.findViewById(R.id.rv_dfans)).getChildAt(0).findViewById(R.id.tv_more).performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(DetailsTextActivity.class.getName(), started.getComponent().getClassName());

        DetailsTextActivity a = Robolectric.buildActivity(DetailsTextActivity.class, started).setup().get();
        assertEquals("Pixel_wall", a.tvTitle.getText().toString());
        // "1/2": the first of the two pictures that publish sends.
        assertEquals("1/2", a.tvIndex.getText().toString());
        // The account published the post, so the author name is its own nickname.
        assertEquals(me.getAsJsonObject("user").get("nickname").getAsString(), a.tvName.getText().toString());
        // Two pages, one per URL in the publish call.
        assertEquals(2, a.viewPager.getAdapter().getCount());
    }

    @Test
    public void followingTheAuthorIsShownAndStored() {
        DetailsTextActivity a = open();
        a.tvFollow.performClick();
        Accounts.await(() -> a.tvFollow.getText().toString().equals(a.getString(R.string.followed)));
        // whetherToFollow 1 means this account now follows the author.
        assertEquals(1, post102().get("whetherToFollow").getAsInt());
    }

    @Test
    public void likeCountsAndIsStored() {
        DetailsTextActivity a = open();
        int likes = post102().get("likes").getAsInt();
        a.tvLikeNum.performClick();
        // Expected text is the backend's count plus one, e.g. 12 becomes "12"+1 = "13".
        Accounts.await(() -> a.tvLikeNum.getText().toString().equals(String.valueOf(likes + 1)));
        assertEquals(1, post102().get("flagLike").getAsInt());
        // the liked icon is drawn beside the count, at its own size
        Drawable icon = a.tvLikeNum.getCompoundDrawables()[0];
        // getCreatedFromResId tells which resource the drawable was loaded from, here the liked
        // icon.
        assertEquals(R.mipmap.moment_like_c, shadowOf(icon).getCreatedFromResId());
        // A compound drawable with empty bounds is not drawn, so the icon must carry a size.
        assertFalse(icon.getBounds().isEmpty());
    }

    @Test
    public void collectCountsAndIsStored() {
        DetailsTextActivity a = open();
        int collections = post102().get("numberOfCollections").getAsInt();
        a.tvCollectionNum.performClick();
        Accounts.await(() -> a.tvCollectionNum.getText().toString().equals(String.valueOf(collections + 1)));
        assertEquals(1, post102().get("flagCollection").getAsInt());
    }

    @Test
    public void commentAndReplyAreShownAndAnEmptyCommentIsRefused() {
        DetailsTextActivity a = open();
        int comments = post102().get("numberOfComments").getAsInt();
        // Sending with nothing typed only shows the toast; no comment is posted.
        a.findViewById(R.id.tv_send).performClick();
        assertEquals(a.getString(R.string.toast_please_input_comment), ShadowToast.getTextOfLatestToast());

        a.tvInput.performClick();
        a.editText.setText("first_comment");
        a.findViewById(R.id.tv_send).performClick();
        Accounts.await(() -> Views.find(a.commentView, "first_comment") != null);
        // The count shown rises as soon as the comment is listed, e.g. 3 becomes "4".
        assertEquals(String.valueOf(comments + 1), a.tvCommentNum.getText().toString());

        ((View) Views.find(a.commentView, "first_comment").getParent()).performClick();
        assertTrue(a.editText.getHint().toString().endsWith(me.getAsJsonObject("user").get("nickname").getAsString()));
        a.editText.setText("a_reply");
        a.findViewById(R.id.tv_send).performClick();
        Accounts.await(() -> Views.find(a.commentView, "a_reply") != null);
        // After the reply the backend still counts comments + 1, so a reply is not counted as a
        // comment on the post.
        assertEquals(comments + 1, post102().get("numberOfComments").getAsInt());
    }

    @Test
    public void deletingOwnPostFromItsDetailRemovesItFromTheFeed() {
        me = Community.login();
        JsonObject mine = Community.publish(me, "Delete_me");
        MainPageActivity host = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        Accounts.await(() -> Views.find(host.getWindow().getDecorView(), "Delete_me") != null);
        RecyclerView list = host.findViewById(R.id.rv_dfans);
        list.getChildAt(0).findViewById(R.id.tv_more).performClick();
        // The feed starts the detail for a result; the intent is kept to hand the result back
        // later.
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;

        DetailsTextActivity a = Robolectric.buildActivity(DetailsTextActivity.class, started).setup().get();
        // _iv_right opens the popup with share and delete; delete is visible here because the post
        // is the account's own, and gone for post 102 below.
        a.findViewById(R.id._iv_right).performClick();
        View delete = Community.window(R.id.iv_delete).findViewById(R.id.iv_delete);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        Accounts.await(a::isFinishing);
        // record returns null once the id is no longer among the newest 100 records.
        assertEquals(null, Community.record(me, mine.get("id").getAsString()));

        // The detail's result code and intent go back to main, which then drops the row.
        shadowOf(host).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        Accounts.await(() -> Views.find(list, "Delete_me") == null);
    }

    @Test
    public void deletingOwnPostFromItsCommentScreenClosesItsDetailToo() {
        me = Community.login();
        JsonObject mine = Community.publish(me, "Delete_from_comments");
        DetailsTextActivity a = Robolectric.buildActivity(DetailsTextActivity.class,
                Community.detail(DetailsTextActivity.class, mine)).setup().get();
        // The comment count starts a second DetailsTextActivity for a result, acting as the
        // comment screen.
        a.tvCommentNum.performClick();
        Intent comments = shadowOf(a).getNextStartedActivityForResult().intent;
        DetailsTextActivity c = Robolectric.buildActivity(DetailsTextActivity.class, comments).setup().get();
        c.findViewById(R.id._iv_right).performClick();
        Community.window(R.id.iv_delete).findViewById(R.id.iv_delete).performClick();
        Accounts.await(c::isFinishing);

        // Delivering the deletion result makes the outer detail finish too, with VIEW_KEYS_38 true
        // in its own result intent.
        shadowOf(a).receiveResult(comments, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        assertTrue(a.isFinishing());
        assertTrue(shadowOf(a).getResultIntent().getBooleanExtra("VIEW_KEYS_38", false));
    }

    @Test
    public void shareCopiesTheLinkAndAWechatShareEarnsPoints() {
        DetailsTextActivity a = open();
        // This is the logged-in user's id, not the post author's; the copied link ends with it.
        String id = me.getAsJsonObject("user").get("id").getAsString();
        a.findViewById(R.id._iv_right).performClick();
        // Post 102 is not by this account, so delete stays GONE.
        assertEquals(View.GONE, Community.window(R.id.iv_delete).findViewById(R.id.iv_delete).getVisibility());
        Community.window(R.id.iv_share_link).findViewById(R.id.iv_share_link).performClick();
        ClipboardManager clipboard = (ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("reg.html?id=" + id));
        assertEquals(a.getString(R.string.toast_url_copied), ShadowToast.getTextOfLatestToast());

        // Balance before sharing; a WeChat share should add 5.
        long before = Accounts.call(Community.token(me), "user/accountBill/afterMoney", null).getAsJsonObject("data").get("money").getAsLong();
        a.findViewById(R.id._iv_right).performClick();
        Community.window(R.id.iv_share_wechat).findViewById(R.id.iv_share_wechat).performClick();
        // Calls the backend on each check until money equals before + 5, e.g. 100 then 105.
        Accounts.await(() -> Accounts.call(Community.token(me), "user/accountBill/afterMoney", null).getAsJsonObject("data").get("money").getAsLong() == before + 5);
        // Sharing leaves the detail open.
        assertFalse(a.isFinishing());
    }
}
