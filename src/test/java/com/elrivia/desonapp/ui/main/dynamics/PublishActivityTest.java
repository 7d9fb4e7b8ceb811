/*
 * Covers publishing a post. The main page's publish button starts AlbumMainActivity for a result;
 * the test answers with one picture, main then starts PublishActivity, and after publish its
 * result returns to main while the backend feed is polled until the new post is newest. A second
 * test builds PublishActivity straight from the picked intent to check that an empty title is
 * refused.
 */
package com.elrivia.desonapp.ui.main.dynamics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Screens;
import com.elrivia.desonapp.ui.album.AlbumMainActivity;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.ui.main.dfans.Community;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Publish from the main page's publish button, through the album and this screen, to the upload. */
@RunWith(RobolectricTestRunner.class)
public class PublishActivityTest {

    /** What the album hands back: one picked picture. */
    private static Intent picked() throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        // Only the file path is passed, as a one-item list under VIEW_KEYS_10.
        paths.add(Screens.picture("picked.png", Color.BLUE).getPath());
        return new Intent().putStringArrayListExtra("VIEW_KEYS_10", paths);
    }

    @Test
    public void publishingFromTheMainPageUploadsThePictureAndAddsThePost() throws IOException {
        JsonObject me = Community.login();
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.iv_publish).performClick();
        Intent album = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(AlbumMainActivity.class.getName(), album.getComponent().getClassName());
        // Answering the album with a picture makes main start PublishActivity for a result.
        shadowOf(main).receiveResult(album, Activity.RESULT_OK, picked());
        Intent publish = shadowOf(main).getNextStartedActivityForResult().intent;

        PublishActivity p = Robolectric.buildActivity(PublishActivity.class, publish).setup().get();
        p.etTitle.setText("New_lamp");
        p.etContent.setText("Built this weekend");
        p.findViewById(R.id.tv_publish).performClick();
        // The screen closes right after the tap; whether the upload landed is checked on the
        // backend below.
        assertTrue(p.isFinishing());
        shadowOf(main).receiveResult(publish, shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());

        // Polls the newest record until its title matches, since the post appears on the backend
        // after the screen has closed.
        Accounts.await(() -> "New_lamp".equals(Community.record(me, null).get("title").getAsString()));
        JsonObject post = Community.record(me, null);
        assertEquals(me.getAsJsonObject("user").get("id").getAsString(), post.get("userId").getAsString());
        assertEquals("Built this weekend", post.get("content").getAsString());
        // The stored url keeps the uploaded picture's .png ending.
        assertTrue(post.get("url").getAsString().endsWith(".png"));
    }

    @Test
    public void publishingWithoutATitleIsRefused() throws IOException {
        Community.login();
        // Reusing the picked intent keeps its picture extra, so only the title is missing.
        Intent intent = picked().setClass(RuntimeEnvironment.getApplication(), PublishActivity.class);
        PublishActivity p = Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
        p.etContent.setText("no title");
        p.findViewById(R.id.tv_publish).performClick();
        assertEquals(p.getString(R.string.toast_input_title), ShadowToast.getTextOfLatestToast());
        // A refused publish keeps the screen open.
        assertFalse(p.isFinishing());
    }
}
