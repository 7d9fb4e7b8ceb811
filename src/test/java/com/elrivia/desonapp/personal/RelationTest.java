/*
 * Drives the relation screen's follow, fans and black-list tabs and another user's home page
 * against the Backend server. Accounts come from PersonalCenterTest.login and Accounts.other.
 * relations opens the relation screen with the nickname in VIEW_KEYS_22. list switches the pager
 * to a tab and waits until that tab's fragment shows the expected number of rows. Relations are
 * created on the server through Accounts.call before the screens load.
 */
package com.elrivia.desonapp.personal;

import static com.elrivia.desonapp.personal.PersonalCenterTest.login;
import static com.elrivia.desonapp.personal.PersonalCenterTest.shown;
import static com.elrivia.desonapp.personal.PersonalCenterTest.text;
import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static com.elrivia.desonapp.testing.Accounts.call;
import static com.elrivia.desonapp.testing.Accounts.next;
import static com.elrivia.desonapp.testing.Accounts.other;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.bean.LoginBean.DataBean;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsTextActivity;
import com.elrivia.desonapp.ui.main.personal_center.PersonalCenterFragment;
import com.elrivia.desonapp.ui.main.personal_center.relation.RelationActivity;
import com.elrivia.desonapp.ui.main.personal_center.relation.UserHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Follow, fans and black lists, another user's home page. */
@RunWith(RobolectricTestRunner.class)
public class RelationTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private RelationActivity relations(DataBean me) {
        return Robolectric.buildActivity(RelationActivity.class,
                new Intent(app, RelationActivity.class).putExtra("VIEW_KEYS_22", me.getUser().getNickname())).setup().get();
    }

    /** The list on tab p once it holds n rows. */
    private static RecyclerView list(RelationActivity a, int p, int n) {
        ((ViewPager2) a.findViewById(R.id.viewpager)).setCurrentItem(p, false);
        // A one-element array lets the lambda hand back the list, because lambdas can only capture
        // effectively final locals.
        RecyclerView[] rv = new RecyclerView[1];
        awaitAdvancing(() -> {
            // ViewPager2's FragmentStateAdapter tags the fragment at position p as "f" + p when
            // item ids equal positions, which is the default.
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + p);
            rv[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.tv_relations);
            // For n > 0, at least one child must also be laid out, so getChildAt(0) works on
            // return. For n == 0, an empty list with no children is accepted.
            return rv[0] != null && rv[0].getAdapter().getItemCount() == n && (n == 0 || rv[0].getChildCount() > 0);
        });
        return rv[0];
    }

    @Test
    public void followAndFansListsPageUntilNoMore() throws Exception {
        DataBean me = login();
        DataBean followed = other();
        call(me.getToken(), "user/userRelation/followUsers", "userId=" + followed.getUser().getId());
        // Twenty-one separate fans: the first fans page shows 20, one load-more adds the 21st, and
        // then nothing remains.
        for (int i = 0; i < 21; i++) call(other().getToken(), "user/userRelation/followUsers", "userId=" + me.getUser().getId());
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.tv_personal_center).performClick();
        main.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName())
                .requireView().findViewById(R.id.tv_follow_num).performClick();
        RelationActivity r = next(main, RelationActivity.class);
        assertEquals(followed.getUser().getNickname(), text(list(r, 0, 1).getChildAt(0), R.id.tv_name));
        RecyclerView fans = list(r, 1, 20);
        SmartRefreshLayout layout = (SmartRefreshLayout) fans.getParent();
        layout.autoLoadMore();
        awaitAdvancing(() -> fans.getAdapter().getItemCount() == 21);
        // Advances two seconds of virtual time so the load-more finishes. The next autoLoadMore
        // then reports false because no further page is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(layout.autoLoadMore());
    }

    @Test
    public void followingBackAFanMakesThemMutual() throws Exception {
        DataBean me = login();
        DataBean fan = other();
        call(fan.getToken(), "user/userRelation/followUsers", "userId=" + me.getUser().getId());
        RecyclerView fans = list(relations(me), 1, 1);
        // Before the follow-back the row's button reads follow_back. After the click it must
        // switch to mutual_following.
        assertEquals(app.getString(R.string.follow_back), text(fans.getChildAt(0), R.id.tv_button));
        fans.getChildAt(0).findViewById(R.id.tv_button).performClick();
        awaitAdvancing(() -> text(fans.getChildAt(0), R.id.tv_button).equals(app.getString(R.string.mutual_following)));
        // The server now counts one followed user for this account.
        assertEquals(1, call(me.getToken(), "user/personalCenter", "").getAsJsonObject("data").get("followNumber").getAsInt());
    }

    @Test
    public void blackListRowOpensTheBlockedUserAndUnblocks() throws Exception {
        DataBean me = login();
        DataBean blocked = other();
        call(me.getToken(), "block/block/add", "userId=" + blocked.getUser().getId());
        RelationActivity r = relations(me);
        RecyclerView rows = list(r, 2, 1);
        rows.getChildAt(0).performClick();
        // The row click starts the user home with the blocked user's id in VIEW_KEYS_35, which is
        // read from the recorded intent without building that activity.
        assertEquals(blocked.getUser().getId(), shadowOf(r).getNextStartedActivity().getStringExtra("VIEW_KEYS_35"));
        rows.getChildAt(0).findViewById(R.id.tv_button).performClick();
        // Unblocking removes the row from the list, and the server's block list total drops to 0.
        awaitAdvancing(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, call(me.getToken(), "block/block/list", "pageNo=1&pageSize=20").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void userHomeShowsProfileAndMomentsAndOpensOne() throws Exception {
        DataBean me = login();
        DataBean them = other();
        call(them.getToken(), "dynamic/addDynamic", "type=1&title=Their post");
        call(me.getToken(), "user/userRelation/followUsers", "userId=" + them.getUser().getId());
        RelationActivity r = relations(me);
        list(r, 0, 1).getChildAt(0).performClick();
        UserHomeActivity a = next(r, UserHomeActivity.class);
        View home = a.getWindow().getDecorView();
        awaitAdvancing(() -> text(home, R.id.tv_name).equals(them.getUser().getNickname()));
        assertEquals(app.getString(R.string.followed), text(home, R.id.dtv_follow));
        // The home page reuses the vp_moments and recyclerview ids, so shown also counts its
        // moments.
        awaitAdvancing(() -> shown(home, 0) == 1);
        RecyclerView pages = (RecyclerView) ((ViewGroup) home.findViewById(R.id.vp_moments)).getChildAt(0);
        ((RecyclerView) pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsTextActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void followFromUserHomeThenAFailedFollowShowsWhy() throws Exception {
        login();
        DataBean them = other();
        UserHomeActivity a = Robolectric.buildActivity(UserHomeActivity.class,
                new Intent(app, UserHomeActivity.class).putExtra("VIEW_KEYS_35", them.getUser().getId())).setup().get();
        View home = a.getWindow().getDecorView();
        awaitAdvancing(() -> text(home, R.id.tv_name).equals(them.getUser().getNickname()));
        home.findViewById(R.id.dtv_follow).performClick();
        awaitAdvancing(() -> text(home, R.id.dtv_follow).equals(app.getString(R.string.followed)));
        // The follow is recorded on the server as one fan of the other account.
        assertEquals(1, call(them.getToken(), "user/personalCenter", "").getAsJsonObject("data").get("numberOfFans").getAsInt());
        // After the other account cancels itself, the next follow tap fails. The server's reason
        // shows as a toast and the label stays at followed.
        call(them.getToken(), "user/userCancle", "");
        home.findViewById(R.id.dtv_follow).performClick();
        awaitAdvancing(() -> "User does not exist".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.followed), text(home, R.id.dtv_follow));
    }
}
