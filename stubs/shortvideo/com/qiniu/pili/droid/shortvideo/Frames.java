// Stand-in for the short-video SDK (com.qiniu.pili.droid.shortvideo, not served; a camera and codec host): how the
// stand-ins read and write video without a codec. A video they write is a Motion-JPEG stream, one JPEG frame per
// STEP_MS; any other file is read through the platform's MediaMetadataRetriever, one frame per STEP_MS of its length.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

final class Frames {
    static final long STEP_MS = 1000;

    private Frames() {
    }

    private static boolean isMjpeg(String path) {
        try (InputStream in = new FileInputStream(path)) {
            return in.read() == 0xFF && in.read() == 0xD8;
        } catch (IOException e) {
            return false;
        }
    }

    /** Where each JPEG of a Motion-JPEG stream starts, then the stream's end. */
    private static List<Integer> bounds(byte[] b) {
        List<Integer> starts = new ArrayList<>();
        for (int i = 0; i + 2 < b.length; i++)
            if (b[i] == (byte) 0xFF && b[i + 1] == (byte) 0xD8 && b[i + 2] == (byte) 0xFF) starts.add(i);
        starts.add(b.length);
        return starts;
    }

    /** 0 when the file can't be read. */
    static long durationMs(String path) {
        if (isMjpeg(path)) {
            try {
                return (bounds(Files.readAllBytes(Paths.get(path))).size() - 1) * STEP_MS;
            } catch (IOException e) {
                return 0;
            }
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            release(retriever);
        }
    }

    /** The frames in order, the i-th shown from i * STEP_MS; empty when the file can't be read. */
    static List<Bitmap> read(String path) {
        List<Bitmap> frames = new ArrayList<>();
        if (isMjpeg(path)) {
            try {
                byte[] b = Files.readAllBytes(Paths.get(path));
                List<Integer> at = bounds(b);
                for (int i = 0; i + 1 < at.size(); i++) {
                    Bitmap frame = BitmapFactory.decodeByteArray(b, at.get(i), at.get(i + 1) - at.get(i));
                    if (frame != null) frames.add(frame);
                }
            } catch (IOException ignored) {
            }
            return frames;
        }
        long duration = durationMs(path);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            for (long t = 0; t < duration; t += STEP_MS) {
                Bitmap frame = retriever.getFrameAtTime(t * 1000);
                if (frame != null) frames.add(frame);
            }
        } catch (RuntimeException ignored) {
        } finally {
            release(retriever);
        }
        return frames;
    }

    static void append(Bitmap frame, OutputStream out) throws IOException {
        if (!frame.compress(Bitmap.CompressFormat.JPEG, 90, out)) throw new IOException("JPEG encoding failed");
    }

    private static void release(MediaMetadataRetriever retriever) {
        try {
            retriever.release();
        } catch (Exception ignored) {
        }
    }
}
