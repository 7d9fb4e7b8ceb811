/*
 * Checks the exchange records screen. A new user exchanges goods id 1 through the API and opens
 * the records from the mall's record button. The screen must then list one row naming the goods,
 * its shipping state and the points spent, and hide the no-data layout.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The exchange records list what the user exchanged. */
@RunWith(RobolectricTestRunner.class)
public class IntegralRecordActivityTest {

    @Test
    public void recordsListTheUsersExchanges() {
        MallUser.login();
        // Creates the one order the records list should show.
        MallUser.api("order/generateOrders", "{\"goodsId\":\"1\",\"consignee\":\"Li Lei\",\"phone\":\"13800138000\",\"address\":\"1 Light Street\"}");
        IntegralMallActivity mall = MallUser.openMall().get();
        mall.findViewById(R.id.dtv_record).performClick();
        Intent intent = shadowOf(mall).getNextStartedActivity();
        IntegralRecordActivity records = Robolectric.buildActivity(IntegralRecordActivity.class, intent).setup().get();

        RecyclerView list = records.findViewById(R.id.recyclerview);
        // Records load asynchronously, so the row count is polled.
        awaitAdvancing(() -> list.getAdapter().getItemCount() == 1);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("LED keychain", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("To be shipped", ((TextView) row.findViewById(R.id.tv_type)).getText().toString());
        // The price text is the spend format filled with the goods' 50 points.
        assertEquals(records.getString(R.string.exchange_integral_spend_format, "50"), ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
        assertEquals(View.GONE, records.findViewById(R.id.no_data_layout).getVisibility());
    }
}
