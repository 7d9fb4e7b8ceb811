/*
 * Previews the video named by the "VIEW_KEYS_11" extra in a PLShortVideoEditor drawn on a GL
 * surface, and lets the user apply built-in filters, add text stickers, trim through
 * VideoTrimActivity, and save the result to a new file. onCreate checks the path before building
 * the editor, and the filter panel needs that editor to exist. isPlaying decides whether a play
 * tap starts or resumes playback. A surface tap either closes the filter panel or pauses. Save
 * results come back through the PLVideoSaveListener callbacks, which hand the output path to
 * ProjectionHandler when type is 4, or otherwise post a VideoSaveEvent and close the page.
 */
package com.elrivia.desonapp.ui.album.edit;

import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.event.MessageWrap;
import com.elrivia.desonapp.event.VideoSaveEvent;
import com.elrivia.desonapp.hardware.screen.ProjectionHandler;
import com.elrivia.desonapp.ui.album.edit.component.ColorItemAdapter;
import com.elrivia.desonapp.ui.album.edit.component.FilterItemAdapter;
import com.elrivia.desonapp.ui.album.edit.component.layer.OnStickerOperateListener;
import com.elrivia.desonapp.ui.album.edit.component.layer.StickerTextView;
import com.elrivia.desonapp.ui.album.record.component.Config;
import com.elrivia.desonapp.ui.album.tools.ViewOperator;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 视频编辑页
 * <p>
 * 1.filter
 * 2.cut
 * 3.stickers
 */
public class EditVideoActivity extends BaseActivity implements PLVideoSaveListener {

    /**
     * The editor renders into this surface, and taps on it go to tapPlay's pause or dismiss
     * branch.
     */
    @BindView(R.id.gl_surface)
    GLSurfaceView mSurfaceView;

    @BindView(R.id.dtv_camera_flip)
    DrawableCenterTextView dtvFlip;

    @BindView(R.id.iv_play)
    ImageView ivPlay;

    @BindView(R.id.tv_rerecord)
    TextView tvRerecord;

    @BindView(R.id.dtv_camera_text)
    DrawableCenterTextView dtvText;

    @BindView(R.id.dtv_camera_filter)
    DrawableCenterTextView dtvFilter;

    @BindView(R.id.dtv_camera_cut)
    DrawableCenterTextView dtvCut;

    @BindView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * onActivityResult checks this code to pick out the trim screen's result.
     */
    private static final int REQUEST_TRIM_CODE = 0X01;
    /**
     * The "VIEW_KEYS_14" extra is compared with this value to decide whether rerecording deletes
     * the video file.
     */
    public static final int MODE_EDIT = 1;
    public static final int MODE_PUBLISH = 2;
    /**
     * Sticker tags: ADD marks a sticker created from the text button, and EDIT marks one the user
     * has selected. The hide-panel button removes only ADD-tagged stickers.
     */
    private static final String ADD = "add";
    private static final String EDIT = "edit";

    /**
     * Read from "VIEW_KEYS_9" in initView, or -1 when that extra is absent. A value of 4 relabels
     * the complete button and sends the saved video to projection instead of posting an event.
     */
    private int type;

    private FilterItemAdapter mFilterItemAdapter;
    /**
     * Holds the built-in filter name passed to setBuiltinFilter, taken from the "VIEW_KEYS_15"
     * extra or from a filter list tap.
     */
    private String mCurrentFilterName;
    /**
     * onActivityResult replaces this with the trimmed file's path, so later trims, saves and
     * rerecord deletion act on the trimmed file.
     */
    private String mPath;      //原始路径
    View filterView;   //滤镜面板
    private boolean isPlaying; // playback started and not stopped since
    private PLShortVideoEditor mShortVideoEditor; //短视频编辑器

    /**
     * The sticker the text panel acts on, set when a sticker is added or selected.
     */
    private StickerTextView mCurrentSticker;
    private View textColorView;
    /**
     * Holds confirmed stickers without duplicates. A sticker's delete action removes it from here.
     */
    private ArrayList<StickerTextView> textViews;
    private EditText etText;
    /**
     * Starts as R.color.text1. Each new sticker gets this colour, and the colour grid updates it.
     */
    private int mCurrentColor;

    /**
     * Created on the first successful save with type 4, then reused for later saves.
     */
    private ProjectionHandler<EditVideoActivity> mProjectionHandler;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before the early finish below, and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        mPath = getIntent().getStringExtra("VIEW_KEYS_11");
        Log.e("mPath", String.valueOf(mPath));
        // String.valueOf turns a null path into "null" so File can be built, but the isEmpty check
        // below still rejects it.
        File file = new File(String.valueOf(mPath));
        // Rejects an empty path or one that is not an existing regular file, showing a toast and
        // closing before the editor or panels are built.
        if (TextUtils.isEmpty(mPath) || !file.exists() || !file.isFile()) {
            ToastUtil.showLong(mContext, getString(R.string.toast_video_not_exist));
            finish();
            return;
        }
        StatusBarUtil.hideNavigationButton(this);
        // Must come before initShowFilterView, which reads
        // mShortVideoEditor.getBuiltinFilterList().
        initVideoEditor();
        initShowFilterView();
        initTextColorView();
        // A preset filter from the intent is applied only after the editor exists.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("VIEW_KEYS_15"))) {
            mCurrentFilterName = getIntent().getStringExtra("VIEW_KEYS_15");
            mShortVideoEditor.setBuiltinFilter(mCurrentFilterName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Simulates a play-button tap. The first resume starts playback, and later resumes
        // continue it because isPlaying is still set.
        tapPlay(ivPlay);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Goes through the surface-tap path: with the filter panel hidden this pauses playback and
        // shows the play button; with it shown it hides the panel and playback is paused here.
        boolean panelShown = filterView.getVisibility() == View.VISIBLE;
        tapPlay(mSurfaceView);
        if (panelShown && mShortVideoEditor != null) {
            mShortVideoEditor.pausePlayback();
            ivPlay.setVisibility(View.VISIBLE);
        }
    }

    private void initVideoEditor() {
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(mPath);
        // Output is named from the current millisecond time, as Config.VIDEO_STORAGE_DIR +
        // "<millis>_edited.mp4". Keeping the origin file leaves the source untouched.
        setting.setDestFilepath(Config.VIDEO_STORAGE_DIR + System.currentTimeMillis() + "_edited.mp4");
        setting.setKeepOriginFile(true);
        // The first call builds the editor on the surface and registers this activity for save
        // callbacks. Later calls, after a trim, only swap the setting on the same editor.
        if (mShortVideoEditor == null) {
            mShortVideoEditor = new PLShortVideoEditor(mSurfaceView, setting);
            mShortVideoEditor.setVideoSaveListener(this);
        } else {
            mShortVideoEditor.setVideoEditSetting(setting);
        }
    }


    @OnClick({R.id.tv_complete, R.id.tv_rerecord})
    void tapTopButtons(View view) {
        // Both top buttons share this handler and are told apart by view id.
        if (view.getId() == R.id.tv_complete) {
            //完成
            save();
        } else if (view.getId() == R.id.tv_rerecord) {
            //重新录制
            File file = new File(mPath);
            // mPath may already point at the trimmed file here, so that file is the one deleted. A
            // video picked from the album (edit mode) is the user's own and is kept.
            if (file.exists() && getIntent().getIntExtra("VIEW_KEYS_14", 0) != MODE_EDIT) {
                //不保存 删除原始视频
                file.delete();
            }
            // The page closes whether or not the file was deleted.
            finish();
        }
    }

    /**
     * 获取投屏完成的通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectionMsg(MessageWrap msg) {
        // Only the exact "projection_finished" message closes the page. It is delivered on the
        // main thread, so finish runs there.
        if (TextUtils.equals(msg.message, "projection_finished")) {
            finish();
        }
    }

    @OnClick({R.id.dtv_camera_filter, R.id.dtv_camera_cut, R.id.dtv_camera_text})
    void onTapController(View view) {
        // The filter button opens its panel only when the panel is hidden. If it is already shown,
        // none of the branches match and the tap does nothing.
        if (view.getId() == R.id.dtv_camera_filter && filterView.getVisibility() == View.GONE) {
            //滤镜
            ViewOperator.startAppearAnimY(filterView);
        } else if (view.getId() == R.id.dtv_camera_text) {
            //文字
            if (textColorView.getVisibility() == View.GONE) {
                // A new sticker is added only while the text panel is hidden, so each panel
                // session edits at most one new sticker.
                addStickerTextView();
                showTextColorView();
            }
        } else if (view.getId() == R.id.dtv_camera_cut) {
            //裁剪
            Intent intent = new Intent(mContext, VideoTrimActivity.class);
            // The current path is passed on, so a second trim works on the already trimmed file.
            intent.putExtra("VIEW_KEYS_11", mPath);
            startActivityForResult(intent, REQUEST_TRIM_CODE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful trim that returns data replaces the video. A cancelled trim leaves the
        // current one untouched.
        if (requestCode == REQUEST_TRIM_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                String newPath = data.getStringExtra("VIEW_KEYS_11");
                mPath = newPath;
                //关闭原有播放
                mShortVideoEditor.stopPlayback();
                isPlaying = false;
                initVideoEditor();
                // Passes the surface view, so this hides the filter panel if it is open, or else
                // pauses and shows the play button for the user to start the trimmed video.
                tapPlay(mSurfaceView);
            }
        }
    }

    @OnClick({R.id.iv_play, R.id.gl_surface})
    void tapPlay(View view) {
        // The play button starts or resumes playback. Any other caller, such as a surface tap,
        // takes the dismiss or pause branch.
        if (view.getId() == R.id.iv_play) {
            //播放
            if (mShortVideoEditor != null) {
                ivPlay.setVisibility(View.GONE);
                // isPlaying stays set from the first start until playback is stopped, so tapping
                // play after a pause resumes it.
                if (!isPlaying) {
                    isPlaying = true;
                    mShortVideoEditor.startPlayback();
                } else {
                    mShortVideoEditor.resumePlayback();
                }
            }
        } else {
            // While the filter panel is open, a surface tap only closes it and playback continues.
            if (filterView.getVisibility() == View.VISIBLE) {
                //隐藏滤镜面板
                ViewOperator.startDisappearAnimY(filterView);
            } else {
                //暂停预览
                if (mShortVideoEditor != null) {
                    mShortVideoEditor.pausePlayback();
                    ivPlay.setVisibility(View.VISIBLE);
                }
            }
        }


    }


    @Override
    public void initView() {
        type = getIntent().getIntExtra("VIEW_KEYS_9", -1);
        if (type == 4) {
            tvComplete.setText(getString(R.string.projection));
        }
        dtvFilter.setVisibility(View.VISIBLE);
        dtvText.setVisibility(View.VISIBLE);
        dtvCut.setVisibility(View.VISIBLE);

        // The top margin is the status bar height plus 15dp. For example, a 60px status bar and
        // dp2px(15) of 45px give 105px, which keeps the rerecord button clear of the status bar.
        int statusBarH = StatusBarUtil.getStatusBarHeight(this);
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) tvRerecord.getLayoutParams();
        lp.setMargins(0, statusBarH + DisplayUtils.dp2px(this, 15.0F), 0, 0);
    }


    /**
     * 保存
     */
    private void save() {
        if (mShortVideoEditor != null) {
            // Shows the saving dialog. onSaveVideoSuccess or onSaveVideoFailed closes it.
            runOnUiThread(() -> LoadingDialog.showDialogForLoading(EditVideoActivity.this, getString(R.string.loading_saving), false));
            // Speed is reset to 1.0 before saving, so the output plays at normal speed.
            mShortVideoEditor.setSpeed(1.0);
            mShortVideoEditor.save();
        } else {
            ToastUtil.showLong(mContext, getString(R.string.toast_error));
        }

    }


    /**
     * 滤镜
     */
    private void initShowFilterView() {
        filterView = findViewById(R.id.filter_view);
        RecyclerView recyclerView = (RecyclerView) filterView.findViewById(R.id.rv_camera_filters);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the editor's built-in filter names and the display names from
        // R.array.built_in_filters as two lists.
        mFilterItemAdapter = new FilterItemAdapter(this, new ArrayList<>(Arrays.asList(mShortVideoEditor.getBuiltinFilterList()))
                , new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.built_in_filters))));
        mFilterItemAdapter.setOnFilterSelectListener((selectedPos, which) -> {
            // The first callback argument is the filter name that is handed straight to
            // setBuiltinFilter.
            mCurrentFilterName = selectedPos;
            if (mShortVideoEditor != null) {
                mShortVideoEditor.setBuiltinFilter(mCurrentFilterName);
            }

        });
        recyclerView.setAdapter(mFilterItemAdapter);
    }

    private void showTextColorView() {
        ViewOperator.startAppearAnimY(textColorView);
        // While the text panel is open, the play button is made invisible and disabled, and its Z
        // is lowered. hideTextColorView raises it back to 100.
        ivPlay.setAlpha(0f);
        ivPlay.setEnabled(false);
        ivPlay.setTranslationZ(0);
    }


    private void hideTextColorView() {
        ViewOperator.startDisappearAnimY(textColorView);
        ivPlay.setAlpha(1f);
        ivPlay.setEnabled(true);
        // Editing is switched off before the edit box is reset to "Desonapp", so afterTextChanged
        // does not copy that default text onto the sticker.
        mCurrentSticker.setEditable(false);
        etText.setText("Desonapp");
        ivPlay.setTranslationZ(100);
    }

    private void initTextColorView() {
        textViews = new ArrayList<>();
        textColorView = findViewById(R.id.color_view);
        // An empty click listener lets the panel take taps so they do not reach the views behind
        // it.
        textColorView.setOnClickListener(v -> {
        });
        findViewById(R.id.iv_hide_text).setOnClickListener(v -> {
            //隐藏面板
            hideTextColorView();
            // Only a sticker still tagged ADD is removed. Once selected, a sticker is retagged
            // EDIT and stays when the panel is hidden.
            if (TextUtils.equals(ADD, (String) mCurrentSticker.getTag())) {
                //添加的view 被取消时 移除
                mShortVideoEditor.removeTextView(mCurrentSticker);
            }
        });
        //确认
        findViewById(R.id.iv_text_confirm).setOnClickListener(v -> {
            // Confirm acts only on an editable sticker, which onStickerSelected makes it.
            if (mCurrentSticker != null && mCurrentSticker.isEditable()) {
                if (!textViews.contains(mCurrentSticker)) {
                    textViews.add(mCurrentSticker);
                }
                hideTextColorView();
            }
        });
        etText = (EditText) findViewById(R.id.et_text);
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typed text is copied to the sticker only while that sticker is editable.
                if (mCurrentSticker != null && mCurrentSticker.isEditable()) {
                    mCurrentSticker.setText(s.toString());
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_text_color);
        // The colour grid shows six swatches per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 6));
        recyclerView.addItemDecoration(new SpacesItemDecoration(0, 0, 0, DisplayUtils.dp2px(this, 20.0F)));
        ColorItemAdapter mColorAdapter = new ColorItemAdapter(this);
        recyclerView.setAdapter(mColorAdapter);
        mCurrentColor = getResources().getColor(R.color.text1);
        // A picked colour is applied to the current sticker at once and kept for the next new
        // sticker.
        mColorAdapter.setOnItemClickListener(colorInt -> {
            mCurrentColor = colorInt;
            if (mCurrentSticker != null) {
                mCurrentSticker.setTextColor(colorInt);
            }
        });

    }

    private void addStickerTextView() {
        // The sticker is inflated without a parent, and the editor's addTextView places it over
        // the video.
        final StickerTextView textView = (StickerTextView) View.inflate(mContext, R.layout.sticker_text_view, null);
        textView.setTag(ADD);
        mCurrentSticker = textView;
        textView.setTextColor(mCurrentColor);
        textView.setTextSize(20);
        textView.setShadowLayer(10, 10, 10, 10);
        textView.setAlpha(0.9F);
        textView.showEdit(false);
        textView.setText("Desonapp");
        textView.setOnStickerOperateListener(new OnStickerOperateListener() {
            @Override
            public void onDeleteClicked() {
                if (mShortVideoEditor != null) {
                    // Removes the sticker from the editor and from the confirmed list, then closes
                    // the panel.
                    mShortVideoEditor.removeTextView(textView);
                    textViews.remove(textView);
                    hideTextColorView();
                }
            }

            @Override
            public void onEditClicked() {

            }

            @Override
            public void onStickerSelected() {
                // Selecting a sticker makes it editable and retags it EDIT. Its text is loaded
                // into the edit box, which afterTextChanged writes back unchanged, and the panel
                // opens if it was hidden.
                textView.setEditable(true);
                textView.setTag(EDIT);
                mCurrentSticker = textView;
                etText.setText(textView.getText().toString());
                if (textColorView.getVisibility() == View.GONE) {
                    showTextColorView();
                }
            }

            @Override
            public void onRotateClicked() {

            }
        });
        mShortVideoEditor.addTextView(textView);
        // The sticker is visible from 0 ms to the full video duration.
        mShortVideoEditor.setViewTimeline(textView, 0L, mShortVideoEditor.getDurationMs());
    }


    @Override
    public void onSaveVideoSuccess(String path) {
        // The dialog, projection and finish calls touch the UI, so they are posted to the UI
        // thread.
        runOnUiThread(() -> {
            LoadingDialog.cancelDialogForLoading();
            Log.e("onSaveSuccess", path);
            // With type 4 the page stays open and starts projection of the saved file. A
            // "projection_finished" message closes it later.
            if (type == 4) {
                if (mProjectionHandler == null) {
                    mProjectionHandler = new ProjectionHandler<>(EditVideoActivity.this);
                }
                mProjectionHandler.startOneKeyProjection(true, path);
            } else {
                //发送消息
                VideoSaveEvent event = new VideoSaveEvent(path);
                // For every other type, the saved path is broadcast and the page closes.
                EventBus.getDefault().post(event);
                finish();
            }


        });
    }

    @Override
    public void onSaveVideoFailed(int i) {
        Log.e("onSaveVideoSuccess", "i:" + i);
        runOnUiThread(() -> {
            LoadingDialog.cancelDialogForLoading();
            // The failure code is appended to the toast text.
            ToastUtil.showLong(mContext, getString(R.string.toast_save_video_failure) + i);
        });
    }

    @Override
    public void onSaveVideoCanceled() {
        Log.e("onSaveVideoCanceled", "cancel");
    }

    @Override
    public void onProgressUpdate(float v) {
        Log.e("onProgressUpdate", "v:" + v);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_video;
    }

    @Override
    public void initPresenter() {


    }


}
