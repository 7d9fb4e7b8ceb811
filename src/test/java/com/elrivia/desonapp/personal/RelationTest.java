package com.elrivia.desonapp.personal;

import static com.elrivia.desonapp.personal.Accounts.await;
import static com.elrivia.desonapp.personal.Accounts.next;
import static com.elrivia.desonapp.personal.PersonalCenterTest.shown;
import static com.elrivia.desonapp.personal.PersonalCenterTest.text;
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
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsTextActivity;
import com.elrivia.desonapp.ui.main.personal_center.PersonalCenterFragment;
import com.elrivia.desonapp.ui.main.personal_center.relation.RelationActivity;
import com.elrivia.desonapp.ui.main.personal_center.relation.UserHomeActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** F1–F5: follow, fans and black lists, another user's home page. */
@RunWith(RobolectricTestRunner.class)
public class RelationTest {
    @After
    public void settle() { // runs what clicks posted (ButterKnife re-enables clicks so) before the looper is reset
        shadowOf(Looper.getMainLooper()).idle();
    }

    private final Context app = RuntimeEnvironment.getApplication();

    private RelationActivity relations(Accounts me) {
        return Robolectric.buildActivity(RelationActivity.class,
                new Intent(app, RelationActivity.class).putExtra("VIEW_KEYS_22", me.nickname)).setup().get();
    }

    /** The list on tab p once it holds n rows. */
    private static RecyclerView list(RelationActivity a, int p, int n) {
        ((ViewPager2) a.findViewById(R.id.viewpager)).setCurrentItem(p, false);
        RecyclerView[] rv = new RecyclerView[1];
        await(() -> {
            Fragment f = a.getSupportFragmentManager().findFragmentByTag("f" + p);
            rv[0] = f == null || f.getView() == null ? null : f.getView().findViewById(R.id.tv_relations);
            return rv[0] != null && rv[0].getAdapter().getItemCount() == n && (n == 0 || rv[0].getChildCount() > 0);
        });
        return rv[0];
    }

    @Test
    public void f1_followAndFansListsPageUntilNoMore() {
        Accounts me = Accounts.login();
        Accounts followed = Accounts.register();
        me.call("user/userRelation/followUsers", "userId=" + followed.id);
        for (int i = 0; i < 21; i++) Accounts.register().call("user/userRelation/followUsers", "userId=" + me.id);
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.tv_personal_center).performClick();
        main.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName())
                .requireView().findViewById(R.id.tv_follow_num).performClick();
        RelationActivity r = next(main, RelationActivity.class);
        assertEquals(followed.nickname, text(list(r, 0, 1).getChildAt(0), R.id.tv_name));
        RecyclerView fans = list(r, 1, 20);
        SmartRefreshLayout layout = (SmartRefreshLayout) fans.getParent();
        layout.autoLoadMore();
        await(() -> fans.getAdapter().getItemCount() == 21);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(layout.autoLoadMore());
    }

    @Test
    public void f2_followingBackAFanMakesThemMutual() {
        Accounts me = Accounts.login();
        Accounts fan = Accounts.register();
        fan.call("user/userRelation/followUsers", "userId=" + me.id);
        RecyclerView fans = list(relations(me), 1, 1);
        assertEquals(app.getString(R.string.follow_back), text(fans.getChildAt(0), R.id.tv_button));
        fans.getChildAt(0).findViewById(R.id.tv_button).performClick();
        await(() -> text(fans.getChildAt(0), R.id.tv_button).equals(app.getString(R.string.mutual_following)));
        assertEquals(1, me.call("user/personalCenter", "").getAsJsonObject("data").get("followNumber").getAsInt());
    }

    @Test
    public void f3_blackListRowOpensTheBlockedUserAndUnblocks() {
        Accounts me = Accounts.login();
        Accounts blocked = Accounts.register();
        me.call("block/block/add", "userId=" + blocked.id);
        RelationActivity r = relations(me);
        RecyclerView rows = list(r, 2, 1);
        rows.getChildAt(0).performClick();
        assertEquals(blocked.id, shadowOf(r).getNextStartedActivity().getStringExtra("VIEW_KEYS_35"));
        rows.getChildAt(0).findViewById(R.id.tv_button).performClick();
        await(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals(0, me.call("block/block/list", "pageNo=1&pageSize=20").getAsJsonObject("data").get("total").getAsInt());
    }

    @Test
    public void f4_userHomeShowsProfileAndMomentsAndOpensOne() {
        Accounts me = Accounts.login();
        Accounts other = Accounts.register();
        other.call("dynamic/addDynamic", "type=1&title=Their post");
        me.call("user/userRelation/followUsers", "userId=" + other.id);
        RelationActivity r = relations(me);
        list(r, 0, 1).getChildAt(0).performClick();
        UserHomeActivity a = next(r, UserHomeActivity.class);
        View home = a.getWindow().getDecorView();
        await(() -> text(home, R.id.tv_name).equals(other.nickname));
        assertEquals(app.getString(R.string.followed), text(home, R.id.dtv_follow));
        await(() -> shown(home, 0) == 1);
        RecyclerView pages = (RecyclerView) ((ViewGroup) home.findViewById(R.id.vp_moments)).getChildAt(0);
        ((RecyclerView) pages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview)).getChildAt(0).performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsTextActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void f5_followFromUserHomeThenAFailedFollowShowsWhy() {
        Accounts.login();
        Accounts other = Accounts.register();
        UserHomeActivity a = Robolectric.buildActivity(UserHomeActivity.class,
                new Intent(app, UserHomeActivity.class).putExtra("VIEW_KEYS_35", other.id)).setup().get();
        View home = a.getWindow().getDecorView();
        await(() -> text(home, R.id.tv_name).equals(other.nickname));
        home.findViewById(R.id.dtv_follow).performClick();
        await(() -> text(home, R.id.dtv_follow).equals(app.getString(R.string.followed)));
        assertEquals(1, other.call("user/personalCenter", "").getAsJsonObject("data").get("numberOfFans").getAsInt());
        other.call("user/userCancle", "");
        home.findViewById(R.id.dtv_follow).performClick();
        await(() -> "User does not exist".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.followed), text(home, R.id.dtv_follow));
    }
}
