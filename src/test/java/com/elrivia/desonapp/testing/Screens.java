package com.elrivia.desonapp.testing;


import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

import stub.screen.StubScreen;

/** Test-side helpers for the screen jobs: a started stand-in screen, waiting on SDK threads, a picture file. */
public final class Screens {

    public static final String DEFAULT_PASSWORD = "<default-password>";

    private Screens() {
    }

    /** A started stand-in screen (896 × 384) with its own folder; stop() it in @After. */
    public static StubScreen start(String password) throws IOException {
        StubScreen screen = new StubScreen(Files.createTempDirectory("screen").toFile(), "SN-TEST", "ftp-key", password, 896, 384);
        screen.start();
        return screen;
    }

    /** A small PNG file of the given colour. */
    public static File picture(String name, int color) throws IOException {
        File file = new File(Files.createTempDirectory("media").toFile(), name);
        Bitmap bitmap = Bitmap.createBitmap(8, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
