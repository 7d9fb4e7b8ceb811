// Stand-in for the short-video SDK's recorder (com.qiniu.pili.droid.shortvideo, not served; a camera
// and codec host). There is no camera here: a frame is the preview view drawn at the encoding size
// through the chosen filter (mirrored for the front camera). Each section is cached in the cache dir
// as a Motion-JPEG stream, one frame per Frames.STEP_MS of its length (the recording is cut at the
// length limit); concatSections joins them into the video file off the main thread and reports on
// the main thread.
package com.qiniu.pili.droid.shortvideo;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class PLShortVideoRecorder {
    public static final int ERROR_NO_SECTIONS = -1, ERROR_IO = -2;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<File> sections = new ArrayList<>();
    private final List<Long> durations = new ArrayList<>();
    private View preview;
    private PLCameraSetting camera;
    private PLVideoEncodeSetting encode;
    private PLRecordSetting record;
    private PLBuiltinFilter filter;
    private double speed = 1;
    private boolean resumed;
    private long sectionStart = -1;

    public boolean prepare(View preview, PLCameraSetting camera, PLMicrophoneSetting microphone, PLVideoEncodeSetting encode,
                           PLAudioEncodeSetting audio, PLFaceBeautySetting beauty, PLRecordSetting record) {
        // The microphone, audio and beauty settings are dropped here, so unlike the SDK no sound
        // is recorded and no face beauty is applied.
        this.preview = preview;
        this.camera = camera;
        this.encode = encode;
        this.record = record;
        return true;
    }

    public void setRecordSpeed(double speed) {
        this.speed = speed;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return PLBuiltinFilter.ALL.clone();
    }

    public void setBuiltinFilter(String name) {
        filter = PLBuiltinFilter.byName(name);
    }

    public void switchCamera() {
        camera.cameraId = camera.cameraId == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK
                ? PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT : PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_BACK;
    }

    public void resume() {
        resumed = preview != null;
    }

    public void pause() {
        endSection();
        resumed = false;
    }

    public void destroy() {
        pause();
        deleteAllSections();
        preview = null;
    }

    public synchronized boolean beginSection() {
        long total = 0;
        for (long d : durations) total += d;
        if (!resumed || sectionStart >= 0 || total >= record.maxRecordDuration) return false;
        File dir = record.videoCacheDir != null ? new File(record.videoCacheDir) : preview.getContext().getCacheDir();
        File section = new File(dir, "section_" + System.nanoTime() + ".mjpeg");
        if (!dir.isDirectory() && !dir.mkdirs() || !appendFrame(section)) return false;
        sections.add(section);
        sectionStart = SystemClock.elapsedRealtime();
        return true;
    }

    public synchronized boolean endSection() {
        if (sectionStart < 0) return false;
        long total = 0;
        for (long d : durations) total += d;
        long length = Math.min((long) ((SystemClock.elapsedRealtime() - sectionStart) / speed), record.maxRecordDuration - total);
        durations.add(length);
        sectionStart = -1;
        for (long t = Frames.STEP_MS; t < length; t += Frames.STEP_MS) appendFrame(sections.get(sections.size() - 1));
        return true;
    }

    public synchronized boolean deleteLastSection() {
        if (sectionStart >= 0 || sections.isEmpty()) return false;
        sections.remove(sections.size() - 1).delete();
        durations.remove(durations.size() - 1);
        return true;
    }

    public synchronized boolean deleteAllSections() {
        if (sectionStart >= 0) return false;
        for (File f : sections) f.delete();
        sections.clear();
        durations.clear();
        return true;
    }

    public void concatSections(PLVideoSaveListener listener) {
        final List<File> parts;
        synchronized (this) {
            parts = new ArrayList<>(sections);
        }
        final String path = record.videoFilepath;
        new Thread(() -> {
            if (parts.isEmpty()) {
                main.post(() -> listener.onSaveVideoFailed(ERROR_NO_SECTIONS));
                return;
            }
            try (OutputStream out = new FileOutputStream(path)) {
                for (int i = 0; i < parts.size(); i++) {
                    Files.copy(parts.get(i).toPath(), out);
                    float done = (i + 1f) / parts.size();
                    main.post(() -> listener.onProgressUpdate(done));
                }
                main.post(() -> listener.onSaveVideoSuccess(path));
            } catch (IOException e) {
                main.post(() -> listener.onSaveVideoFailed(ERROR_IO));
            }
        }).start();
    }

    /** The frame is taken now; the listener gets it on a worker thread. */
    public void captureFrame(PLCaptureFrameListener listener, boolean sameSizeAsRaw) {
        // sameSizeAsRaw is ignored: the frame always comes at the encoding size, where the SDK
        // gives a frame at the raw camera size when it is true.
        Bitmap frame = resumed ? frame() : null;
        new Thread(() -> listener.onFrameCaptured(frame == null ? null : new PLVideoFrame(frame))).start();
    }

    private boolean appendFrame(File section) {
        try (OutputStream out = new FileOutputStream(section, true)) {
            return frame().compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            return false;
        }
    }

    private Bitmap frame() {
        int w = encode.sizeLevel.width, h = encode.sizeLevel.height;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        if (filter != null) paint.setColorFilter(new ColorMatrixColorFilter(filter.matrix()));
        canvas.saveLayer(null, paint);
        if (camera.cameraId == PLCameraSetting.CAMERA_FACING_ID.CAMERA_FACING_FRONT) canvas.scale(-1, 1, w / 2f, h / 2f);
        if (preview.getWidth() > 0 && preview.getHeight() > 0) {
            canvas.scale((float) w / preview.getWidth(), (float) h / preview.getHeight());
            preview.draw(canvas);
        }
        canvas.restore();
        return bitmap;
    }
}
