/*
 * Trim screen. The source path comes from the Intent, and the trimmer writes to a new time-stamped
 * file under Config.VIDEO_STORAGE_DIR. Choosing a range on the frame strip stores its start and
 * end and seeks the preview to the start. Confirm shows a loading dialog and starts the trim; the
 * save callbacks close the dialog and either return the new path or show the error code. No
 * presenter is used here, so initPresenter is empty.
 */
package com.elrivia.desonapp.ui.album.edit;

import android.content.Intent;

import com.pili.pldroid.player.widget.PLVideoTextureView;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.album.edit.component.VideoFrameListView;
import com.elrivia.desonapp.ui.album.record.component.Config;
import com.elrivia.desonapp.utils.ToastUtil;

/**
 * 视频裁剪页: the range chosen on the frame strip is cut out of the "VIEW_KEYS_11" video into a new
 * file, whose path goes back under "VIEW_KEYS_11" with RESULT_OK.
 */
public class VideoTrimActivity extends BaseActivity implements PLVideoSaveListener {

    private PLVideoTextureView mPreview;
    private PLShortVideoTrimmer mShortVideoTrimmer;
    /**
     * Starts at 0, so without a range choice the trim begins at the start of the video.
     */
    private long mSelectedBeginMs;
    private long mSelectedEndMs;

    @Override
    public void initView() {
        String path = getIntent().getStringExtra("VIEW_KEYS_11");
        // Millisecond timestamps give each trim its own output file, so an earlier result is not
        // overwritten.
        mShortVideoTrimmer = new PLShortVideoTrimmer(this, path, Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + "_trimmed.mp4");
        // The whole video until a range is chosen.
        mSelectedEndMs = mShortVideoTrimmer.getSrcDurationMs();
        mPreview = findViewById(R.id.preview);
        mPreview.setVideoPath(path);
        mPreview.start();
        VideoFrameListView framesView = findViewById(R.id.video_frames_view);
        framesView.setOnVideoRangeChangedListener((startMs, endMs) -> {
            mSelectedBeginMs = startMs;
            mSelectedEndMs = endMs;
            // The preview jumps to the new start, so playback shows where the cut begins.
            mPreview.seekTo(startMs);
        });
        // Set after the range listener, so a range reported during setup is already captured.
        framesView.setTrimmer(mShortVideoTrimmer);
        findViewById(R.id.iv_cancel).setOnClickListener(v -> finish());
        findViewById(R.id.iv_confirm).setOnClickListener(v -> {
            LoadingDialog.showDialogForLoading(this, getString(R.string.loading_saving), false);
            // Runs asynchronously; this activity is the listener that receives success, failure or
            // cancel.
            mShortVideoTrimmer.trim(mSelectedBeginMs, mSelectedEndMs, PLShortVideoTrimmer.TRIM_MODE.FAST, this);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Playback is stopped and the trimmer released in onDestroy, after the base class has
        // cleared its handler work.
        mPreview.stopPlayback();
        mShortVideoTrimmer.destroy();
    }

    @Override
    public void onSaveVideoSuccess(String path) {
        // The dialog, setResult and finish run on the UI thread through runOnUiThread.
        runOnUiThread(() -> {
            LoadingDialog.cancelDialogForLoading();
            // The result reuses the key "VIEW_KEYS_11" under which the source path arrived, now
            // holding the trimmed file.
            setResult(RESULT_OK, new Intent().putExtra("VIEW_KEYS_11", path));
            finish();
        });
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        runOnUiThread(() -> {
            LoadingDialog.cancelDialogForLoading();
            // The numeric code is appended to the failure text so that it shows in the toast.
            ToastUtil.showShort(mContext, getString(R.string.toast_save_video_failure) + errorCode);
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        runOnUiThread(LoadingDialog::cancelDialogForLoading);
    }

    @Override
    public void onProgressUpdate(float percentage) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_trim;
    }

    @Override
    public void initPresenter() {

    }
}
