/*
 * Checks the points mall screen for a new user: the balance and VIP offer, paging and refreshing
 * the goods grid, the rules dialog, and buying VIP through the offer. Before each test, open
 * registers a new user and opens the mall, then waits until the balance text is filled in. The VIP
 * test checks both the screen and the backend, reading the balance and the vipFlag straight from
 * the API.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The points mall's balance, VIP offer, goods grid with paging and refresh, rules, VIP exchange. */
@RunWith(RobolectricTestRunner.class)
public class IntegralMallActivityTest {

    /**
     * Shared by the tests and set again by open before each one.
     */
    private IntegralMallActivity mall;
    private TextView balance;
    private RecyclerView grid;

    @Before
    public void open() {
        MallUser.login();
        mall = MallUser.openMall().get();
        balance = mall.findViewById(R.id.tv_integral);
        grid = mall.findViewById(R.id.recyclerview);
        // The balance reply arrives asynchronously, and an empty text means it has not been shown
        // yet.
        awaitAdvancing(() -> balance.getText().length() > 0);
    }

    @Test
    public void showsBalanceAndVipOffer() {
        // The 110 includes the 10 daily login points that openMall waits for.
        assertEquals("110", balance.getText().toString());
        assertEquals(mall.getString(R.string.format_vip_integral_price, 80),
                ((TextView) mall.findViewById(R.id.tv_integral_mall_recommend)).getText().toString());
    }

    @Test
    public void loadMoreAppendsTheLastPageAndRefreshStartsOver() {
        SmartRefreshLayout refresh = mall.findViewById(R.id.refresh_layout);
        // The first page holds 10 goods. One load-more adds the last item for 11, and a refresh
        // goes back to the first page's 10.
        assertEquals(10, grid.getAdapter().getItemCount());
        refresh.autoLoadMore();
        awaitAdvancing(() -> grid.getAdapter().getItemCount() == 11 && refresh.getState() == RefreshState.None);

        refresh.autoRefresh();
        awaitAdvancing(() -> grid.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
    }

    @Test
    public void ruleButtonShowsTheServersRules() {
        // The click is repeated inside the poll because a debounced click can be ignored until the
        // looper has idled.
        awaitAdvancing(() -> {
            mall.findViewById(R.id.tv_rule).performClick();
            shadowOf(Looper.getMainLooper()).idle(); // re-enables the debounced clicks
            return ShadowDialog.getLatestDialog() != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().contains("VIP membership costs 80 points"));
    }

    @Test
    public void vipOfferExchangesPointsForVip() {
        mall.findViewById(R.id.tv_integral_mall_recommend).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // The toast marks a successful exchange, and only then is the backend balance read.
        awaitAdvancing(() -> "VIP activated".equals(ShadowToast.getTextOfLatestToast()));
        // 110 minus the VIP price of 80 leaves 30.
        assertEquals(30, MallUser.balance());
        awaitAdvancing(() -> "30".contentEquals(balance.getText())); // the mall shows the new balance
        // vipFlag 1 in the personal center data marks the user as VIP on the server.
        assertEquals(1, MallUser.api("user/personalCenter", "{}").getAsJsonObject("data").get("vipFlag").getAsInt());
    }
}
