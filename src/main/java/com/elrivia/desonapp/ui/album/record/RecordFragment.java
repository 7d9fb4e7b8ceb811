/*
 * Runs the camera screen: a GL preview from the short-video recorder either records a clip while
 * the round button is held or grabs one still frame on a tap. initView builds the recorder
 * (initRecorder) before the filter strip (initShowFilterView), because the strip lists the
 * recorder's built-in filters. A finished clip is joined from its sections and reaches
 * onSaveVideoSuccess through this class's PLVideoSaveListener role, then opens the video editor. A
 * captured frame is saved as a JPEG and opens the image editor. Both editors receive the
 * "VIEW_KEYS_9" value read from the fragment arguments.
 */
package com.elrivia.desonapp.ui.album.record;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.qiniu.pili.droid.shortvideo.PLAudioEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLCameraSetting;
import com.qiniu.pili.droid.shortvideo.PLCaptureFrameListener;
import com.qiniu.pili.droid.shortvideo.PLFaceBeautySetting;
import com.qiniu.pili.droid.shortvideo.PLMicrophoneSetting;
import com.qiniu.pili.droid.shortvideo.PLRecordSetting;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoFrame;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.ui.album.AlbumMainActivity;
import com.elrivia.desonapp.ui.album.album.EditImageActivity;
import com.elrivia.desonapp.ui.album.edit.EditVideoActivity;
import com.elrivia.desonapp.ui.album.edit.component.FilterItemAdapter;
import com.elrivia.desonapp.ui.album.edit.component.OnShowFilterViewListener;
import com.elrivia.desonapp.ui.album.record.component.Config;
import com.elrivia.desonapp.ui.album.tools.CircleButtonView;
import com.elrivia.desonapp.ui.album.tools.ViewOperator;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.DrawableCenterTextView;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 拍摄界面
 */

public class RecordFragment extends BaseFragment implements PLVideoSaveListener {
    /**
     * Values for mMode; switchMode tells btnRecord whether RECORD is active.
     */
    public static final int RECORD = 0x00;// 录像
    public static final int TAKE_PICTURE = 0x01;// 拍照

    @BindView(R.id.gl_surface)
    GLSurfaceView mGLSurfaceView;

    @BindView(R.id.c_btn_record)
    public CircleButtonView btnRecord;

    @BindView(R.id.dtv_camera_filter)
    DrawableCenterTextView dtvFilter;
    @BindView(R.id.dtv_camera_flip)
    DrawableCenterTextView dtvFlip;
    @BindView(R.id.dtv_camera_text)
    DrawableCenterTextView dtvText;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;


    @BindView(R.id.filter_view)
    View filterView;
    @BindView(R.id.controller)
    View viewController;

    private FilterItemAdapter mFilterItemAdapter;

    private PLShortVideoRecorder mShortVideoRecorder;
    private PLRecordSetting recordSetting;

    /**
     * Starts at 0, which equals RECORD, so a fresh fragment records until switchMode says
     * otherwise.
     */
    private int mMode;// 录制、拍照
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Read from the "VIEW_KEYS_9" argument and forwarded unchanged to both editors; it stays 0
     * when there are no arguments and is -1 when the key is missing.
     */
    private int type;

    public void setShowFilterViewListener(OnShowFilterViewListener showFilterViewListener) {
        mShowFilterViewListener = showFilterViewListener;
    }


    public int getMode() {
        return mMode;
    }

    // 切换录制、拍照
    public void switchMode(int mode) {
        mMode = mode;
        if (btnRecord != null) {
            btnRecord.setRecord(mode == RECORD);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Must run before resume, pause, switchCamera or the filter list touch mShortVideoRecorder,
     * because none of those calls checks for null.
     */
    private void initRecorder() {
        mShortVideoRecorder = new PLShortVideoRecorder();

        PLCameraSetting cameraSetting = new PLCameraSetting();
        cameraSetting.setCameraId(Config.CAMERA_ID);
        cameraSetting.setCameraPreviewSizeRatio(Config.PREVIEW_SIZE_RATIO);
        cameraSetting.setCameraPreviewSizeLevel(Config.PREVIEW_SIZE_LEVEL);

        PLMicrophoneSetting microphoneSetting = new PLMicrophoneSetting();

        PLVideoEncodeSetting videoEncodeSetting = new PLVideoEncodeSetting(mContext);
        videoEncodeSetting.setEncodingSizeLevel(Config.SIZE_LEVEL); //设置录制视频尺寸
        // 8 * 1024 * 1000 = 8,192,000 bits per second.
        videoEncodeSetting.setEncodingBitrate(8 * 1024 * 1000); // 8Mbps
        videoEncodeSetting.setEncodingFps(60);
        videoEncodeSetting.setHWCodecEnabled(true);


        PLAudioEncodeSetting audioEncodeSetting = new PLAudioEncodeSetting();
        audioEncodeSetting.setHWCodecEnabled(true);

        PLFaceBeautySetting faceBeautySetting = new PLFaceBeautySetting(0f, 0f, 0f);


        recordSetting = new PLRecordSetting();
        // 15 * 1000 ms = 15 s, the same limit that initView gives btnRecord through setMaxTime.
        recordSetting.setMaxRecordDuration(15 * 1000);
        recordSetting.setVideoCacheDir(Config.CACHE_PATH);
        // Each saved recording gets the next file name in onSaveVideoSuccess.
        recordSetting.setVideoFilepath(Config.SAVE_PATH+System.currentTimeMillis()+"_record.mp4");

        // Binds the preview to mGLSurfaceView with every setting built above; recordSetting is
        // kept as a field so onSaveVideoSuccess can change the output path later.
        mShortVideoRecorder.prepare(mGLSurfaceView,
                cameraSetting,
                microphoneSetting,
                videoEncodeSetting,
                audioEncodeSetting,
                faceBeautySetting,
                recordSetting);
        mShortVideoRecorder.setRecordSpeed(1);

    }


    @Override
    protected void initView() {
        // Arguments are optional: without them type keeps its default of 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt("VIEW_KEYS_9", -1);
        }
        if (mMode != RECORD) {
            btnRecord.setRecord(false);
        }
        // Adds the status bar height to the top padding only, so the cancel label sits below the
        // status bar and keeps its original padding on the other sides.
        int padding = tvCancel.getPaddingStart();
        tvCancel.setPadding(padding, StatusBarUtil.getStatusBarHeight(requireActivity()) + padding, padding, padding);
        dtvFlip.setVisibility(View.VISIBLE);
        dtvFilter.setVisibility(View.VISIBLE);
        // Has to come before initShowFilterView, which calls
        // mShortVideoRecorder.getBuiltinFilterList().
        initRecorder();
        btnRecord.setmSmallCircleId(R.color.video_inner_circle);
        btnRecord.setmBigCircleColorId(R.color.video_out_circle);
        btnRecord.setmInnerSquareId(R.color.white);
        btnRecord.setmProgressCircleId(R.color.video_progress);
        btnRecord.setmProgressW(8);
        btnRecord.setOnStatusChangeListener(new CircleButtonView.OnButtonStatusChangeListener() {
            @Override
            public void onPause() {

            }

            @Override
            public void onStart() {
                if (mShortVideoRecorder != null) {
                    mShortVideoRecorder.beginSection();
                } else {
                    btnRecord.stop();
                }
            }

            @Override
            public void onCancel() {
                if (mShortVideoRecorder != null) {
                    mShortVideoRecorder.endSection();
                    mShortVideoRecorder.deleteLastSection();
                }
            }

            @Override
            public void onFinish() {
                if (mShortVideoRecorder != null) {
                    mShortVideoRecorder.endSection();
                    mShortVideoRecorder.concatSections(RecordFragment.this);
                }
            }

            @Override
            public void onClick() {
                if (mShortVideoRecorder != null) {
                    mShortVideoRecorder.captureFrame(new PLCaptureFrameListener() {
                        @Override
                        public void onFrameCaptured(PLVideoFrame capturedFrame) {
                            if (capturedFrame == null) {
                                return;
                            }
                            try {
                                // Each picture gets a unique name from the current time in
                                // milliseconds under VIDEO_STORAGE_DIR.
                                final String picturePath = Config.VIDEO_STORAGE_DIR + System.currentTimeMillis()+"_picture.jpg";
                                FileOutputStream fos = new FileOutputStream(picturePath);
                                // JPEG at quality 80 out of 100.
                                capturedFrame.toBitmap().compress(Bitmap.CompressFormat.JPEG, 80, fos);
                                fos.close();
                                // The listener is not assumed to run on the UI thread, so the
                                // editor is started through runOnUiThread.
                                requireActivity().runOnUiThread(() -> {
                                    Intent intent = new Intent(mContext, EditImageActivity.class);
                                    ArrayList<String> mImagePathList = new ArrayList<>();
                                    mImagePathList.add(picturePath);
                                    intent.putStringArrayListExtra("VIEW_KEYS_10", mImagePathList);
                                    intent.putExtra("VIEW_KEYS_9", type);
                                    // Started from the activity, not the fragment, so request code
                                    // 85 comes back to the activity's onActivityResult.
                                    RecordFragment.this.requireActivity().startActivityForResult(intent, 85);
                                });
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }, true);
                }
            }

        });
        btnRecord.setMaxTime(15 * 1000);
        initShowFilterView();
    }

    /**
     * Fits the picture inside the screen area below the status bar while keeping its aspect ratio.
     * For example, a 3000x4000 photo (ratio 0.75) on a 1080x1920 area (ratio 0.5625) is wider than
     * the screen, so it gets width 1080 and height 1080 / 0.75 = 1440.
     */
    private void showPicture(String picturePath) {
        Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
        float picRatio = bitmap.getWidth() * 1f / bitmap.getHeight();
        int screenWidth = StatusBarUtil.getScreenWidth(requireActivity());
        int screenHeight = StatusBarUtil.getScreenHeight(requireActivity()) - StatusBarUtil.getStatusBarHeight(requireContext());
        float screenRatio = screenWidth * 1f / screenHeight;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPicture.getLayoutParams();
        if (picRatio > screenRatio) {
            params.width = screenWidth;
            params.height = (int)(screenWidth / picRatio);
        } else {
            params.height = screenHeight;
            params.width = (int) (screenHeight * picRatio);
        }
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        Log.e("tag", "bitmap-width:" + bitmap.getWidth() + ",bitmap-height:" + bitmap.getHeight());
        Log.e("tag", "picRatio=" + picRatio + ",screenRatio=" + screenRatio + ",height:" + params.height + ",width:" + params.width);
        // The size is worked out on the calling thread; the view changes are posted to the UI
        // thread.
        requireActivity().runOnUiThread(() -> {
            ivPicture.setImageBitmap(bitmap);
            ivPicture.setLayoutParams(params);
            // Hides the preview and controls so that only the still, cancel and confirm are
            // visible; cancelShowPicture reverses this.
            mGLSurfaceView.setVisibility(View.GONE);
            viewController.setVisibility(View.GONE);
            btnRecord.setVisibility(View.GONE);
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setOnClickListener(v -> cancelShowPicture());
            tvConfirm.setVisibility(View.VISIBLE);
            tvConfirm.setOnClickListener(v -> {
                // Confirm only projects the picture when mMode is 4, which is neither RECORD nor
                // TAKE_PICTURE.
                if(mMode == 4){
                    setProjection(picturePath, false);
                }
            });
            ivPicture.setVisibility(View.VISIBLE);
            if(onShowImageListener != null){
                onShowImageListener.onShow();
            }
        });
    }

    /**
     * Casts the host to AlbumMainActivity, so it throws ClassCastException under any other
     * activity.
     */
    private void setProjection(String picturePath,boolean isLocal) {
        ((AlbumMainActivity)requireActivity()).onProjection2Screen(picturePath,isLocal);
    }

    private OnShowImageListener onShowImageListener;
    public void setOnShowImageListener(OnShowImageListener listener){
        onShowImageListener = listener;
    }

    /**
     * onShow fires once the still is displayed, and onCancel fires when cancelShowPicture returns
     * to the camera.
     */
    public interface OnShowImageListener{
        void onShow();
        void onCancel();
    }
    /**
     * Restores the visibility that showPicture changed; it does not clear the bitmap from
     * ivPicture.
     */
    public void cancelShowPicture(){
        ivPicture.setVisibility(View.GONE);
        tvConfirm.setVisibility(View.GONE);
        tvCancel.setVisibility(View.GONE);
        btnRecord.setVisibility(View.VISIBLE);
        viewController.setVisibility(View.VISIBLE);
        mGLSurfaceView.setVisibility(View.VISIBLE);
        if(onShowImageListener != null){
            onShowImageListener.onCancel();
        }
    }

    @OnClick({R.id.dtv_camera_filter, R.id.dtv_camera_flip, R.id.dtv_camera_text})
    void onClickController(View view) {
        // Flipping the camera uses mShortVideoRecorder without a null check.
        if (view.getId() == R.id.dtv_camera_flip) {// 旋转摄像头
            mShortVideoRecorder.switchCamera();
        } else if (view.getId() == R.id.dtv_camera_filter) {// 打开滤镜
            onShowFilter(true);
        } else if (view.getId() == R.id.dtv_camera_text) {

        }
    }

    /**
     * Acts only on finger-up: a touch anywhere on the content layout closes the filter strip if it
     * is open.
     */
    @OnTouch(R.id.content_layout)
    void onTouchMainLayout(MotionEvent ev, View v) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            if (filterView != null && filterView.getVisibility() == View.VISIBLE) {
                onShowFilter(false);
            }
        }
    }

    private OnShowFilterViewListener mShowFilterViewListener;

    /**
     * Notifies the listener first, then swaps visibility with animations: the filter strip and the
     * record button, filter and flip controls move in opposite directions; dtvText is not
     * animated.
     */
    private void onShowFilter(boolean isShow) {
        if (isShow) {
            if (mShowFilterViewListener != null) {
                mShowFilterViewListener.onShow(true);
            }
            ViewOperator.startAppearAnimY(filterView);
            ViewOperator.startDisappearAnimY(btnRecord);
            ViewOperator.startDisappearAnimRight(dtvFilter);
            ViewOperator.startDisappearAnimRight(dtvFlip);
        } else {
            if (mShowFilterViewListener != null) {
                mShowFilterViewListener.onShow(false);
            }
            ViewOperator.startDisappearAnimY(filterView);
            ViewOperator.startAppearAnimY(btnRecord);
            ViewOperator.startAppearAnimRight(dtvFilter);
            ViewOperator.startAppearAnimRight(dtvFlip);
        }
    }

    private void initShowFilterView() {
        // Looks the strip up again from rootView, replacing the bound view with the one found by
        // the same id.
        filterView = rootView.findViewById(R.id.filter_view);
        RecyclerView rvFilters = filterView.findViewById(R.id.rv_camera_filters);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFilters.setLayoutManager(mLayoutManager);
        // Filters and their display names go in as two separate lists, the first from the recorder
        // and the second from the built_in_filters string array.
        mFilterItemAdapter = new FilterItemAdapter(
                getContext(),
                new ArrayList<>(Arrays.asList(mShortVideoRecorder.getBuiltinFilterList())),
                new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.built_in_filters))) // 设置滤镜名字显示
        );
        // Choosing a filter applies it to the live preview straight away.
        mFilterItemAdapter.setOnFilterSelectListener((filter, name) -> {
            if (mShortVideoRecorder != null) {
                mShortVideoRecorder.setBuiltinFilter(filter);
            }
        });
        rvFilters.setAdapter(mFilterItemAdapter);
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_video_record;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("onResume","onResume");
        // Depends on initView having created the recorder, since there is no null check.
        mShortVideoRecorder.resume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("onHiddenChanged","hidden:"+hidden);
        // While hidden, the preview is paused and a recording in progress is stopped, with every
        // section deleted, so a partial clip is never kept.
        if(hidden){
            mShortVideoRecorder.pause();
            if(btnRecord.isRecording()){
                btnRecord.stop();
                mShortVideoRecorder.endSection();
                mShortVideoRecorder.deleteAllSections();
            }
        }else{
            mShortVideoRecorder.resume();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen cancels a recording in progress on the button before the preview is
        // paused.
        if(btnRecord.isRecording()){
            btnRecord.cancel();
        }
        mShortVideoRecorder.pause();
        Log.e("pause","pause");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the recorder when the fragment is destroyed.
        mShortVideoRecorder.destroy();
    }

    @Override
    public void onSaveVideoSuccess(String path) {
        // Passes the joined clip's path to the video editor as "VIEW_KEYS_11", along with type.
        Intent intent = new Intent(mContext, EditVideoActivity.class);
        intent.putExtra("VIEW_KEYS_11", path);
        intent.putExtra("VIEW_KEYS_9", type);
        Log.e("mode", "" + mMode);
        startActivity(intent);
        btnRecord.reset();
        // The next hold starts from no sections, into a new file; this one is the editor's.
        mShortVideoRecorder.deleteAllSections();
        recordSetting.setVideoFilepath(Config.SAVE_PATH+System.currentTimeMillis()+"_record.mp4");
    }

    @Override
    public void onSaveVideoFailed(int errorCode) {
        // The recorder's numeric error code is appended to the failure text.
        ToastUtil.showShort(mContext, getString(R.string.toast_save_video_failure) + errorCode);
    }

    @Override
    public void onSaveVideoCanceled() {

    }

    @Override
    public void onProgressUpdate(float percentage) {

    }

    @Override
    public void initPresenter() {

    }
}
