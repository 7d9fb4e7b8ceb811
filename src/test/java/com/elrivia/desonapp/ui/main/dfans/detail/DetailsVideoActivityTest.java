/*
 * Follows one video post from the feed into DetailsVideoActivity and back. The media player shadow
 * is told how to treat any source, a type=2 post is published and opened from row 0, its name,
 * content and like count are checked, then it is liked and commented. Its comment count opens
 * CommentDialogActivity with the same record. After back, the result goes to main by hand and the
 * card at the position in VIEW_KEYS_34 must show both new counts.
 */
package com.elrivia.desonapp.ui.main.dfans.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Views;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.dfans.Community;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The video detail opened from the feed shows the post and opens its comment sheet; its like and comment reach the feed card. */
@RunWith(RobolectricTestRunner.class)
public class DetailsVideoActivityTest {

    @Test
    public void showsTheVideoPostAndOpensItsComments() {
        // Robolectric's media player needs info for each data source; this gives every source a
        // 1000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        JsonObject me = Community.login();
        // type=2 with an mp4 url publishes a video post; record(me, null) then returns it as the
        // newest.
        Accounts.call(Community.token(me), "dynamic/addDynamic", "type=2&content=c&url=/files/led_fireworks.mp4&title=Video_wall");
        JsonObject video = Community.record(me, null);
        MainPageActivity host = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        Accounts.await(() -> Views.find(host.getWindow().getDecorView(), "Video_wall") != null);
        RecyclerView list = host.findViewById(R.id.rv_dfans);
        list.getChildAt(0).findViewById(R.id.tv_more).performClick();
        Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        DetailsVideoActivity a = Robolectric.buildActivity(DetailsVideoActivity.class, started).setup().get();

        assertEquals(video.get("userNickname").getAsString(), a.tvName.getText().toString());
        assertEquals(video.get("content").getAsString(), a.tvContent.getText().toString());
        assertEquals(video.get("likes").getAsString(), a.tvLikeNum.getText().toString());

        // Both counts are kept to compare against the detail now and the feed card at the end.
        int likes = video.get("likes").getAsInt(), comments = video.get("numberOfComments").getAsInt();
        a.tvLikeNum.performClick();
        Accounts.await(() -> a.tvLikeNum.getText().toString().equals(String.valueOf(likes + 1)));
        a.etComment.setText("nice_video");
        a.findViewById(R.id.tv_send).performClick();
        Accounts.await(() -> a.tvCommentNum.getText().toString().equals(String.valueOf(comments + 1)));

        a.tvCommentNum.performClick();
        Intent sheet = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentDialogActivity.class.getName(), sheet.getComponent().getClassName());
        // The sheet receives the post as a RecordsBean under VIEW_KEYS_1, the key Community.detail
        // also uses.
        assertEquals(video.get("id").getAsString(), ((com.elrivia.desonapp.bean.DfansListBean.DataBean.RecordsBean)
                sheet.getSerializableExtra("VIEW_KEYS_1")).getId());

        a.onBackPressed();
        // Back sets the detail's result, which only reaches main when passed here by hand.
        shadowOf(host).receiveResult(started, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
        Accounts.await(() -> {
            // VIEW_KEYS_34 is the row position the detail was opened with, 0 if absent.
            View card = list.findViewHolderForAdapterPosition(started.getIntExtra("VIEW_KEYS_34", 0)).itemView;
            return String.valueOf(likes + 1).contentEquals(((TextView) card.findViewById(R.id.tv_like_num)).getText())
                    && String.valueOf(comments + 1).contentEquals(((TextView) card.findViewById(R.id.tv_comment_num)).getText());
        });
    }
}
