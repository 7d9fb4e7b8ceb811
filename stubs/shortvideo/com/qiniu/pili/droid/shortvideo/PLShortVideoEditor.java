// Stand-in for the short-video SDK's editor (com.qiniu.pili.droid.shortvideo, not served; a codec
// host). Playback only keeps its state and text views are laid over the surface. save() takes the
// source's frames (see Frames), draws each through the chosen filter with the text views shown at
// that time on top, and writes them to the destination as a new video (removing the source unless it
// is to be kept), off the main thread, reporting progress and the outcome on the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PLShortVideoEditor {
    public static final int ERROR_NO_SOURCE = -1, ERROR_IO = -2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final View surface;
    private final Map<View, long[]> timelines = new LinkedHashMap<>();
    private PLVideoEditSetting setting;
    private PLVideoSaveListener listener;
    private PLBuiltinFilter filter;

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

    // Preview playback runs on the device's codec, which this stand-in does not rebuild; the app
    // only ever plays at speed 1, which save() keeps.
    public void setSpeed(double speed) {
    }

    public void startPlayback() {
    }

    public void resumePlayback() {
    }

    public void pausePlayback() {
    }

    public void stopPlayback() {
    }

    /** Length of the source video, 0 when it can't be read. */
    public long getDurationMs() {
        return Frames.durationMs(setting.sourceFilepath);
    }

    /** Lays the view over the video surface. */
    public void addTextView(View view) {
        ViewGroup parent = (ViewGroup) surface.getParent();
        parent.addView(view, parent.indexOfChild(surface) + 1,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        timelines.put(view, new long[]{0, Long.MAX_VALUE});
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
        final PLBuiltinFilter f = filter;
        final Map<Bitmap, long[]> overlays = drawTextViews();
        new Thread(() -> {
            List<Bitmap> frames = Frames.read(s.sourceFilepath);
            if (frames.isEmpty()) {
                main.post(() -> l.onSaveVideoFailed(ERROR_NO_SOURCE));
                return;
            }
            try (OutputStream out = new FileOutputStream(s.destFilepath)) {
                for (int i = 0; i < frames.size(); i++) {
                    Frames.append(render(frames.get(i), f, overlays, i * Frames.STEP_MS), out);
                    float p = (i + 1f) / frames.size();
                    main.post(() -> l.onProgressUpdate(p));
                }
            } catch (IOException e) {
                main.post(() -> l.onSaveVideoFailed(ERROR_IO));
                return;
            }
            if (!s.keepOriginFile) new File(s.sourceFilepath).delete();
            main.post(() -> l.onSaveVideoSuccess(new File(s.destFilepath).getAbsolutePath()));
        }).start();
    }

    /** Each text view as it shows over the surface, at the surface's size, with its timeline. */
    private Map<Bitmap, long[]> drawTextViews() {
        Map<Bitmap, long[]> overlays = new LinkedHashMap<>();
        if (surface.getWidth() == 0 || surface.getHeight() == 0) return overlays;
        for (Map.Entry<View, long[]> e : timelines.entrySet()) {
            View v = e.getKey();
            Bitmap b = Bitmap.createBitmap(surface.getWidth(), surface.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            c.translate(v.getLeft() - surface.getLeft(), v.getTop() - surface.getTop());
            c.concat(v.getMatrix());
            v.draw(c);
            overlays.put(b, e.getValue());
        }
        return overlays;
    }

    private static Bitmap render(Bitmap frame, PLBuiltinFilter filter, Map<Bitmap, long[]> overlays, long t) {
        Bitmap out = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        Paint paint = new Paint();
        if (filter != null) paint.setColorFilter(new ColorMatrixColorFilter(filter.matrix()));
        c.drawBitmap(frame, 0, 0, paint);
        Rect all = new Rect(0, 0, out.getWidth(), out.getHeight());
        for (Map.Entry<Bitmap, long[]> e : overlays.entrySet()) {
            long start = e.getValue()[0], length = e.getValue()[1];
            if (t >= start && t - start < length) c.drawBitmap(e.getKey(), null, all, null);
        }
        return out;
    }
}
