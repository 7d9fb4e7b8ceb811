// Stand-in for the short-video SDK's trimmer (com.qiniu.pili.droid.shortvideo, not served; a codec host). It reads
// the source's frames (see Frames); trim() writes the frames that overlap beginMs..endMs to the destination as a new
// video, off the main thread, and reports progress and the outcome on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoTrimmer {
    public enum TRIM_MODE { FAST }

    public static final int ERROR_NO_FRAMES = -1, ERROR_IO = -2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String src, dest;
    private List<Bitmap> frames;

    public PLShortVideoTrimmer(Context context, String srcFilePath, String destFilePath) {
        src = srcFilePath;
        dest = destFilePath;
    }

    public long getSrcDurationMs() {
        return Frames.durationMs(src);
    }

    public int getVideoFrameCount(boolean keyFrame) {
        // keyFrame is ignored, so this counts every frame read, where the SDK counts only key
        // frames when it is true; getVideoFrameByIndex likewise indexes all frames.
        return frames().size();
    }

    public PLVideoFrame getVideoFrameByIndex(int index, boolean keyFrame) {
        return new PLVideoFrame(frames().get(index));
    }

    private synchronized List<Bitmap> frames() {
        if (frames == null) frames = Frames.read(src);
        return frames;
    }

    public void trim(long beginMs, long endMs, TRIM_MODE mode, PLVideoSaveListener listener) {
        new Thread(() -> {
            List<Bitmap> all = frames(), kept = new ArrayList<>();
            for (int i = 0; i < all.size(); i++) {
                long t = i * Frames.STEP_MS;
                if (t + Frames.STEP_MS > beginMs && t < endMs) kept.add(all.get(i));
            }
            if (kept.isEmpty()) {
                main.post(() -> listener.onSaveVideoFailed(ERROR_NO_FRAMES));
                return;
            }
            try (OutputStream out = new FileOutputStream(dest)) {
                for (int i = 0; i < kept.size(); i++) {
                    Frames.append(kept.get(i), out);
                    float done = (i + 1f) / kept.size();
                    main.post(() -> listener.onProgressUpdate(done));
                }
            } catch (IOException e) {
                main.post(() -> listener.onSaveVideoFailed(ERROR_IO));
                return;
            }
            main.post(() -> listener.onSaveVideoSuccess(dest));
        }).start();
    }

    public synchronized void destroy() {
        frames = null;
    }
}
