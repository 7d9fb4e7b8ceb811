// Stand-in for the short-video SDK's editor (com.qiniu.pili.droid.shortvideo, not served; a codec
// host). There is no decoder here: playback only keeps its state, text views are laid over the
// surface, and save() writes the source video's bytes to the destination (removing the source unless
// it is to be kept) off the main thread, reporting progress and the outcome on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public class PLShortVideoEditor {
    public static final int ERROR_NO_SOURCE = -1, ERROR_IO = -2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final View surface;
    private final Map<View, long[]> timelines = new HashMap<>();
    private PLVideoEditSetting setting;
    private PLVideoSaveListener listener;
    private PLBuiltinFilter filter;
    private double speed = 1;
    private boolean playing;

    public PLShortVideoEditor(View surface, PLVideoEditSetting setting) {
        this.surface = surface;
        this.setting = setting;
    }

    public void setVideoEditSetting(PLVideoEditSetting setting) {
        this.setting = setting;
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        this.listener = listener;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return PLBuiltinFilter.ALL.clone();
    }

    public void setBuiltinFilter(String name) {
        filter = PLBuiltinFilter.byName(name);
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public void startPlayback() {
        playing = true;
    }

    public void resumePlayback() {
        playing = true;
    }

    public void pausePlayback() {
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
    }

    /** Length of the source video, 0 when it can't be read. */
    public long getDurationMs() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(setting.sourceFilepath);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return d == null ? 0 : Long.parseLong(d);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    /** Lays the view over the video surface. */
    public void addTextView(View view) {
        ViewGroup parent = (ViewGroup) surface.getParent();
        parent.addView(view, parent.indexOfChild(surface) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void removeTextView(View view) {
        timelines.remove(view);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void setViewTimeline(View view, long startMs, long durationMs) {
        timelines.put(view, new long[]{startMs, durationMs});
    }

    public void save() {
        final PLVideoEditSetting s = setting;
        final PLVideoSaveListener l = listener;
        playing = false;
        new Thread(() -> {
            File src = new File(s.sourceFilepath), dest = new File(s.destFilepath);
            if (!src.isFile()) {
                main.post(() -> l.onSaveVideoFailed(ERROR_NO_SOURCE));
                return;
            }
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                byte[] buf = new byte[64 * 1024];
                long done = 0, size = Math.max(1, src.length());
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                    float p = (done += n) / (float) size;
                    main.post(() -> l.onProgressUpdate(p));
                }
            } catch (Exception e) {
                main.post(() -> l.onSaveVideoFailed(ERROR_IO));
                return;
            }
            if (!s.keepOriginFile) src.delete();
            main.post(() -> l.onSaveVideoSuccess(dest.getAbsolutePath()));
        }).start();
    }
}
