package com.elrivia.desonapp.ui.main.dfans.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elrivia.desonapp.ui.main.dfans.Community;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** C3 (video post): the video detail shows the post and opens its comment sheet. */
@RunWith(RobolectricTestRunner.class)
public class DetailsVideoActivityTest {

    @Test
    public void showsTheVideoPostAndOpensItsComments() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        JsonObject me = Community.login();
        JsonObject video = Community.record(me, "103");
        DetailsVideoActivity a = Robolectric.buildActivity(DetailsVideoActivity.class,
                Community.detail(DetailsVideoActivity.class, video)).setup().get();

        assertEquals(video.get("userNickname").getAsString(), a.tvName.getText().toString());
        assertEquals(video.get("content").getAsString(), a.tvContent.getText().toString());
        assertEquals(video.get("likes").getAsString(), a.tvLikeNum.getText().toString());

        a.tvCommentNum.performClick();
        Intent sheet = shadowOf(a).getNextStartedActivity();
        assertEquals(CommentDialogActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals("103", ((com.elrivia.desonapp.bean.DfansListBean.DataBean.RecordsBean)
                sheet.getSerializableExtra("VIEW_KEYS_1")).getId());
    }
}
