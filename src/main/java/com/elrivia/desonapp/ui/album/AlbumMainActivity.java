/*
 * Hosts the album screen, whose layout depends on the mode passed in the launching intent. In
 * image-pick mode it shows only an album fragment. In the album modes it shows a tab bar that
 * switches between that album fragment and one shared capture fragment set to video or photo. On
 * create it asks for storage, camera and audio permissions: a refusal finishes the screen, and a
 * grant posts a sticky EventBus message. The activity itself stays registered on EventBus until it
 * is destroyed. Results arrive as a saved-video event or as an image-edit activity result. In
 * projection mode their paths go to a ProjectionHandler; otherwise they are returned to the caller
 * and the screen closes.
 */
package com.elrivia.desonapp.ui.album;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.tbruyelle.rxpermissions3.RxPermissions;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.dialog.NoticeDialog;
import com.elrivia.desonapp.event.MessageWrap;
import com.elrivia.desonapp.event.VideoSaveEvent;
import com.elrivia.desonapp.hardware.screen.ProjectionHandler;
import com.elrivia.desonapp.ui.album.album.AlbumFragment;
import com.elrivia.desonapp.ui.album.edit.component.OnShowFilterViewListener;
import com.elrivia.desonapp.ui.album.record.RecordFragment;
import com.elrivia.desonapp.ui.album.tools.VideoScanHelper;
import com.elrivia.desonapp.ui.album.tools.ViewOperator;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.TabTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 相册主类
 */
public class AlbumMainActivity extends BaseActivity implements OnShowFilterViewListener, RecordFragment.OnShowImageListener {
    /**
     * Plain int constants stored under "VIEW_KEYS_9". In initView, PICK_MULTI_MEDIA and any
     * unknown value reach the empty default branch, so no fragment or tab bar is set up for them.
     */
    public @interface Mode {
        int ALBUM = 0;
        int PICK_IMAGE = 1;
        int PICK_MULTI_MEDIA = 2;
        int ALBUM_NO_VIDEO = 3;
        int ALBUM_PROJECTION = 4;
    }

    /**
     * Launched for a result: mode is stored under "VIEW_KEYS_9" and chooseType under
     * "VIEW_KEYS_7", and initAlbumFragment later forwards chooseType to the album fragment.
     */
    public static void show(Activity activity, int requestCode, int chooseType, int mode) {
        Intent intent = new Intent(activity, AlbumMainActivity.class);
        intent.putExtra("VIEW_KEYS_9", mode);
        intent.putExtra("VIEW_KEYS_7", chooseType);
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.translate_dialog_in, 0);
    }
    /**
     * Uses the same extras as show, with behavior in the mode slot, but starts without a request
     * code, so results set by this screen are not delivered to the launcher.
     */
    public static void justShow(Activity activity, int behavior,int chooseType) {
        Intent intent = new Intent(activity, AlbumMainActivity.class);
        intent.putExtra("VIEW_KEYS_9", behavior);
        intent.putExtra("VIEW_KEYS_7", chooseType);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.translate_dialog_in, 0);
    }

    /**
     * Request code checked in onActivityResult; the edit result it matches carries picked paths
     * under "VIEW_KEYS_10".
     */
    public static final int EDIT_IMAGE = 85;

    private View flContainer;
    private ImageView ivClose;
    private TabTitleBar tabTitleBar;
    private AlbumFragment fragAlbum;
    private RecordFragment fragRecording;
    /**
     * Created lazily on the first projection and reused for later ones.
     */
    private ProjectionHandler<AlbumMainActivity> handler;
    /**
     * Decides the tab set, how tab positions map to capture modes, and whether results are
     * projected or returned.
     */
    private int mMode;

    /**
     * Hides the tab bar and close button while the filter view is up; onCancel restores both.
     */
    @Override
    public void onShow() {
        tabTitleBar.setVisibility(View.GONE);
        ivClose.setVisibility(View.GONE);
    }

    @Override
    public void onCancel() {
        tabTitleBar.setVisibility(View.VISIBLE);
        ivClose.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The permission answer arrives asynchronously, so the EventBus registration below happens
        // before the result is known.
        checkPermissions();
        EventBus.getDefault().register(this);
    }
    public void onProjection2Screen(List<String> list,boolean isRecord) {
        // Expects at least one path; only the first one is projected, as a video when isRecord.
        Log.e("setProjection",list.get(0)+","+isRecord);
        if (handler == null) handler = new ProjectionHandler<>(this);
        handler.startOneKeyProjection(isRecord, list.get(0));

    }

    /**
     * Wraps a single path so the video result and image results share the list-based projection
     * path.
     */
    public void onProjection2Screen(String str,boolean isRecord) {
        List<String> list=new ArrayList<>();
        list.add(str);
        onProjection2Screen(list,isRecord);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registration in onCreate so EventBus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        StatusBarUtil.hideNavigationButton(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        StatusBarUtil.setBottomButtonColor(this, Color.BLACK);
        // Defaults to ALBUM when the launcher passed no mode.
        mMode = getIntent().getIntExtra("VIEW_KEYS_9", Mode.ALBUM);
        switch (mMode) {
            case Mode.PICK_IMAGE:
                initImagePickMode();
                break;
            case Mode.ALBUM:
            case Mode.ALBUM_NO_VIDEO:
            case Mode.ALBUM_PROJECTION:
                initAlbumMode();
                break;
                default:
        }
    }

    /**
     * Pick mode hides the tab bar and adds the album fragment directly, without going through
     * setFragments, so tabTitleBar and flContainer stay unassigned here.
     */
    private void initImagePickMode() {
        initCloseIcon();
        findViewById(R.id.tab_title_bottom).setVisibility(View.GONE);
        initAlbumFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fl_container, fragAlbum);
        fragmentTransaction.commit();
    }

    private void initAlbumMode() {
        flContainer = findViewById(R.id.fl_container);
        initCloseIcon();
        initAlbumTitleBar();
        // Opens on tab 0, the album page.
        setFragments(0);
    }

    private void initAlbumTitleBar() {
        tabTitleBar = findViewById(R.id.tab_title_bottom);
        List<String> titles = new ArrayList<>();
        titles.add(getString(R.string.album));
        // Screen width minus 80dp is shared among the tabs. For example, 1080px at 3x density
        // gives 1080 − 240 = 840, so 280px per item with three tabs or 420px with two.
        int itemWidth = (StatusBarUtil.getScreenWidth(this) - DisplayUtils.dp2px(this, 80)) ;
        // Tabs are [album, video, photo] normally and [album, photo] without video, which changes
        // what position 1 means in setFragments.
        if (mMode!=Mode.ALBUM_NO_VIDEO) {
            titles.add(getString(R.string.take_video_v));
            tabTitleBar.setItemWidth(itemWidth/3);
        } else {
            tabTitleBar.setItemWidth(itemWidth/2);
        }
        titles.add(getString(R.string.take_photo));
        tabTitleBar.setItemStyle(-1, -1);
        tabTitleBar.setLineTop(DisplayUtils.dp2px(this, 7));
        tabTitleBar.setBackgroundColor(Color.BLACK);
        tabTitleBar.setItemStyle(getResources().getColor(R.color.gray_ed), getResources().getColor(R.color.white));
        tabTitleBar.setTitles(titles);
        tabTitleBar.setTitleSize(18, 14);
        tabTitleBar.setLineSize(DisplayUtils.dp2px(mContext, 24), DisplayUtils.dp2px(mContext, 2));
        // The clicked tab's index goes straight into setFragments.
        tabTitleBar.addSelectedListener(this::setFragments);
    }


    /**
     * 初始化关闭按钮
     */
    private void initCloseIcon() {
        ivClose = findViewById(R.id.iv_close);
        // The icon's bottom padding is reused as its margin on every side, and the top margin also
        // clears the status bar height.
        int padding = ivClose.getPaddingBottom();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivClose.getLayoutParams();
        layoutParams.setMargins(padding, StatusBarUtil.getStatusBarHeight(this) + padding, padding, padding);
        ivClose.setLayoutParams(layoutParams);
        ivClose.setOnClickListener(v -> {
            // Closing during a recording asks for confirmation first. The dialog is kept in a
            // field so onPause can hide it, and either button clears that field.
            if (fragRecording != null && fragRecording.btnRecord.isRecording()) {
                mRecordingExitDialog = new NoticeDialog.Builder(mContext)
                        .setContent(getString(R.string.exit_in_recording))
                        .setOnclickListener(new NoticeDialog.OnDialogButtonClickListener() {
                            @Override
                            public void onConfirm(Dialog dialog) {
                                mRecordingExitDialog = null;
                                finish();
                            }

                            @Override
                            public void onCancel(Dialog dialog) {
                                mRecordingExitDialog = null;
                            }
                        }).build();
                mRecordingExitDialog.show();
            } else {
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.translate_dialog_out);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The dialog is hidden rather than dismissed, so the field still refers to it afterwards.
        if (mRecordingExitDialog != null && mRecordingExitDialog.isShowing()) {
            mRecordingExitDialog.hide();
        }
    }
    NoticeDialog mRecordingExitDialog;

    /**
     * 是否需要处理,目标页面已在显示时返回false
     */
    private boolean isNeedDeal(int position) {
        if (tabTitleBar == null) {
            return fragAlbum.isAdded();
        }
        String title = tabTitleBar.getTitles().get(position);
        if (TextUtils.equals(title, getString(R.string.album))) {
            if (fragAlbum != null && !fragAlbum.isHidden()) {
                return false;
            }
        }
        if (TextUtils.equals(title, getString(R.string.take_video_v))) {
            if (fragRecording != null && !fragRecording.isHidden() && fragRecording.getMode() == 0) {
                return false;
            }
        }
        if (TextUtils.equals(title, getString(R.string.take_photo))) {
            if (fragRecording != null && !fragRecording.isHidden() && fragRecording.getMode() == 1) {
                return false;
            }
        }
        return true;
    }

    private void initAlbumFragment() {
        // Built once. Its arguments carry the choose type (default 1), the "VIEW_KEYS_16" flag
        // (default true) and the mode.
        if (fragAlbum == null) {
            fragAlbum = new AlbumFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("VIEW_KEYS_7", getIntent().getIntExtra("VIEW_KEYS_7", 1));
            bundle.putBoolean("VIEW_KEYS_16", getIntent().getBooleanExtra("VIEW_KEYS_16", true));
            bundle.putInt("VIEW_KEYS_9", mMode);
            fragAlbum.setArguments(bundle);
        }
    }

    /**
     * In one transaction it hides the page being left and shows or adds the target page. The album
     * page sits above the tab bar on black, while capture pages reach the parent bottom with the
     * tab bar made transparent over them.
     */
    private void setFragments(int position) {
        if (!isNeedDeal(position)) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) flContainer.getLayoutParams();
        int color;
        if (position == 0) {
            if (fragRecording != null && fragRecording.isAdded()) {
                fragmentTransaction.hide(fragRecording);
            }
            if (fragAlbum == null) {
                initAlbumFragment();
                fragmentTransaction.add(R.id.fl_container, fragAlbum);
            } else {
                fragmentTransaction.show(fragAlbum);
            }
            color = getResources().getColor(R.color.black);
            layoutParams.addRule(RelativeLayout.ABOVE, R.id.tab_title_bottom);
            layoutParams.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        } else {
            if (fragAlbum != null && fragAlbum.isAdded()) {
                fragmentTransaction.hide(fragAlbum);
            }
            // 0为录像, 1为拍照
            int mode;
            // With video tabs, position 1 maps to 0 (video) and position 2 maps to 1 (photo);
            // without video, position 1 maps to 1 (photo).
            if (mMode != Mode.ALBUM_NO_VIDEO && position == 1) {
                mode = 0;
            } else {
                mode = 1;
            }
            if (fragRecording == null) {
                fragRecording = new RecordFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("VIEW_KEYS_9", mMode);
                fragRecording.setArguments(bundle);
                fragRecording.setOnShowImageListener(this);
                // Added only on first use; later switches just show it if hidden.
                fragmentTransaction.add(R.id.fl_container, fragRecording);
                fragRecording.setShowFilterViewListener(this);
            } else if (fragRecording.isHidden()) {
                fragmentTransaction.show(fragRecording);
            }
            // Runs on every switch, including right after the fragment is added but before the
            // transaction commits.
            fragRecording.switchMode(mode);
            color = getResources().getColor(R.color.transparent);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            layoutParams.removeRule(RelativeLayout.ABOVE);
        }
        tabTitleBar.setBackgroundColor(color);
        fragmentTransaction.commit();
        flContainer.setLayoutParams(layoutParams);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_album_main;
    }

    private void checkPermissions() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.setLogging(true);
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    Log.e("ok??",granted+"");
                    if (!granted) {
                        finish();
                    } else {
                        MessageWrap instance = MessageWrap.getInstance("album_permission_ok");
                        // Sticky, so a subscriber that registers after this post still receives
                        // the message.
                        EventBus.getDefault().postSticky(instance);
                    }
                });
    }

    @Override
    public void initPresenter() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetProjectionMsg(MessageWrap msg) {
        // Other MessageWrap messages are ignored by this handler.
        if (TextUtils.equals(msg.message,"projection_finished")){
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(VideoSaveEvent event) {
        // 获取eventBus传递过来的参数
        String path = event.getPath();
        // In projection mode the saved video is projected and the screen stays open; otherwise its
        // path and thumbnail go back to the caller.
        if (mMode==Mode.ALBUM_PROJECTION) {
            //去投影
            onProjection2Screen(path,true);
        } else {
            Intent intent = new Intent();
            intent.putExtra("VIEW_KEYS_11", path);
            String thumbnail = VideoScanHelper.getThumbnail(path);
            // When no thumbnail can be obtained, an error toast is shown, no result is set and the
            // screen stays open.
            if (TextUtils.isEmpty(thumbnail)) {
                ToastUtil.showLong(mContext, getString(R.string.toast_error));
                return;
            }
            intent.putExtra("VIEW_KEYS_12", thumbnail);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled edits, or edits without data, leave the screen as it is.
        if (requestCode == EDIT_IMAGE && resultCode == RESULT_OK && data != null) {
            if (mMode==Mode.ALBUM_PROJECTION) {
                //去投影
                ArrayList<String> picked = data.getStringArrayListExtra("VIEW_KEYS_10");
                onProjection2Screen(picked,false);
            } else {
                setResult(RESULT_OK, data);
                finish();
                // Replaces the slide-out set in finish so this close runs without animation.
                overridePendingTransition(0,0);
            }
        }
    }

    @Override
    public void onShow(boolean isShow) {
        // True hides the tab bar and close button with exit animations; false brings them back.
        if (isShow) {
            ViewOperator.startDisappearAnimY(tabTitleBar);
            ViewOperator.startDisappearAnimLeft(ivClose);
        } else {
            ViewOperator.startAppearAnimY(tabTitleBar);
            ViewOperator.startAppearAnimLeft(ivClose);
        }
    }


}
