/*
 * Drives the goods exchange from IntegralMallActivity's grid. exchange taps an item's exchange
 * button, confirms the dialog, pauses the mall and builds IntegralAdrrActivity from the intent the
 * mall started; fill types the address and submits. The first test sees the form close, the
 * balance text change and the order in the exchange records; the second walks the form's own
 * refusals and then the server's refusal for too few points.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.main.IntegralMallActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Exchanging goods with a delivery address places the order and the balance drops; the form's and the server's refusals. */
@RunWith(RobolectricTestRunner.class)
public class IntegralAdrrActivityTest {

    /**
     * Every call ends with a confirm tap, so each fill is one submit attempt whose outcome is read
     * from the latest toast.
     */
    private static void fill(IntegralAdrrActivity form, String consignor, String phone, String address) {
        ((TextView) form.findViewById(R.id.et_consignor)).setText(consignor);
        ((TextView) form.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) form.findViewById(R.id.et_address)).setText(address);
        form.findViewById(R.id.btn_confirm).performClick();
    }

    /** Taps the grid item's exchange button, confirms, and opens the address form it starts. */
    private static IntegralAdrrActivity exchange(ActivityController<IntegralMallActivity> mall, int position) {
        RecyclerView grid = mall.get().findViewById(R.id.recyclerview);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_exchange).performClick();
        // The latest dialog is the confirmation the exchange button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Intent intent = shadowOf(mall.get()).getNextStartedActivity();
        // The mall is paused while the form is in front; the first test resumes it before waiting
        // for the new balance.
        mall.pause();
        return Robolectric.buildActivity(IntegralAdrrActivity.class, intent).setup().get();
    }

    @Test
    public void exchangePlacesTheOrderAndTheBalanceDrops() {
        MallUser.login();
        ActivityController<IntegralMallActivity> mall = MallUser.openMall();
        IntegralAdrrActivity form = exchange(mall, 0);
        fill(form, "Li Lei", "13800138000", "1 Light Street");
        // The form finishes only when the exchange succeeded.
        awaitAdvancing(form::isFinishing);
        assertEquals("Exchange successful", ShadowToast.getTextOfLatestToast());

        mall.resume();
        TextView balance = mall.get().findViewById(R.id.tv_integral);
        awaitAdvancing(() -> "60".equals(balance.getText().toString()));
        // The newest exchange record is expected first; the request body is an empty JSON object.
        JsonObject order = MallUser.api("user/accountBill/exchangeRecord", "{}").getAsJsonObject("data")
                .getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals("LED keychain", order.get("goodsName").getAsString());
    }

    @Test
    public void incompleteAddressOrTooFewPointsIsRefused() {
        MallUser.login();
        IntegralAdrrActivity form = exchange(MallUser.openMall(), 1); // the remote control costs 150 of the 110 points

        // An empty address is refused on the form before anything reaches the server.
        fill(form, "Li Lei", "13800138000", "");
        assertEquals(form.getString(R.string.toast_input_address), ShadowToast.getTextOfLatestToast());
        // "12345" fails the phone check with its own toast.
        fill(form, "Li Lei", "12345", "1 Light Street");
        assertEquals(form.getString(R.string.toast_input_right_phone_number), ShadowToast.getTextOfLatestToast());

        // A valid form reaches the server, which refuses it; the form stays open and the balance
        // stays at 110.
        fill(form, "Li Lei", "13800138000", "1 Light Street");
        awaitAdvancing(() -> "Insufficient points".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertEquals(110, MallUser.balance());
    }
}
