/*
 * Logs in a mall user, builds the main page and waits until the "+10 points" toast shows, then
 * expects a balance of 110.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static org.junit.Assert.assertEquals;

import com.elrivia.desonapp.ui.main.MainPageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reaching the main page after login credits the daily login points and says so. */
@RunWith(RobolectricTestRunner.class)
public class DailyLoginPointsTest {

    @Test
    public void mainPageCreditsTheDailyLoginPoints() {
        MallUser.login();
        Robolectric.buildActivity(MainPageActivity.class).setup();
        awaitAdvancing(() -> "+10 points".equals(ShadowToast.getTextOfLatestToast()));
        // 110 is the balance after the +10 credit.
        assertEquals(110, MallUser.balance());
    }
}
