/*
 * Rates two materials through the backend first, then opens the gallery. It checks that switching
 * to the second category shows a first card whose stars match that material's score, and that
 * tapping the card's title starts the projection page. rate blocks until the score callback sets a
 * flag. selectedStars counts selected views among five star ids. firstTitle reads the first
 * visible card's title, or null while the list is empty. Each load is polled with await because
 * results arrive asynchronously.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen;

import static com.elrivia.desonapp.testing.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Views;
import com.elrivia.desonapp.ui.main.smart_control.led.GalleryAdapter;
import com.elrivia.desonapp.ui.main.smart_control.screen.projection.ProjectionModel;
import com.elrivia.desonapp.ui.main.smart_control.screen.projection.ScreenProjectionActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Materials by category in the gallery, each card with its own stars; a card's title opens the material. */
@RunWith(RobolectricTestRunner.class)
public class CardGallery2ActivityTest {

    /**
     * Sends the score through ProjectionModel and then waits on the flag. Only onSuccess sets it
     * and onFailed does nothing, so a failed request never lets await see true.
     */
    private static void rate(String materialId, int score) throws InterruptedException {
        AtomicBoolean rated = new AtomicBoolean();
        Map<String, String> map = new HashMap<>();
        map.put("materialId", materialId);
        map.put("score", String.valueOf(score));
        new ProjectionModel().score(map, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
                rated.set(true);
            }

            @Override
            public void onFailed(String error) {
            }
        });
        await(rated::get);
    }

    /**
     * Counts the card's selected star views instead of reading the score field, so it reports what
     * the card shows. For example, a card that showed 5 stars and was reused for a 1-star material
     * must count 1.
     */
    private static int selectedStars(View card) {
        int n = 0;
        for (int id : new int[]{R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3, R.id.iv_star_4, R.id.iv_star_5})
            if (card.findViewById(id).isSelected()) n++;
        return n;
    }

    @Test
    public void categoriesShowTheirMaterialsWithTheirStarsAndATitleOpensIt() throws Exception {
        Accounts.loggedIn("pass-j1");
        // The two materials get opposite scores, 5 and 1, so stars left over from one card cannot
        // match the other's.
        rate("1001", 5);
        rate("2001", 1);
        // Gives every data source a 5000 ms duration and no preparation delay, so the shadow
        // player accepts whatever source the gallery sets.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        CardGallery2Activity activity = Robolectric.buildActivity(CardGallery2Activity.class).setup().get();
        RecyclerView cards = activity.findViewById(R.id.rv);
        // Waits for the first category to load. firstTitle yields null while there are no
        // children, which just fails the equals check until the list fills.
        await(() -> "Fireworks".equals(firstTitle(cards)));

        // Views.find reaches the RecyclerView inside the tab bar; its child 1 is the second
        // category's tab.
        Views.find(activity.findViewById(R.id.tab_level_1), RecyclerView.class).getChildAt(1).performClick();
        await(() -> "Star".equals(firstTitle(cards)));
        // the card may be the recycled Fireworks card: it shows only Star's own score
        assertEquals((int) ((GalleryAdapter) cards.getAdapter()).getDataList().get(0).getScore(), selectedStars(cards.getChildAt(0)));

        // The title view, not the whole card, is tapped, because the check below is about the
        // title's click.
        cards.getChildAt(0).findViewById(R.id.tv_title).performClick();
        assertEquals(ScreenProjectionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static String firstTitle(RecyclerView cards) {
        return cards.getChildCount() == 0 ? null : ((TextView) cards.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
    }

}
