/*
 * Opens a goods item's details from the mall grid and follows its exchange button through the
 * confirm dialog to the address form. The detail screen is built from the intent started by the
 * grid click. The test checks the name and price it shows and waits for the image index, then
 * checks that the address intent carries the same goods record.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.bean.IntegralGoodsBean;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A goods item opens its details, whose exchange button leads to the address form. */
@RunWith(RobolectricTestRunner.class)
public class IntegralDetailActivityTest {

    @Test
    public void goodsItemShowsItsDetailsAndLeadsToTheAddressForm() {
        MallUser.login();
        IntegralMallActivity mall = MallUser.openMall().get();
        RecyclerView grid = mall.findViewById(R.id.recyclerview);
        // Position 1 is the second goods item, the one asserted below as Remote control at 150
        // points with id 2.
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent detailIntent = shadowOf(mall).getNextStartedActivity();
        assertEquals(IntegralDetailActivity.class.getName(), detailIntent.getComponent().getClassName());

        IntegralDetailActivity detail = Robolectric.buildActivity(IntegralDetailActivity.class, detailIntent).setup().get();
        assertEquals("Remote control", ((TextView) detail.findViewById(R.id.tv_product_name)).getText().toString());
        assertEquals("150", ((TextView) detail.findViewById(R.id.tv_integral_price)).getText().toString());
        TextView index = detail.findViewById(R.id.tv_img_index);
        // The index is polled rather than read at once, since 1/2 shows only after the pager has
        // its two images.
        awaitAdvancing(() -> "1/2".equals(index.getText().toString()));

        detail.findViewById(R.id.tv_exchange).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Runs the work the confirm posted, so the address screen has been started before the
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent addressIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals(IntegralAdrrActivity.class.getName(), addressIntent.getComponent().getClassName());
        // The goods record is passed as a serializable extra under this key.
        assertEquals("2", ((IntegralGoodsBean.DataBean.RecordsBean) addressIntent.getSerializableExtra("VIEW_KEYS_21")).getId());
    }
}
