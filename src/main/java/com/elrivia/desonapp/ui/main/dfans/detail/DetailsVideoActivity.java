/*
 * Plays one post's video full screen and shows its author, text and follow, like, collection and
 * comment counts, with a comment box that rises above the soft keyboard. The post arrives as a
 * serializable bean under VIEW_KEYS_1. initView fills the views from that bean and then starts
 * playback through a caching proxy. Once playback reaches the playing state, a handler polls the
 * position every 100 ms to move a 0 to 500 seek bar. Follow, like and collection taps go through
 * the presenter, whose callbacks flip the matching flag and count on the shared bean and redraw
 * it. Leaving sends the bean back as the activity result so the caller sees the changes.
 */
package com.elrivia.desonapp.ui.main.dfans.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.main.dfans.DfansContract;
import com.elrivia.desonapp.ui.main.dfans.DfansModel;
import com.elrivia.desonapp.ui.main.dfans.DfansPresenter;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.PopupWindowUtil;
import com.elrivia.desonapp.utils.SoftInputUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.video.cache.ProxyVideoCacheManager;
import com.elrivia.desonapp.views.CommentView;
import com.elrivia.desonapp.views.DrawableCenterTextView;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.CompleteView;
import xyz.doikki.videocontroller.component.ErrorView;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videocontroller.component.PrepareView;
import xyz.doikki.videocontroller.component.TitleView;
import xyz.doikki.videocontroller.component.VodControlView;
import xyz.doikki.videoplayer.player.VideoView;

public class DetailsVideoActivity extends BaseActivity<DfansPresenter, DfansModel> implements VideoView.OnStateChangeListener, DfansContract.View, MomentListener, CommentView.OnCommentListener, SoftInputUtil.ISoftInputChanged {

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Buffered restarts playback. Completion replays from the start, so the video loops.
        // Entering the playing state restarts the seek bar polling, which otherwise stops once
        // playback is not playing.
        switch (playState) {
            case VideoView.STATE_BUFFERING:
                Log.e(TAG, "STATE_BUFFERING: ");
                break;
            case VideoView.STATE_BUFFERED:
                Log.e(TAG, "STATE_BUFFERED: ");
                mVideoPlayer.start();
                break;
            case VideoView.STATE_PLAYBACK_COMPLETED:
                Log.e(TAG, "STATE_PLAYBACK_COMPLETED: ");
                mVideoPlayer.replay(true);
                break;

            case VideoView.STATE_PLAYING:
                getProgress();
                break;
        }
    }

    /**
     * The seek bar runs from 0 to this value, so its position is a share of the video's length
     * rather than milliseconds.
     */
    private static final int MAX_PROGRESS = 500;

    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_expand)
    TextView tvExpand;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.sb_controller)
    SeekBar seekBar;
    @BindView(R.id.iv_head_icon)
    ImageView ivHeadIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_replay)
    ImageView ivRelay;
    @BindView(R.id.tv_follow)
    DrawableCenterTextView tvFollow;
    @BindView(R.id.rl_edit)
    RelativeLayout rlEdit;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_like_num)
    DrawableCenterTextView tvLikeNum;
    @BindView(R.id.tv_collection_num)
    DrawableCenterTextView tvCollectionNum;
    @BindView(R.id.tv_comment_num)
    DrawableCenterTextView tvCommentNum;
    @BindView(R.id.player)
    VideoView mVideoPlayer;
    /**
     * Visible frame height at the first layout pass, taken as the height with no keyboard; 0 means
     * it is not yet recorded.
     */
    private int mWindowHeight = 0;
    //软键盘弹出时按键盘高度抬高评论输入框
    private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        // Any later frame height that differs from the first one is read as a keyboard. The gap
        // becomes the comment box's bottom margin: for example, 2000 first and 1200 now gives an
        // 800 px margin. When the height equals the recorded one again, the margin is left as it
        // was.
        @Override
        public void onGlobalLayout() {
            Rect r = new Rect();

            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);

            int screenHeight = r.height();
            if (mWindowHeight == 0) {
                mWindowHeight = screenHeight;
            } else {
                if (mWindowHeight != screenHeight) {
                    int softKeyboardHeight = mWindowHeight - screenHeight;
                    Log.e("SoftKeyboard height ", softKeyboardHeight + "");
                    RelativeLayout.LayoutParams lp1 =
                            (RelativeLayout.LayoutParams) (etComment.getLayoutParams());
                    lp1.setMargins(0, 0, 0, softKeyboardHeight);
                    etComment.setLayoutParams(lp1);

                }
            }
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the listener lives exactly as long as the
        // activity.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    @OnClick(R.id.tv_expand)
    void expand() {
        // Decides which way to toggle by comparing the label with the expand string. Collapsed
        // shows one line; expanded lifts the line limit.
        if (TextUtils.equals(tvExpand.getText().toString(), getString(R.string.expand))) {
            tvExpand.setText(getString(R.string.reduce));
            tvContent.setMaxLines(Integer.MAX_VALUE);
        } else {
            tvExpand.setText(getString(R.string.expand));
            tvContent.setMaxLines(1);
        }

    }

    /**
     * Writes the current position to the seek bar and queues itself again only while the player is
     * playing. Polling therefore stops by itself on pause or completion until STATE_PLAYING calls
     * getProgress again.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            int progress = calcProgress(mVideoPlayer.getCurrentPosition(), mVideoPlayer.getDuration());
            seekBar.setProgress(progress);
            if (mVideoPlayer.isPlaying()) {
                getProgress();
            }
        }
    };


    private String url = "http://v26-dy.ixigua.com/f4d08c14dbc114935340086126589ec3/5de7d031/video/tos/hxsy/tos-hxsy-ve-0015/4e017bb3f955461d9252273010968ed0/?a=1128&br=2677&cr=0&cs=0&dr=0&ds=6&er=&l=20191204222625010014047204294A2796&lr=&qs=0&rc=MzU7OjQ7Oms1cTMzOmkzM0ApNzs8O2Y2OWVlNzQ6OmkzNWdxaHMwZm41MWdfLS0xLS9zc2JhYF8xMy9hXi42MzVeLzE6Yw%3D%3D";
    /**
     * The post being shown. Presenter callbacks change it in place, and it is returned to the
     * caller on back.
     */
    private DfansListBean.DataBean.RecordsBean mBean;
    private Handler mHandler = new Handler();
    /**
     * True only after the user taps the video to pause it, so onResume does not restart playback
     * the user stopped; replay clears it.
     */
    private boolean isPause = false;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_details_video;
    }

    @Override
    public void initView() {
        StatusBarUtil.setBottomButtonColor(this, Color.BLACK);
        SoftInputUtil softInputUtil = new SoftInputUtil();
        softInputUtil.attachSoftInput(etComment, this);
        // This extra is required: setData reads it at once, and a missing bean fails on the first
        // getter.
        mBean = (DfansListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("VIEW_KEYS_1");
        setData();
        // A tap on the video pauses it and shows the replay button, which is the only control that
        // resumes it.
        mVideoPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivRelay.setVisibility(View.VISIBLE);
                mVideoPlayer.pause();
                isPause = true;
            }
        });
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ivBack.getLayoutParams();
        // Sets the back button's top margin to the status bar height so it sits just below the
        // bar.
        layoutParams.setMargins(layoutParams.getMarginStart(), StatusBarUtil.getStatusBarHeight(this), 0, 0);
        ivBack.setLayoutParams(layoutParams);
        StatusBarUtil.setStatusBarDarkTheme(this, false);
        etComment.setMaxLines(Integer.MAX_VALUE);
        etComment.setHorizontallyScrolling(false);
        // The input bar starts hidden; showInput and the keyboard callback make it visible.
        rlEdit.setVisibility(View.GONE);
        findViewById(R.id.tv_send).setVisibility(View.VISIBLE);
        findViewById(R.id.tv_send).setOnClickListener(view -> sendComment());
        init();

    }

    void setData() {
        // Called from initView and again after every follow, like or collection response, so
        // everything it sets must come from the bean alone. Null nickname and content show as
        // empty text.
        tvName.setText(mBean.getUserNickname() != null ? mBean.getUserNickname() : "");
        tvContent.setText(mBean.getContent() != null ? mBean.getContent() : "");
        tvCollectionNum.setText(mBean.getNumberOfCollections() + "");
        tvLikeNum.setText(mBean.getLikes() + "");
        tvCommentNum.setText(mBean.getNumberOfComments() + "");
        tvFollow.setText(getString(mBean.getWhetherToFollow() == 1 ? R.string.followed : R.string.follow));
        // Only the not-followed state shows the follow icon; a followed author shows text only.
        tvFollow.setCompoundDrawables(mBean.getWhetherToFollow() == 1 ? null : getDrawable(R.mipmap.video_follow), null, null, null);
        Drawable drawableLike = getDrawable(mBean.getFlagLike() == 1 ? R.mipmap.video_like_c : R.mipmap.moment_video_like);
        Drawable drawableCollection = getDrawable(mBean.getFlagCollection() == 1 ? R.mipmap.video_collection_c : R.mipmap.moment_video_collection);
        tvCollectionNum.setCompoundDrawables(drawableCollection, null, null, null);
        tvLikeNum.setCompoundDrawables(drawableLike, null, null, null);
        Glide.with(this).load(ImgUrlUtil.getUrl(mBean.getProfilePicture())).transform(new CircleCrop()).into(ivHeadIcon);
        LoginBean.DataBean loginBean = EasySP.init(this).getLoginBean();
        // The root view's tag becomes a Boolean that is true only when someone is logged in and
        // their user id equals the post's author id.
        getRootView().setTag(loginBean != null && TextUtils.equals(loginBean.getUser().getId(), mBean.getUserId()));
        ivShare.setOnClickListener(v -> PopupWindowUtil.showSharePopupWindow(this, getRootView()));
    }

    private void init() {
        // Reads the bean from the intent again instead of using mBean; the local url hides the
        // field of the same name.
        DfansListBean.DataBean.RecordsBean bean = (DfansListBean.DataBean.RecordsBean) getIntent().getSerializableExtra("VIEW_KEYS_1");
        String url = bean.getUrl();
        //设置视频控制器
        StandardVideoController controller = new StandardVideoController(this);
        //根据屏幕方向自动进入/退出全屏
        controller.setEnableOrientation(true);

        PrepareView prepareView = new PrepareView(this);//准备播放界面
        ImageView thumb = (ImageView) prepareView.findViewById(R.id.thumb);//封面图
        controller.addControlComponent(prepareView);

        CompleteView completeView = new CompleteView(this);//自动完成播放界面
        controller.addControlComponent(completeView);

        ErrorView errorView = new ErrorView(this); //错误界面
        controller.addControlComponent(errorView);

        TitleView titleView = new TitleView(this);//标题栏
        controller.addControlComponent(titleView);

        VodControlView vodControlView = new VodControlView(this);//点播控制条
        vodControlView.showBottomProgress(true);
        controller.addControlComponent(vodControlView);

        GestureView gestureControlView = new GestureView(this);//滑动控制视图
        controller.addControlComponent(gestureControlView);

        controller.setCanChangePosition(true);//设置视频可拖动

        titleView.setTitle("测试测试");
        controller.setEnableInNormal(true);
        controller.setGestureEnabled(true);
        controller.setAdaptCutout(true);//适配刘海屏
        mVideoPlayer.addOnStateChangeListener(this);
        // The address is resolved through ImgUrlUtil and then swapped for the cache proxy's local
        // address, so playback goes through the video cache.
        String proxyUrl = ProxyVideoCacheManager.getProxy(this).getProxyUrl(ImgUrlUtil.getUrl(url));
        mVideoPlayer.setUrl(proxyUrl);
        mVideoPlayer.start();
        // The seek bar's maximum must match MAX_PROGRESS for calcProgress and the seek listener to
        // agree.
        seekBar.setMax(MAX_PROGRESS);
    }

    @OnClick(R.id.iv_back)
    void onBack() {
        // Hands back the possibly changed bean and the VIEW_KEYS_34 it got, as the text detail does.
        Intent intent = new Intent();
        intent.putExtra("VIEW_KEYS_1", mBean);
        // Returns the VIEW_KEYS_34 value it received, or 0 when none was sent.
        intent.putExtra("VIEW_KEYS_34", getIntent().getIntExtra("VIEW_KEYS_34", 0));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The system back key takes the same path as the back icon, so a result is always set
        // before finishing.
        onBack();
    }

    @OnClick(R.id.iv_replay)
    void replay() {
        if (mVideoPlayer != null) {
            mVideoPlayer.start();
            ivRelay.setVisibility(View.GONE);
            isPause = false;
        }
    }

    void getProgress() {
        // Removing first keeps at most one pending poll, so repeated STATE_PLAYING events do not
        // stack several 100 ms loops.
        mHandler.removeCallbacks(runnable);
        mHandler.postDelayed(runnable, 100);
        // The listener is set again on every call, each time replacing the previous one.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                // Only drags by the user seek; updates made by the polling runnable pass false and
                // are ignored here.
                if (b) {
                    mVideoPlayer.pause();
                    // Turns the bar position back into milliseconds. For example, 125 of 500 on a
                    // 120000 ms video seeks to 30000 ms.
                    mVideoPlayer.seekTo((long) (progress * 1.0 / MAX_PROGRESS * mVideoPlayer.getDuration()));
                    Log.e("onProgressChanged", (long) (progress * 1.0 / MAX_PROGRESS * mVideoPlayer.getDuration()) + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Playback restarts on return unless the user had paused it by tapping.
        if (mVideoPlayer != null && !isPause) {
            mVideoPlayer.start();
            ivRelay.setVisibility(View.GONE);
        }
        // Reloads the first comment page each time the screen comes to the front; setComments then
        // updates the count.
        mPresenter.getComments(mBean.getId(), 1);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoPlayer != null) {
            mVideoPlayer.pause();
            ivRelay.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoPlayer != null) {
            mVideoPlayer.release();
        }
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * Position over duration, scaled to 0 to 500: 30000 of 120000 ms gives 125. With a duration of
     * 0 the double division gives NaN for position 0 and infinity otherwise, which cast to 0 and
     * Integer.MAX_VALUE.
     */
    private int calcProgress(long currentPosition, long duration) {
        return (int) (currentPosition * 1.0 / duration * MAX_PROGRESS);
    }

    private String TAG = "DetailsVideo";

    @OnClick({R.id.tv_follow, R.id.tv_collection_num, R.id.tv_like_num, R.id.tv_comment_num, R.id.tv_comment})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_follow:
                // Follow sends the author's user id with type 1; collection and like send the post
                // id with types 2 and 3. onUserRelativeChanged uses the same numbers.
                mPresenter.request(mBean.getUserId(), 1);
                break;
            case R.id.tv_collection_num:
                mPresenter.request(mBean.getId(), 2);
                break;
            case R.id.tv_like_num:
                mPresenter.request(mBean.getId(), 3);
                break;
            case R.id.tv_comment_num:
                // Opens the comment list as a separate activity with the bean under VIEW_KEYS_1
                // and 0 under VIEW_KEYS_3, using dialog slide animations.
                Intent intent = new Intent(this, CommentDialogActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("VIEW_KEYS_1", mBean);
                intent.putExtra("VIEW_KEYS_3", 0);
                startActivity(intent);
                overridePendingTransition(R.anim.translate_dialog_in, R.anim.translate_dialog_out);
                break;
            case R.id.tv_comment:
                showInput();
                break;
        }
    }

    @OnEditorAction(R.id.et_comment)
    boolean onEdit(EditText v, int actionId, KeyEvent event) {
        Log.e("onEdit", actionId + "-");
        // Only editor action id 4 sends. The method returns true for every action, so all editor
        // actions are consumed here.
        if (actionId == 4) {
            sendComment();
        }
        return true;
    }

    private void sendComment() {
        // Checks length without trimming, so text made only of spaces is still sent. Empty text
        // only shows a toast.
        if (etComment.getText().toString().length() > 0)
            mPresenter.comment(etComment.getText().toString(), mBean.getId(), "-100");
        else
            ToastUtil.showLong(mContext, getString(R.string.toast_please_input_comment));
    }

    private void showInput() {
        // The bar is made visible before requesting focus and the keyboard so the EditText can
        // take focus.
        rlEdit.setVisibility(View.VISIBLE);
        etComment.requestFocus();
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(etComment, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void onUserRelativeChanged(String tip, int type) {
        // The flag is flipped before the count is adjusted, so the count reads the new flag. For
        // example, like flag 0 and 10 likes become flag 1 and 11 likes, and undoing gives 0 and
        // 10. The toast shows the server tip, and setData redraws all counts and icons.
        if (type == 1) {
            mBean.setWhetherToFollow(mBean.getWhetherToFollow() == 1 ? 0 : 1);
        } else if (type == 3) {
            mBean.setFlagLike(mBean.getFlagLike() == 1 ? 0 : 1);
            mBean.setLikes(mBean.getFlagLike() == 1 ? mBean.getLikes() + 1 : mBean.getLikes() - 1);
        } else if (type == 2) {
            mBean.setFlagCollection(mBean.getFlagCollection() == 1 ? 0 : 1);
            mBean.setNumberOfCollections(mBean.getFlagCollection() == 1 ? mBean.getNumberOfCollections() + 1 : mBean.getNumberOfCollections() - 1);
        }
        ToastUtil.showShort(mContext, tip);
        setData();
    }

    @Override
    public void onClickComment(int position) {

    }

    @Override
    public void onLoadMoreComment(int position) {

    }

    @Override
    public void onClickSecondaryComment(int position, int subPosition) {
    }

    @Override
    public void onCommentDone() {
        // A posted comment triggers a reload of the first page, which refreshes the comment count.
        mPresenter.getComments(mBean.getId(), 1);
    }

    @Override
    public void setComments(CommentBean.DataBean comments) {
        // Both the bean and the label take the total from the response, so the count returned on
        // back matches what was shown.
        mBean.setNumberOfComments(comments.getTotal());
        tvCommentNum.setText(String.valueOf(comments.getTotal()));
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void hideLoad() {

    }

    @Override
    public void onChanged(boolean keyboardShowing, int keyboardHeight, int softInputMode) {
        Log.e("onChanged", "onChanged:" + keyboardShowing);
        // The input bar follows the keyboard. Hiding the keyboard also drops any unsent text and
        // focus.
        if (keyboardShowing) {
            rlEdit.setVisibility(View.VISIBLE);
        } else {
            etComment.setText("");
            etComment.clearFocus();
            rlEdit.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDelete() {
        // The delete result arrives in onDeleted.
        mPresenter.delete(mBean.getId());
    }

    @Override
    public void onDeleted() {
        Intent intent = new Intent();
        // Finishes with VIEW_KEYS_38 set to true and does not return the bean, so the caller can
        // drop the post at the position it passed in VIEW_KEYS_34.
        intent.putExtra("VIEW_KEYS_38", true);
        intent.putExtra("VIEW_KEYS_34", getIntent().getIntExtra("VIEW_KEYS_34", 0));
        setResult(RESULT_OK, intent);
        finish();
    }
}
