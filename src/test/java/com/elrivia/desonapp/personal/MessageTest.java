/*
 * Checks the message centre, its system-message list and the customer-service chat against the
 * Backend server. rows waits until the centre shows all three of its rows: the tests treat row 0
 * as system messages, row 1 as moments and row 2 as the service chat. dot reads the visibility of
 * a row's unread marker. Accounts and the follow that produces a moment message come from the
 * PersonalCenterTest and Accounts helpers.
 */
package com.elrivia.desonapp.personal;

import static com.elrivia.desonapp.personal.PersonalCenterTest.login;
import static com.elrivia.desonapp.personal.PersonalCenterTest.text;
import static com.elrivia.desonapp.testing.Accounts.awaitAdvancing;
import static com.elrivia.desonapp.testing.Accounts.call;
import static com.elrivia.desonapp.testing.Accounts.next;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Views;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.personal_center.PersonalCenterFragment;
import com.elrivia.desonapp.ui.main.personal_center.message.MessageActivity;
import com.elrivia.desonapp.ui.main.personal_center.message.SystemMessageActivity;
import com.hyphenate.helpdesk.easeui.ui.ChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The message centre, system/moment messages and the customer-service chat. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    private static RecyclerView rows(MessageActivity m) {
        RecyclerView rv = m.findViewById(R.id.recyclerview);
        // Waits for exactly three child rows, so callers can index 0 to 2 without a null check.
        awaitAdvancing(() -> rv.getChildCount() == 3);
        return rv;
    }

    private static int dot(View row) {
        // The marker is taken to be child 1 of message_view. The cast fails if that view is not a
        // ViewGroup.
        return ((ViewGroup) row.findViewById(R.id.message_view)).getChildAt(1).getVisibility();
    }

    @Test
    public void centreShowsNewestSystemAndMomentMessagesWithUnreadDots() throws Exception {
        LoginBean.DataBean me = login();
        LoginBean.DataBean fan = Accounts.other();
        // The other account follows the logged-in one, so a "followed you" moment message exists
        // before the centre loads.
        call(fan.getToken(), "user/userRelation/followUsers", "userId=" + me.getUser().getId());
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.tv_personal_center).performClick();
        // The main page tags the fragment with its class name. requireView throws if the tab has
        // not created its view yet.
        main.getSupportFragmentManager().findFragmentByTag(PersonalCenterFragment.class.getName())
                .requireView().findViewById(R.id.iv_message).performClick();
        RecyclerView rv = rows(next(main, MessageActivity.class));
        // A freshly created account already has the system message Welcome, shown as the newest
        // system row.
        assertEquals("Welcome", text(rv.getChildAt(0), R.id.tv_message));
        assertEquals(fan.getUser().getNickname() + " followed you", text(rv.getChildAt(1), R.id.tv_message));
        assertEquals(View.VISIBLE, dot(rv.getChildAt(0)));
        assertEquals(View.VISIBLE, dot(rv.getChildAt(1)));
    }

    @Test
    public void systemMessagesAreListedAndMarkedRead() throws Exception {
        LoginBean.DataBean me = login();
        MessageActivity m = Robolectric.buildActivity(MessageActivity.class).setup().get();
        RecyclerView rv = rows(m);
        rv.getChildAt(0).performClick();
        // Opening the system row clears its unread marker once the read is recorded, and the list
        // then holds that single message.
        awaitAdvancing(() -> dot(rv.getChildAt(0)) == View.GONE);
        RecyclerView list = next(m, SystemMessageActivity.class).findViewById(R.id.rv_messages);
        awaitAdvancing(() -> list.getChildCount() == 1);
        assertEquals("Welcome", text(list.getChildAt(0), R.id.tv_from));
        // Confirms on the server side that nothing is left unread.
        awaitAdvancing(() -> call(me.getToken(), "message/unreadCount", "").get("data").getAsInt() == 0);
        // A real-time pause lets the read call's reply come back before the looper is idled, so it
        // is delivered inside this test.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle(); // delivers the read call's reply
    }

    @Test
    public void serviceRowOpensChatWhoseSentMessageShowsInTheCentre() throws Exception {
        login();
        ActivityController<MessageActivity> c = Robolectric.buildActivity(MessageActivity.class).setup();
        rows(c.get()).getChildAt(2).performClick();
        ChatActivity chat = next(c.get(), ChatActivity.class);
        View root = chat.getWindow().getDecorView();
        // The chat screen's fields are found by type rather than by id.
        Views.find(root, EditText.class).setText("Hello service");
        Views.find(root, Button.class).performClick();
        // Pausing and resuming the centre makes it reload its rows, so the service row can show
        // the message just sent.
        c.pause().resume();
        RecyclerView rv = rows(c.get());
        awaitAdvancing(() -> text(rv.getChildAt(2), R.id.tv_message).equals("Hello service"));
    }
}
