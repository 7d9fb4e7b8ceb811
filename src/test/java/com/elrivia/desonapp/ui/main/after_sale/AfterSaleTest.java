/*
 * Tests the complaint form and the two-step repair report. Both are reached through open, which
 * logs in and taps a row on the main page's after-sales tab; TechLibraryTest reuses open. pick
 * takes the place of a user's choice in the picture picker. It taps the add cell or button, checks
 * that PictureSelectorActivity was started, then calls the picker's static result listener with
 * one LocalMedia for a real file. Submissions are read from Backend.get().tickets(). lastTicket
 * waits until that list grows past the size noted before the submit click, then returns the last
 * entry.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import static com.elrivia.desonapp.testing.Accounts.await;
import static com.elrivia.desonapp.testing.Accounts.next;
import static com.elrivia.desonapp.testing.Accounts.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.testing.Backend;
import com.elrivia.desonapp.testing.Screens;
import com.elrivia.desonapp.ui.main.MainPageActivity;
import com.elrivia.desonapp.views.PictureCollectionView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The complaint and repair-report forms, opened from the main page's after-sales tab. */
@RunWith(RobolectricTestRunner.class)
public class AfterSaleTest {

    /** Logs in, opens the main page on its after-sales tab, taps the row and starts the screen it opened. */
    static <T extends Activity> T open(int row, Class<T> screen) throws InterruptedException {
        Accounts.loggedIn("secret1");
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.tv_after_sale).performClick();
        main.findViewById(row).performClick();
        // The screen class is passed so the helper can hand back the activity the row started as
        // that type.
        return next(main, screen);
    }

    /** Taps the view (a picture grid's add cell, or a button) and hands back what the picture picker returns to the screen's listener. */
    private static void pick(View add, File file) throws InterruptedException {
        Thread.sleep(800); // the picker ignores a tap within 0.8 s (wall clock) of the one before
        shadowOf(Looper.getMainLooper()).idle(); // re-enables the debounced clicks
        if (add instanceof PictureCollectionView) {
            RecyclerView grid = add.findViewById(R.id.rv_images);
            // The add cell is the grid child whose index equals the number of pictures already
            // picked, so with none picked it is child 0 and with one it is child 1.
            add = grid.getChildAt(((PictureCollectionView) add).getPaths().size()).findViewById(R.id.iv_pic);
        }
        add.performClick();
        Intent picker = shadowOf((Activity) add.getContext()).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), picker.getComponent().getClassName());
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setSize(file.length());
        // The picker is never run; calling the listener stored on PictureSelectionConfig with one
        // LocalMedia carrying the file's path and size hands the screen its result.
        PictureSelectionConfig.listener.onResult(List.of(media));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * before must be read ahead of the submit click, or a quick submission would already be
     * counted and the wait would return an older ticket.
     */
    private static Map<String, String> lastTicket(int before) throws InterruptedException {
        await(() -> Backend.get().tickets().size() > before);
        List<Map<String, String>> tickets = Backend.get().tickets();
        return tickets.get(tickets.size() - 1);
    }

    @Test
    public void complaintWithPictureIsSent() throws Exception {
        SuggestionActivity s = open(R.id.ll_suggestions, SuggestionActivity.class);
        pick(s.findViewById(R.id.collection_view), Screens.picture("crack.png", 0xffff0000));
        s.findViewById(R.id.rb_complaint).performClick();
        type(s, R.id.et_content, "The lamp flickers");
        type(s, R.id.et_contract_type, "13700000001");
        type(s, R.id.et_address, "1 Main Street");
        int before = Backend.get().tickets().size();
        s.findViewById(R.id.btn_submit).performClick();
        Map<String, String> t = lastTicket(before);
        assertEquals("complaint", t.get("kind"));
        assertEquals("1", t.get("feedbackType"));
        assertEquals("The lamp flickers", t.get("content"));
        // imgUrl keeps the .png ending here, unlike the large photo in the repair test, which ends
        // up .jpg.
        assertTrue(t.get("imgUrl").endsWith(".png"));
        await(() -> "Submitted successfully".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // closes 1 s after
        assertTrue(s.isFinishing());
    }

    @Test
    public void repairReportInTwoStepsThenAnotherForm() throws Exception {
        RepairReportActivity r = open(R.id.ll_repair, RepairReportActivity.class);
        type(r, R.id.et_customer_name, "Grand Hall");
        type(r, R.id.et_contract_person, "Li Wei");
        type(r, R.id.et_phone, "13700000002");
        type(r, R.id.et_department, "Stage");
        r.findViewById(R.id.tv_repair_date).performClick();
        // The date dialog's layout is walked purely by child index, so any change to its view
        // hierarchy breaks this lookup.
        ViewGroup picker = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        ((ViewGroup) picker.getChildAt(0)).getChildAt(1).performClick(); // confirm today
        shadowOf(Looper.getMainLooper()).idle();
        r.findViewById(R.id.btn_next).performClick();
        // The first step closes itself on next; the details screen is then taken from what it
        // started.
        assertTrue(r.isFinishing());
        BreakDownDetailsActivity d = next(r, BreakDownDetailsActivity.class);

        File big = new File(r.getCacheDir(), "hall.png"); // a photo over 150 KB: noise does not pack
        // Random(1) is seeded, so the noise and hence the file size are the same on every run; the
        // assertion below confirms the PNG exceeds 150 KB.
        int[] noise = new Random(1).ints(400 * 400).toArray();
        try (FileOutputStream out = new FileOutputStream(big)) {
            Bitmap.createBitmap(noise, 400, 400, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(big.length() > 150 * 1024);
        PictureCollectionView all = d.findViewById(R.id.collection_all_view);
        pick(all, big);
        await(() -> all.getPaths().size() == 1); // compressed off the main thread
        // After compression the stored path names a file of at most 130 KB, against the original
        // above 150 KB.
        assertTrue(new File(all.getPaths().get(0)).length() <= 130 * 1024);
        File video = new File(r.getCacheDir(), "fault.mp4");
        // The video is just 2048 zero bytes; only its path and size reach the screen through pick.
        Files.write(video.toPath(), new byte[2048]);
        pick(d.findViewById(R.id.tv_upload_video), video);
        assertEquals(View.VISIBLE, d.findViewById(R.id.rl_video).getVisibility());
        type(d, R.id.et_break_down_detail, "No picture on the left half");
        type(d, R.id.et_num, "A-1001");
        int before = Backend.get().tickets().size();
        d.findViewById(R.id.btn_add_form).performClick();

        Map<String, String> t = lastTicket(before);
        assertEquals("afterSales", t.get("kind"));
        assertEquals("Grand Hall", t.get("clientName"));
        assertEquals("No picture on the left half", t.get("faultContent"));
        // The report date shown on the first step is read from its views after that screen
        // finished, and both date fields in the ticket must match it.
        String today = ((TextView) r.findViewById(R.id.tv_report_date)).getText().toString();
        assertEquals(today, t.get("faultTime"));
        assertEquals(today, t.get("repairTime")); // the date confirmed in the picker
        assertTrue(t.get("imgUrl").endsWith(".jpg")); // the compressed JPEG
        assertTrue(t.get("faultLive").endsWith(".mp4"));
        // The large photo goes up under imgUrl, and no faultImg key is sent at all.
        assertFalse(t.containsKey("faultImg"));
        await(d::isFinishing);
        // After submitting, the details screen finishes and starts another form carrying a
        // RepairInfo under VIEW_KEYS_24, which must keep the client name from this report.
        RepairInfo again = (RepairInfo) shadowOf(d).getNextStartedActivity().getSerializableExtra("VIEW_KEYS_24");
        assertEquals("Grand Hall", again.getClientName());
    }

    @Test
    public void formsWithAnEmptyRequiredFieldAreRefused() throws Exception {
        RepairReportActivity r = open(R.id.ll_repair, RepairReportActivity.class);
        type(r, R.id.et_contract_person, "Li Wei");
        // Only the contact person is typed, and the toast asks for the client name while the
        // screen stays open.
        r.findViewById(R.id.btn_next).performClick();
        assertEquals(r.getString(R.string.toast_input_client_name), ShadowToast.getTextOfLatestToast());
        assertFalse(r.isFinishing());

        // The suggestion screen is built directly rather than through open; with content and
        // contact typed but no address, the toast asks for the address.
        SuggestionActivity s = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        type(s, R.id.et_content, "Too dim");
        type(s, R.id.et_contract_type, "13700000003");
        s.findViewById(R.id.btn_submit).performClick();
        assertEquals(s.getString(R.string.toast_input_address), ShadowToast.getTextOfLatestToast());
        assertFalse(s.isFinishing());
    }
}
