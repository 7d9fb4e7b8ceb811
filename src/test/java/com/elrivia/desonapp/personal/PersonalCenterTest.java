/*
 * Opens the personal tab of the main page and checks its header counts, cached user info, unread
 * marker, moment pages, total-likes dialog and nickname edit. Each test uses a fresh account on
 * the Backend server. openTab builds a MainPageActivity, switches to the tab and returns the
 * fragment's view. text, shown and login are static so MessageTest and RelationTest reuse them.
 * Server state is set up beforehand through Accounts.call with a user's token, so the tab sees it
 * on its first load.
 */
package com.elrivia.desonapp.personal;

import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static com.elrivia.desonapp.testing.Accounts.call;
import static com.elrivia.desonapp.testing.Accounts.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.personal_center.PersonalCenterFragment;
import com.elrivia.desonapp.ui.main.personal_center.userinfo.UserInfoActivity;
import com.elrivia.desonapp.utils.EasySP;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The personal tab of the main page. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Kept so the nickname test can hand the edit screen's result back to the same main page.
     */
    private MainPageActivity main;

    private View openTab() {
        main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.tv_personal_center).performClick();
        return main.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName()).requireView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Number of moments shown on page p of the pager, -1 while that page is not bound. */
    static int shown(View root, int p) {
        // ViewPager2 holds its pages in an inner RecyclerView as child 0, so page p is the view
        // holder at adapter position p. Each page carries its own moments list with id
        // recyclerview.
        RecyclerView.ViewHolder h = ((RecyclerView) ((ViewGroup) root.findViewById(R.id.vp_moments)).getChildAt(0))
                .findViewHolderForAdapterPosition(p);
        return h == null ? -1 : ((RecyclerView) h.itemView.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /** Logs a new account in as the app stores it (testing/Accounts) and returns its session. */
    static LoginBean.DataBean login() throws Exception {
        // Reads back the session JSON the app saved under SP_KEYS__login_info. The returned token
        // and user are therefore the ones the screens use.
        Accounts.loggedIn("pw123456");
        return new Gson().fromJson(EasySP.init(RuntimeEnvironment.getApplication()).getString("SP_KEYS__login_info"),
                LoginBean.DataBean.class);
    }

    @Test
    public void headerShowsCountsCachesUserInfoAndDotsUnreadMessages() throws Exception {
        LoginBean.DataBean me = login();
        call(Accounts.other().getToken(), "user/userRelation/followUsers", "userId=" + me.getUser().getId());
        View v = openTab();
        // The count is formatted with 1 because exactly one other account followed this one.
        awaitAdvancing(() -> text(v, R.id.tv_follower_num).equals(app.getString(R.string.pc_follower_num, 1)));
        assertEquals(me.getUser().getNickname(), text(v, R.id.tv_name));
        // Child 1 of iv_message is the unread marker, set by the follow's message.
        awaitAdvancing(() -> ((ViewGroup) v.findViewById(R.id.iv_message)).getChildAt(1).getVisibility() == View.VISIBLE);
        assertTrue(EasySP.init(app).getString("SP_KEYS__userInfo").contains(me.getUser().getNickname()));
    }

    @Test
    public void minePageLoadsMoreAndLikedPageListsLikes() throws Exception {
        LoginBean.DataBean me = login();
        // Eleven posts: page 0 first shows 10, and one load-more brings it to 11.
        for (int i = 0; i < 11; i++) call(me.getToken(), "dynamic/addDynamic", "type=1&title=post" + i);
        // Likes moment 104, which then shows as the single row of the liked page at index 2.
        call(me.getToken(), "dynamic/dynamicUser/likeOrUnlike", "type=2&id=104");
        View v = openTab();
        awaitAdvancing(() -> shown(v, 0) == 10);
        Backend.awaitReplies(); // the pager asks for page 1 twice; the second reply must not land after page 2
        assertEquals(app.getString(R.string.pc_moment_mine, 11), text(v, R.id.tv_mine));
        RecyclerView pages = (RecyclerView) ((ViewGroup) v.findViewById(R.id.vp_moments)).getChildAt(0);
        ((SmartRefreshLayout) pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.refreshLayout)).autoLoadMore();
        awaitAdvancing(() -> shown(v, 0) == 11);
        v.findViewById(R.id.tv_like).performClick();
        awaitAdvancing(() -> shown(v, 2) == 1);
    }

    @Test
    public void likeNumberOpensTotalLikesDialog() throws Exception {
        LoginBean.DataBean me = login();
        call(me.getToken(), "dynamic/addDynamic", "type=1&title=liked");
        // Finds the id of the post just created as the first entry of likeDynamicVos on the
        // own-moments call.
        String id = call(me.getToken(), "dynamic/viewYourOwnActivity", "type=1").getAsJsonObject("data")
                .getAsJsonArray("likeDynamicVos").get(0).getAsJsonObject().get("id").getAsString();
        call(Accounts.other().getToken(), "dynamic/dynamicUser/likeOrUnlike", "type=2&id=" + id);
        View v = openTab();
        awaitAdvancing(() -> text(v, R.id.tv_like_num).equals(app.getString(R.string.pc_like_num, 1)));
        v.findViewById(R.id.tv_like_num).performClick();
        // The dialog text is formatted from the user's nickname and the single like.
        assertEquals(app.getString(R.string.format_total_num_of_like, me.getUser().getNickname(), 1),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void editedNicknameIsSavedAndShownOnReturn() throws Exception {
        LoginBean.DataBean me = login();
        View v = openTab();
        awaitAdvancing(() -> text(v, R.id.tv_name).equals(me.getUser().getNickname()));
        v.findViewById(R.id.iv_head_icon).performClick();
        UserInfoActivity edit = next(main, UserInfoActivity.class);
        // Saving with nothing changed shows the not-changed toast and does not finish the screen.
        edit.findViewById(R.id._tv_right).performClick();
        assertEquals(app.getString(R.string.toast_user_info_not_changed), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_name)).setText("Renamed");
        edit.findViewById(R.id._tv_right).performClick();
        awaitAdvancing(edit::isFinishing);
        assertEquals("Renamed", call(me.getToken(), "user/personalCenter", "").getAsJsonObject("data").get("nickname").getAsString());
        // Hands RESULT_OK back with the edit screen's own intent as the request, so the main page
        // reloads the header and shows the new name.
        shadowOf(main).receiveResult(edit.getIntent(), Activity.RESULT_OK, null);
        awaitAdvancing(() -> text(v, R.id.tv_name).equals("Renamed"));
    }
}
