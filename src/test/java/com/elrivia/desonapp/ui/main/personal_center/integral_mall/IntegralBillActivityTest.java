/*
 * Drives the points bill end to end against the backend. A new user gets the daily login points
 * and buys one goods item through the API, then opens the bill from the mall's detail button. The
 * test reads the income page and the expense page through their fragments. It narrows the expense
 * page to two days picked in the popup calendar and expects it empty, then pulls to refresh and
 * expects the unfiltered row back. The helpers find a page's list by the fragment's type argument,
 * read a bound row's text, and tap calendar day cells by walking the view tree.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallActivity;
import com.haibin.calendarview.Calendar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The bill lists income and expenses on their own tabs and filters the current tab by a date range until a refresh. */
@RunWith(RobolectricTestRunner.class)
public class IntegralBillActivityTest {

    /**
     * Returns the list of the bill fragment whose TYPE argument equals type, or null until that
     * fragment exists and has a view. Callers poll it, so null just means not ready yet. In the
     * test below type 1 is the income page and type 2 the expense page.
     */
    private static RecyclerView page(IntegralBillActivity bill, int type) {
        for (Fragment f : bill.getSupportFragmentManager().getFragments())
            if (f instanceof IntegralBillFragment && f.getArguments().getInt(IntegralBillFragment.TYPE) == type && f.getView() != null)
                return f.getView().findViewById(R.id.recyclerview);
        return null;
    }

    /**
     * Reads the text of view id in the row at position. The row must already be bound, since
     * findViewHolderForAdapterPosition returns null for a row that has no view yet.
     */
    private static String row(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps the day cells of the shown month whose numbers are given. */
    private static void tapDays(View view, String... days) {
        // Recurses into every group. Only leaves tagged with a Calendar count as day cells, and a
        // cell is clicked when its text equals one of days, so passing "1" and "2" taps the cells
        // numbered 1 and 2.
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) tapDays(((ViewGroup) view).getChildAt(i), days);
        else if (view.getTag() instanceof Calendar)
            for (String d : days) if (d.equals(((TextView) view).getText().toString())) view.performClick();
    }

    @Test
    public void billShowsIncomeAndExpensesAndFiltersByDate() {
        // Registration and the daily login give the user the income entries the first page lists.
        MallUser.login();
        // Exchanging goods id 1 adds the single expense entry the second page expects.
        MallUser.api("order/generateOrders", "{\"goodsId\":\"1\",\"consignee\":\"Li Lei\",\"phone\":\"13800138000\",\"address\":\"1 Light Street\"}");
        IntegralMallActivity mall = MallUser.openMall().get();
        mall.findViewById(R.id.dtv_detail).performClick();
        Intent intent = shadowOf(mall).getNextStartedActivity();
        IntegralBillActivity bill = Robolectric.buildActivity(IntegralBillActivity.class, intent).setup().get();

        // Two income entries are expected, and the daily login's +10 is the first row.
        awaitAdvancing(() -> page(bill, 1) != null && page(bill, 1).getAdapter().getItemCount() == 2);
        assertEquals("Daily login", row(page(bill, 1), 0, R.id.tv_type));
        assertEquals("+10", row(page(bill, 1), 0, R.id.tv_integral_value));

        ((RecyclerView) bill.findViewById(R.id._rv_titles)).findViewHolderForAdapterPosition(1).itemView.performClick();
        awaitAdvancing(() -> page(bill, 2) != null && page(bill, 2).getAdapter().getItemCount() == 1);
        assertEquals("Exchange: LED keychain", row(page(bill, 2), 0, R.id.tv_type));
        assertEquals("-50", row(page(bill, 2), 0, R.id.tv_integral_value));

        // The right title text opens the date-range popup.
        bill.findViewById(R.id._tv_right).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // Moves the calendar off the current month, so the picked days should exclude the day of
        // the exchange and the expense page should come back empty.
        content.findViewById(R.id.iv_left).performClick();
        tapDays(content.findViewById(R.id.calendarView), "1", "2");
        content.findViewById(R.id.tv_confirm).performClick();
        // An empty filtered page shows the no-data layout, found two parents up from the list.
        awaitAdvancing(() -> page(bill, 2).getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, ((View) page(bill, 2).getParent().getParent()).findViewById(R.id.no_data_layout).getVisibility());

        // The list's direct parent is the refresh layout.
        SmartRefreshLayout refresh = (SmartRefreshLayout) page(bill, 2).getParent();
        refresh.autoRefresh(); // page 1 again, without the date range
        // Also waiting for the state to return to None makes sure the refresh has finished rather
        // than only cleared the list.
        awaitAdvancing(() -> page(bill, 2).getAdapter().getItemCount() == 1 && refresh.getState() == RefreshState.None);
    }
}
