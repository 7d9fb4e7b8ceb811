/*
 * Shows gallery items as a swipeable card stack, loaded page by page for a two-level category
 * choice, and plays the top card's video in one shared player. The presenter's getTitles answer,
 * onGetTitles, fills titleBean, which every later tab or swipe load reads. Tab changes and swipes
 * call getGalleryData, and onGetData appends records and updates page and loadFinishedFlags. When
 * a card appears, startPlay moves the single VideoView into that card; pausing releases it and
 * resuming replays mLastPos. An item's action reuses a cached file or downloads it, then passes
 * the local path to the projection handler.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.lihang.ShadowLayout;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackListener;
import com.yuyakaido.android.cardstackview.CardStackView;
import com.yuyakaido.android.cardstackview.Direction;
import com.yuyakaido.android.cardstackview.Duration;
import com.yuyakaido.android.cardstackview.RewindAnimationSetting;
import com.yuyakaido.android.cardstackview.StackFrom;
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting;
import com.yuyakaido.android.cardstackview.SwipeableMethod;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.bean.StyleTitleBean;
import com.elrivia.desonapp.databinding.ActivityCardGalleryBinding;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.hardware.screen.ProjectionHandler;
import com.elrivia.desonapp.ui.main.smart_control.led.GalleryAdapter;
import com.elrivia.desonapp.ui.main.smart_control.mvp.DeviceContract;
import com.elrivia.desonapp.ui.main.smart_control.mvp.DeviceModel;
import com.elrivia.desonapp.ui.main.smart_control.mvp.DevicePresenter;
import com.elrivia.desonapp.ui.main.smart_control.screen.resource.AddProgramActivity;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.FileUtils;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.VideoUtils;
import com.elrivia.desonapp.views.TabTitleBar;
import com.elrivia.desonapp.views.player.MPrepareView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.exo.ExoMediaPlayer;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;
import xyz.doikki.videoplayer.util.L;

public class CardGalleryActivity extends BaseActivity<DevicePresenter, DeviceModel> implements DeviceContract.View {
    @BindView(R.id.no_data_layout)
    View vNoData;

    private ActivityCardGalleryBinding mBinding;
    private GalleryAdapter mAdapter;
    private StyleTitleBean.DataBean titleBean;
    private CardStackLayoutManager manager;
    /**
     * Index of the last first-level tab that loaded data, used to restore the selection when the
     * third tab opens another screen instead.
     */
    private int lastPos;
    /**
     * Last page number received; loadMore asks for page + 1.
     */
    private int page;

    /**
     * True once a response's current page equals its page count, which stops loadMore.
     */
    private boolean loadFinishedFlags = false;
    /**
     * Adapter position whose card holds the playing video, or -1 when none does.
     */
    protected int mCurPos = -1;
    /**
     * Position that was playing when the player last went idle; resume restarts it.
     */
    protected int mLastPos = -1;
    private VideoView mVideoView;
    private StandardVideoController mController;
    private final ProjectionHandler<CardGalleryActivity> handler = new ProjectionHandler<>(this);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView() {
        mBinding = ActivityCardGalleryBinding.bind(getRootView());
        StatusBarUtil.setStatusBarColor(CardGalleryActivity.this, getResources().getColor(R.color.white));
        TabTitleBar tabLevel1 = mBinding.tabLevel1;
        String[] titles = getResources().getStringArray(R.array.screen_title);
        int sWidth = StatusBarUtil.getScreenWidth(this);
        tabLevel1.setTitleSize(16);
        tabLevel1.setLineTop(DisplayUtils.dp2px(mContext, 10));
        // Each first-level tab gets a third of the screen width, e.g. 1080 px gives 360 px per
        // tab.
        tabLevel1.setItemWidth(sWidth / 3);
        tabLevel1.setTitles(Arrays.asList(titles));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        StatusBarUtil.setStatusBarColor(CardGalleryActivity.this, getResources().getColor(R.color.white));

        // Positions 0 and 1 are categories: they rebuild the second-level titles and reload page
        // 1. Any higher position snaps back to lastPos and opens AddProgramActivity instead of
        // loading.
        tabLevel1.addSelectedListener(position -> {
            if (position < 2) {
                mBinding.tabLevel2.setTitles(loadSecondTitles(position));
                lastPos = position;
                loadData();
            } else {
                tabLevel1.selectTitleByPos(lastPos);
                startActivity(new Intent(mContext, AddProgramActivity.class));
            }
        });

        mBinding.tabLevel2.addSelectedListener(position -> {
            // Requests page 1 of the chosen secondary class, so titleBean must already be set by
            // onGetTitles.
            mPresenter.getGalleryData(titleBean.getFirstClasses().get(tabLevel1.getSelectedPos()).getSecondaryClasses().get(position).getId(), 1);
        });

        mBinding.tabLevel2.setStyle(1);


        CardStackView cardStackView = mBinding.stackView;
        mAdapter = new GalleryAdapter(this, R.layout.item_gallery, 0);
        cardStackView.setAdapter(mAdapter);

        // The listener field is set when the object is constructed, so it is ready before initView
        // runs.
        manager = new CardStackLayoutManager(mContext, listener);
        // Swipes, manual or automatic, fly out to the right with acceleration; rewinds come back
        // from the left while decelerating.
        SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder()
                .setDirection(Direction.Right)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(new AccelerateInterpolator())
                .build();
        manager.setSwipeAnimationSetting(swipeAnimationSetting);
        RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Normal.duration)
                .setInterpolator(new DecelerateInterpolator())
                .build();
        manager.setRewindAnimationSetting(rewindAnimationSetting);
        // Three cards show at once, offset 20 toward the right, and only horizontal dragging is
        // allowed.
        manager.setVisibleCount(3);
        manager.setCanScrollVertical(false);
        manager.setStackFrom(StackFrom.Right);
        manager.setTranslationInterval(20f);
        manager.setSwipeableMethod(SwipeableMethod.AutomaticAndManual);
        cardStackView.setLayoutManager(manager);

        // Titles arrive asynchronously; onGetTitles then requests the first gallery page.
        mPresenter.getTitles(this);
        mBinding.ivRecovery.setOnClickListener(v -> mBinding.stackView.rewind());
        initVideoView();
        // An item's action reuses its cached file or downloads it, then projects it.
        mAdapter.setListener(bean -> downLoadVideo(bean.isVideo(), bean.getUrl()));
    }

    /**
     * Requests the next page for the currently selected pair of tabs unless the last response was
     * the final page; onGetData appends the result.
     */
    private void loadMore() {
        if (!loadFinishedFlags) {
            L.e("do load more action.");
            mPresenter.getGalleryData(titleBean.getFirstClasses().get(mBinding.tabLevel1.getSelectedPos()).getSecondaryClasses().get(mBinding.tabLevel2.getSelectedPos()).getId(), page + 1);
        }
    }


    /**
     * Restarts at page 1 for the selected tabs; does nothing until the titles have arrived.
     */
    private void loadData() {
        L.e("load data");
        if (titleBean == null) {
            return;
        }
        page = 1;
        mPresenter.getGalleryData(titleBean.getFirstClasses().get(mBinding.tabLevel1.getSelectedPos()).getSecondaryClasses().get(mBinding.tabLevel2.getSelectedPos()).getId(), page);
    }

    /**
     * Stores the category tree, fills the second-level tabs from the first category, and loads
     * page 1 of its first secondary class.
     */
    @Override
    public void onGetTitles(StyleTitleBean bean) {
        titleBean = bean.getData();
        List<CustomTabEntity> mTabEntities1 = new ArrayList<>();
        for (StyleTitleBean.DataBean.FirstClassesBean item : titleBean.getFirstClasses()) {
            TabEntity entity = new TabEntity();
            entity.setTitle(item.getName());
            mTabEntities1.add(entity);
        }
        mBinding.tabLevel2.setTitles(loadSecondTitles(0));
        mPresenter.getGalleryData(titleBean.getFirstClasses().get(0).getSecondaryClasses().get(0).getId(), 1);
    }

    @Override
    public void onGetData(StyleListBean bean) {
        // A code of 1 counts as success; any other code shows the empty view and keeps the current
        // cards.
        if (bean.getCode() == 1) {
            // Visibility follows this response's record count, not the adapter's total.
            vNoData.setVisibility(bean.getData().getRecords().size() == 0 ? View.VISIBLE : View.GONE);
            mBinding.stackView.setVisibility(bean.getData().getRecords().size() > 0 ? View.VISIBLE : View.GONE);
            mBinding.ivRecovery.setVisibility(bean.getData().getRecords().size() > 0 ? View.VISIBLE : View.GONE);
            // Page 1 replaces the cards; later pages append to them.
            if (bean.getData().getCurrent() == 1) {
                mAdapter.clearAdapter();
            }
            mAdapter.addData(bean.getData().getRecords());
            // For example, pages 3 and current 3 marks the end, so later swipes to the last card
            // load nothing more.
            loadFinishedFlags = bean.getData().getPages().equals(bean.getData().getCurrent());
            page = bean.getData().getCurrent();
            // A lone card cannot be swiped away horizontally.
            manager.setCanScrollHorizontal(mAdapter.getDataList().size() != 1);
        } else {
            vNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the secondary class names under first-level index pos, or an empty list before
     * titles arrive.
     */
    private List<String> loadSecondTitles(int pos) {
        List<String> titles = new ArrayList<>();
        if (titleBean != null) {
            for (StyleTitleBean.DataBean.FirstClassesBean.SecondaryClassesBean bean : titleBean.getFirstClasses().get(pos).getSecondaryClasses()) {
                titles.add(bean.getName());
            }
        }
        return titles;
    }

    private final CardStackListener listener = new CardStackListener() {
        @Override
        public void onCardDragging(Direction direction, float ratio) {

        }

        @Override
        public void onCardSwiped(Direction direction) {
            // When the new top card is the last loaded one, the next page is requested. Swiping is
            // then locked so the stack can't run empty, and onGetData unlocks it once more cards
            // arrive. With 10 cards, reaching top position 9 triggers this.
            if (manager.getTopPosition() == mAdapter.getDataList().size() - 1) {
                loadMore();
            }
            manager.setCanScrollHorizontal(manager.getTopPosition() != mAdapter.getDataList().size() - 1);
        }

        @Override
        public void onCardRewound() {
            // Recomputes the swipe lock for the card brought back on top.
            manager.setCanScrollHorizontal(manager.getTopPosition() != mAdapter.getDataList().size() - 1);
        }

        @Override
        public void onCardCanceled() {

        }

        @Override
        public void onCardAppeared(View view, int position) {
            // Each card that reaches the top starts playing its own URL.
            startPlay(position);
        }

        @Override
        public void onCardDisappeared(View view, int position) {

        }
    };

    @Override
    public void onLoadFailed() {
        // Shows the empty view only when nothing has loaded, so a failed later page keeps the
        // cards shown.
        if (mBinding.stackView.getAdapter() != null && mBinding.stackView.getAdapter().getItemCount() == 0) {
            vNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If release reports STATE_IDLE, the listener copies mCurPos into mLastPos before mCurPos is
     * cleared here.
     */
    private void releaseVideoView() {
        L.e("release video view");
        mVideoView.release();
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        mCurPos = -1;
    }

    protected void initVideoView() {
        // A single player is created once and moved between cards by startPlay.
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                //监听VideoViewManager释放，重置状态
                if (playState == VideoView.STATE_IDLE) {
                    VideoUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    L.e("last pos" + mLastPos);
                    mCurPos = -1;
                }
            }
        });
        mController = new StandardVideoController(this);
        // Rotation is off, and the video loops until released.
        mController.setEnableOrientation(false);
        mController.addControlComponent(new GestureView(this));
        mVideoView.setVideoController(mController);
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(5);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback; onResume restarts it from mLastPos.
        pause();
    }

    protected void pause() {
        releaseVideoView();
    }

    @Override
    public void onResume() {
        super.onResume();
        resume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the player from the global manager only while "list" still refers to this
        // activity's player.
        if (VideoViewManager.instance().get("list") == mVideoView) {
            VideoViewManager.instance().remove("list");
        }
    }

    protected void resume() {
        // Skips when nothing played yet or the list no longer reaches that position.
        if (mLastPos == -1 || mLastPos >= mAdapter.getDataList().size()) return;
        startPlay(mLastPos);
    }

    protected void startPlay(int position) {
        L.e("start play" + position + ",mCurPos" + mCurPos);
        if (mAdapter.getDataList().size() == 0) return;
        // Only one card plays at a time, so any earlier playback is released first.
        if (mCurPos != -1) releaseVideoView();
        mVideoView.setUrl(ImgUrlUtil.getUrl(mAdapter.getDataList().get(position).getUrl()));
        View itemView = manager.findViewByPosition(position);
        // If the card has no laid-out view yet, the URL stays set but nothing starts.
        if (itemView == null) return;
        // The item view's tag holds its BaseViewHolder, which gives access to the card's child
        // views.
        BaseViewHolder viewHolder = (BaseViewHolder) itemView.getTag();
        MPrepareView mPrepareView = viewHolder.itemView.findViewById(R.id.prepare_view);
        mPrepareView.setClickStart();
        // The card's prepare view becomes the controller's start overlay.
        mController.addControlComponent(mPrepareView, true);
        // A view can have only one parent, so the player is detached from the previous card before
        // being added.
        VideoUtils.removeViewFormParent(mVideoView);
        ShadowLayout videoContainer = viewHolder.itemView.findViewById(R.id.sl_container);
        // Index 0 places the video beneath the container's other children.
        videoContainer.addView(mVideoView, 0);
        // Registering under "list" lets onDestroy find and remove this player.
        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.start();
        mCurPos = position;
        L.e("start play");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_card_gallery;
    }

    /**
     * Tab entry that carries only a title; both icon ids are 0.
     */
    static class TabEntity implements CustomTabEntity {
        private String title;

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return 0;
        }

        @Override
        public int getTabUnselectedIcon() {
            return 0;
        }
    }

    /**
     * Progress bar of the download dialog; null until showProgressLoading runs.
     */
    private ProgressBar mLoadProgressBar;

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this);
    }


    @Override
    public void showProgressLoading(String title) {
        mLoadProgressBar = LoadingDialog.showProgressLoadingDialog(this, title);

    }

    @Override
    public void setDownLoadProgress(int progress) {
        if (mLoadProgressBar != null) {
            mLoadProgressBar.setProgress(progress);
        }
    }

    @Override
    public void onDownLoadSuccess(boolean isVideo, String filePath) {
        // Reached from the presenter after a download, or directly by downLoadVideo for a cached
        // file.
        handler.startOneKeyProjection(isVideo, filePath);
    }

    private void downLoadVideo(boolean isVideo, String url) {
        // The cache path comes from the raw URL, while the download uses the URL passed through
        // ImgUrlUtil.
        File file = new File(FileUtils.getFilePathByUrl(url));
        if (file.exists()) {
            onDownLoadSuccess(isVideo, file.getAbsolutePath());
            return;
        }
        mPresenter.downLoadVideo(isVideo, ImgUrlUtil.getUrl(url));
    }
}
