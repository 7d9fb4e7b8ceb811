/*
 * Builds a program end to end through the UI. twoFrameEditor chooses the 896 size and its second
 * layout, names the program and opens ResourcesEditorActivity from the intent AddProgramActivity
 * starts. pick feeds a picture back as the album's result. Tapping child 1 of LayoutManageView
 * selects the other frame for later picks. After confirm, each test waits for the StubScreen to
 * finish a transfer and inspects its media and program folders. One test checks both pictures and
 * the program name; the other checks a file with no extension and decimal points written under a
 * German default locale.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.resource;

import static com.elrivia.desonapp.testing.Accounts.await;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.testing.Screens;
import com.elrivia.desonapp.views.projection.LayoutManageView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.screen.StubScreen;

import novj.publ.util.FileUtils;

/** A named two-frame program, one picture in both frames, is sent to the screen. */
@RunWith(RobolectricTestRunner.class)
public class AddProgramActivityTest {

    private StubScreen screen;

    @After
    public void stopScreen() {
        if (screen != null) screen.stop();
    }

    /** Adds a picture to the selected frame as the album returns it. */
    private static void pick(ResourcesEditorActivity editor, File picture) {
        // The add icon starts the album for a result. Its request intent is passed back to
        // receiveResult so the result is matched to that same request.
        editor.findViewById(R.id.iv_add).performClick();
        Intent album = shadowOf(editor).getNextStartedActivityForResult().intent;
        // A one-element ArrayList, because putStringArrayListExtra takes only ArrayList.
        ArrayList<String> paths = new ArrayList<>(List.of(picture.getAbsolutePath()));
        shadowOf(editor).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra("VIEW_KEYS_10", paths));
    }

    /** Names a program with the second 896 layout (two frames) and opens its resource editor. */
    private static ResourcesEditorActivity twoFrameEditor(String name) {
        AddProgramActivity add = Robolectric.buildActivity(AddProgramActivity.class).setup().get();
        // Runs posted work so the size buttons and the layout list are ready before they are
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        // After the 896 size is chosen, child 1 of the layout list is its second layout, the
        // two-frame one, and its icon is tapped to select it.
        add.findViewById(R.id.rb_896).performClick();
        ((RecyclerView) add.findViewById(R.id.rv_layouts)).getChildAt(1).findViewById(R.id.iv_layout_icon).performClick();
        ((EditText) add.findViewById(R.id.et_program_name)).setText(name);
        add.findViewById(R.id.btn_confirm).performClick();

        // The intent that confirm started carries the chosen layout and name into the editor built
        // here.
        ResourcesEditorActivity editor = Robolectric.buildActivity(ResourcesEditorActivity.class, shadowOf(add).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return editor;
    }

    @Test
    public void twoFrameProgramSendsBothFramesMediaUnderItsName() throws Exception {
        screen = Screens.start(Screens.DEFAULT_PASSWORD);
        ResourcesEditorActivity editor = twoFrameEditor("Shop window");
        File red = Screens.picture("red.png", Color.RED), blue = Screens.picture("blue.png", Color.BLUE);
        // Red goes to the frame that is selected when the editor opens. Tapping the preview's
        // child 1 then selects the other frame, which gets red and blue, so red sits in both
        // frames.
        pick(editor, red);
        ((LayoutManageView) editor.findViewById(R.id.manage_layout)).getChildAt(1).performClick();
        pick(editor, red);
        pick(editor, blue);
        editor.findViewById(R.id.btn_confirm).performClick();

        await(() -> !screen.getEndTransfers().isEmpty());
        // Red's file must be stored under its MD5 name; blue is checked only through the plan
        // below.
        assertTrue(new File(screen.getMediaFolder(), FileUtils.getMD5(red) + ".png").isFile());
        String plan = new String(Files.readAllBytes(new File(screen.getProgramFolder(), "planlist.json").toPath()));
        // The plan must refer to both pictures by MD5 plus .png.
        assertTrue(plan.contains(FileUtils.getMD5(red) + ".png") && plan.contains(FileUtils.getMD5(blue) + ".png"));
        StringBuilder program = new StringBuilder();
        // The name is searched for across every JSON file in the program folder, so the test does
        // not depend on which file holds it.
        for (File f : screen.getProgramFolder().listFiles()) if (f.getName().endsWith(".json")) program.append(new String(Files.readAllBytes(f.toPath())));
        assertTrue(program.toString().contains("Shop window"));
    }

    @Test
    public void pictureWithoutExtensionIsSentAndFramesKeepADecimalPointInAGermanLocale() throws Exception {
        // The default locale is swapped here and restored in finally, so even a failing test
        // cannot leak German number formatting into later tests.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            screen = Screens.start(Screens.DEFAULT_PASSWORD);
            ResourcesEditorActivity editor = twoFrameEditor("Plain");
            // The picture has no extension, so its copy on the screen is expected under the bare
            // MD5.
            File green = Screens.picture("green", Color.GREEN);
            pick(editor, green);
            ((LayoutManageView) editor.findViewById(R.id.manage_layout)).getChildAt(1).performClick();
            pick(editor, green);
            editor.findViewById(R.id.btn_confirm).performClick();

            await(() -> !screen.getEndTransfers().isEmpty());
            assertTrue(new File(screen.getMediaFolder(), FileUtils.getMD5(green)).isFile());
            // Reads the first file whose name starts with playlist. listFiles gives no order, so
            // this relies on there being one such file.
            String playlist = new String(Files.readAllBytes(screen.getProgramFolder().listFiles((dir, name) -> name.startsWith("playlist"))[0].toPath()));
            // Frame percentages must keep a dot, as in 50.00%, where German formatting would
            // produce 50,00%.
            assertTrue(playlist.contains(".00%") && !playlist.contains(",00%"));
        } finally {
            Locale.setDefault(before);
        }
    }
}
