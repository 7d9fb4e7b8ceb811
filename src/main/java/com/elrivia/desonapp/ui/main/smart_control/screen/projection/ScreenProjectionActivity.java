/*
 * Shows one material item, either an image or a video, passed in through the launching intent,
 * together with its title, date, star rating and a paged comment list. The user can rate, comment,
 * reply and project the item to a screen. Projecting first looks for a local copy of the media at
 * a path derived from its URL, and otherwise has the presenter download it; either way
 * onDownLoadSuccess hands the local path to a ProjectionHandler. Comments are typed into an
 * EditText that is visible only while the soft keyboard is shown, and articleCommentPid records
 * whether the next post is a top-level comment or a reply.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.projection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.dialog.SelectScreenDialog;
import com.elrivia.desonapp.hardware.screen.ProjectionHandler;
import com.elrivia.desonapp.utils.FileUtils;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.PopupWindowUtil;
import com.elrivia.desonapp.utils.SoftInputUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.utils.xpop.SmartGlideImageLoader;
import com.elrivia.desonapp.video.cache.ProxyVideoCacheManager;
import com.elrivia.desonapp.views.CommentView;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;
import com.elrivia.desonapp.views.player.MCompleteView;
import com.elrivia.desonapp.views.player.MErrorView;
import com.elrivia.desonapp.views.player.MVodControlView;

import java.io.File;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * <p>desc   : 一键投屏(图片或视频播放页面)
 * <p>
 */

public class ScreenProjectionActivity extends BaseActivity<ProjectionPresenter, ProjectionModel>
        implements VideoView.OnStateChangeListener, ProjectionContract.View,
        PopupWindowUtil.OnSubmitScoreListener, SoftInputUtil.ISoftInputChanged,
        CommentView.OnCommentListener {

    @BindView(R.id.top_bar)
    TopNavigationBar topBar;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.video_view)
    VideoView mVideoPlayer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.dtv_collection)
    DrawableCenterTextView dtvCollection;
    @BindView(R.id.comment_view)
    CommentView commentView;
    @BindView(R.id.nest)
    NestedScrollView scrollView;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindViews({R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3, R.id.iv_star_4, R.id.iv_star_5})
    ImageView[] stars;

    /**
     * Created on the first successful download or local-file hit, and reused for later
     * projections.
     */
    private ProjectionHandler<ScreenProjectionActivity> mNovaHandler;
    private StyleListBean.DataBean.RecordsBean mData;
    /**
     * "-100" marks a top-level comment. Tapping a comment replaces it with that comment's id, and
     * showInput resets it.
     */
    private String articleCommentPid = "-100";


    /**
     * Starts this screen with the item as a serializable extra. initView reads it back under the
     * same key, so the two keys must match.
     */
    public static void to(Context context, StyleListBean.DataBean.RecordsBean item) {
        Intent intent = new Intent(context, ScreenProjectionActivity.class);
        intent.putExtra("VIEW_KEYS_26", item);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        // Hands this view and the model to the presenter; the presenter's calls use the mView and
        // mModel set here.
        mPresenter.setVM(this, mModel);
    }

    @OnClick({R.id.dtv_share, R.id.dtv_collection, R.id.iv_main})
    void onClick(android.view.View view) {
        // Share opens the share popup. The rating entry opens the score popup, whose submit comes
        // back through onSubmit.
        if (view.getId() == R.id.dtv_share)
            PopupWindowUtil.showSharePopupWindow(this, getRootView());
        else if (view.getId() == R.id.dtv_collection)
            PopupWindowUtil.showScorePopWindow(this, getRootView(), this);
    }

    void showSelectScreenDialog() {
        SelectScreenDialog dialog = new SelectScreenDialog.Builder(this, R.layout.dialog_projection_screen_select).create();
        // Confirming the screen choice runs downLoadVideo, which checks for a local copy before
        // downloading.
        dialog.setOnConfirm(this::downLoadVideo);
        dialog.show();
    }

    /**
     * 加载视频播放窗口
     */
    private void initVideoPlayer() {
        mVideoPlayer.setVisibility(android.view.View.VISIBLE);

        String url = ImgUrlUtil.getUrl(mData.getUrl());
        StandardVideoController controller = new StandardVideoController(this);
        controller.setEnableOrientation(false);
        PrepareView prepareView = new PrepareView(this);
        ImageView thumb = prepareView.findViewById(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // The media URL is also loaded by Glide as the preview thumbnail.
        Glide.with(this)
                .load(url)
                .into(thumb);
        controller.addControlComponent(prepareView);
        controller.addControlComponent(new MCompleteView(this));
        //<----错误布局 start ---->
        controller.addControlComponent(new MErrorView(this));
        //<----错误布局 end ---->
        controller.addControlComponent(new TitleView(this));
        MVodControlView vodControlView = new MVodControlView(this);
        vodControlView.showBottomProgress(true);
        controller.addControlComponent(vodControlView);
        controller.addControlComponent(new GestureView(this));
        controller.setCanChangePosition(true);
        controller.setEnableInNormal(true);
        controller.setGestureEnabled(true);
        controller.setAdaptCutout(true);
        mVideoPlayer.setVideoController(controller);
        // The player is given the URL returned by the cache proxy manager instead of the plain
        // media URL.
        String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(ImgUrlUtil.getUrl(url));
        mVideoPlayer.setUrl(proxyUrl); //设置视频地址
        mVideoPlayer.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player follows the activity lifecycle: it resumes here, pauses in onPause and is
        // released in onDestroy.
        mVideoPlayer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mVideoPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoPlayer.release();
    }

    @Override
    public void initView() {
        // mData must be set before anything below, since the title, date, media type, stars and
        // comment list all read it.
        mData = (StyleListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("VIEW_KEYS_26");
        new SoftInputUtil().attachSoftInput(etComment, this);
        topBar.setBackListener(this::finish);
        topBar.setTitle(mData.getTitle());
        topBar.setRightIcon(R.mipmap.projection_screen);
        // The right icon of the top bar is the entry point for projection.
        topBar.setRightIconClickListener(view -> showSelectScreenDialog());
        tvDate.setText(mData.getCreateTime());
        tvTitle.setText(mData.getTitle());
        // Image items get the Glide image view; video items get the player.
        if (!mData.isVideo()) {
            initImageResources();
        } else initVideoPlayer();
        initStar();
        initCommentView();
    }

    /**
     * 加载图片
     */
    private void initImageResources() {
        ivMain.setVisibility(android.view.View.VISIBLE);
        Glide.with(ivMain)
                .load(ImgUrlUtil.getUrl(mData.getUrl()))
                .into(ivMain);
        // Tapping the image opens a full-screen dark viewer for the same URL, with no save button.
        ivMain.setOnClickListener(view -> new XPopup.Builder(mContext)
                .isDarkTheme(true)
                .hasStatusBar(true)
                .hasNavigationBar(false)
                .asImageViewer(ivMain,
                        ImgUrlUtil.getUrl(mData.getUrl()),
                        new SmartGlideImageLoader())
                .isShowSaveButton(false)
                .setBgColor(Color.BLACK)
                .show());
    }

    /**
     * 点击一键投屏时的下载视频
     */
    private void downLoadVideo() {
        // The path comes from FileUtils.getFilePathByUrl, the same helper the model uses when it
        // saves a download.
        File file = new File(FileUtils.getFilePathByUrl(mData.getUrl()));
        // 先检查本地是否已经有下载好的视频图片
        if (file.exists()) {
            // If the file already exists it is projected at once, with no network request.
            onDownLoadSuccess(file.getAbsolutePath());
        } else {
            mPresenter.downLoadVideo(ImgUrlUtil.getUrl(mData.getUrl()));
        }
    }

    private void initCommentView() {
        // Unlimited lines with no horizontal scrolling let a long comment wrap. The field stays
        // hidden until the keyboard opens.
        etComment.setMaxLines(Integer.MAX_VALUE);
        etComment.setHorizontallyScrolling(false);
        etComment.setVisibility(android.view.View.GONE);
        commentView.setCommentClickListener(this);
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // The bottom is reached when scrollY equals the child's height minus the
                    // viewport's height, e.g. 3000 - 1800 = 1200. The isLoading check skips the
                    // call while CommentView reports that it is loading.
                    if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                        if (!commentView.isLoading()) {
                            commentView.loadMoreComment();
                        }
                    }
                });
        // The first page is requested at once; later pages come through onLoadMoreComment.
        mPresenter.getCommentList(mData.getId(), 1);
    }

    private void initStar() {
        int score = mData.getScore();
        for (int i = 0; i < stars.length; i++) {
            // Star i is enabled when i + 1 <= score. A score of 3 enables the first three stars
            // and disables the last two; a score of 0 enables none.
            stars[i].setEnabled(i + 1 <= score);
        }
    }

    @OnClick(R.id.tv_comment)
    void showInput() {
        // The comment button always starts a top-level comment, clearing any reply target left
        // over from an earlier tap.
        articleCommentPid = "-100";
        showSoftInput(null);
    }

    @Override
    public void onSubmit(int score) {
        mPresenter.score(mData.getId(), score);
    }

    @OnEditorAction(R.id.et_comment)
    boolean onEdit(EditText editText, int actionId, KeyEvent keyEvent) {
        Log.e("onEdit", actionId + "-");
        // Only the send action posts a comment; if the text is empty, a toast is shown instead of
        // a request.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            if (!TextUtils.isEmpty(etComment.getText().toString())) {
                mPresenter.addComment(etComment.getText().toString(), mData.getId(), articleCommentPid);
            } else
                ToastUtil.showLong(mContext, getString(R.string.toast_please_input_comment));
        }
        // Returning true marks every editor action as handled, whether it is send or not.
        return true;
    }

    @Override
    public void onChanged(boolean shown, int height, int heightDiff) {
        // Ties the input field's visibility to the keyboard, so closing the keyboard hides the
        // field.
        if (shown) etComment.setVisibility(android.view.View.VISIBLE);
        else etComment.setVisibility(android.view.View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_projection;
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this);
    }

    private ProgressBar mLoadProgressBar;

    @Override
    public void showProgressLoading(String message) {
        // Keeps the dialog's ProgressBar so that download progress can update it.
        mLoadProgressBar = LoadingDialog.showProgressLoadingDialog(this, message);
    }

    @Override
    public void setDownLoadProgress(int progress) {
        // Progress that arrives before a progress dialog has been shown is ignored.
        if (mLoadProgressBar != null) {
            mLoadProgressBar.setProgress(progress);
        }
    }

    @Override
    public void commentDone() {
        // After a successful post, the list is requested again starting from page 1.
        mPresenter.getCommentList(mData.getId(), 1);
    }

    @Override
    public void setComments(CommentBean.DataBean data) {
        commentView.setComments(data);
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {

    }

    @Override
    public void onDownLoadSuccess(String url) {
        if (mNovaHandler == null) mNovaHandler = new ProjectionHandler<>(ScreenProjectionActivity.this);

        // url here is a local file path, either from the finished download or from the file that
        // already existed; the item's video flag tells the handler what kind of media it is.
        mNovaHandler.startOneKeyProjection(mData.isVideo(), url);
    }

    private void showSoftInput(String username) {
        // null means a top-level comment and gives the generic hint; a username turns the hint
        // into a reply prompt that names that user.
        if (username == null) {
            etComment.setHint(getString(R.string.hint_moment_comment));
        } else {
            etComment.setHint(getString(R.string.hint_reply) + username);
        }
        // Clears any earlier text, shows and focuses the field, then asks the input method to open
        // the keyboard.
        etComment.setText("");
        etComment.setVisibility(android.view.View.VISIBLE);
        etComment.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);

    }

    @Override
    public void onClickComment(int position) {
        // position indexes CommentView's current list, and the chosen comment's id becomes the
        // parent for the next post.
        CommentBean.DataBean.RecordsBean recordsBean = commentView.getComments().get(position);
        articleCommentPid = recordsBean.getCommentId();
        showSoftInput(recordsBean.getNickName());
    }

    @Override
    public void onClickSecondaryComment(int position, int subPosition) {

    }

    @Override
    public void onLoadMoreComment(int page) {
        // The page number chosen by CommentView is passed straight to the presenter.
        mPresenter.getCommentList(mData.getId(), page);
    }
}
