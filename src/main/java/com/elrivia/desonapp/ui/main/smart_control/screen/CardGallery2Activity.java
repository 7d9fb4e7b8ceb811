/*
 * Shows a two-level category tab bar above a horizontally snapping card gallery of image and video
 * records, with one shared VideoView that is moved into whichever video card is snapped into view.
 * Titles and record pages come from the presenter through onGetTitles and onGetData, are stored in
 * DataStore, and cached copies are shown first so the screen fills before the network answers.
 * Reaching the last card requests the next page, three indicator views track first, middle or last
 * position, and the adapter's listener downloads a record, or reuses an existing file, before
 * starting projection. Playback is released in onPause and restarted at the remembered position in
 * onResume.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.bean.StyleTitleBean;
import com.elrivia.desonapp.databinding.ActivityCardGallery2Binding;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.hardware.screen.ProjectionHandler;
import com.elrivia.desonapp.ui.main.smart_control.led.GalleryAdapter;
import com.elrivia.desonapp.ui.main.smart_control.mvp.DeviceContract;
import com.elrivia.desonapp.ui.main.smart_control.mvp.DeviceModel;
import com.elrivia.desonapp.ui.main.smart_control.mvp.DevicePresenter;
import com.elrivia.desonapp.ui.main.smart_control.screen.datastore.DataStore;
import com.elrivia.desonapp.ui.main.smart_control.screen.download.DownloadManageActivity;
import com.elrivia.desonapp.ui.main.smart_control.screen.download.LocalResManager;
import com.elrivia.desonapp.ui.main.smart_control.screen.resource.AddProgramActivity;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.FileUtils;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.VideoUtils;
import com.elrivia.desonapp.video.cache.ProxyVideoCacheManager;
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

public class CardGallery2Activity extends BaseActivity<DevicePresenter, DeviceModel> implements DeviceContract.View {
    public static final String TAG = "data_store";
    @BindView(R.id.no_data_layout)
    View vNoData;
    private GalleryAdapter mAdapter;
    private LinearLayoutManager manager;
    private SnapHelper helper;
    private ActivityCardGallery2Binding mBinding;
    /**
     * Page number last reported by the server; loadMore asks for the page after it.
     */
    private int page;
    private StyleTitleBean.DataBean titleBean;
    /**
     * Becomes true once the current page equals the total page count, which stops loadMore from
     * requesting further pages.
     */
    private boolean loadFinishedFlags = false;
    private View[] views;
    /**
     * Last first-level tab that is a real category (index 0 or 1), restored when the add-program
     * tab is tapped.
     */
    private int lastPos;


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
        mBinding = ActivityCardGallery2Binding.bind(getRootView());
        // Indicator views in left-to-right order; select indexes them 0 to 2.
        views = new View[]{mBinding.v1, mBinding.v2, mBinding.v3};
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        TabTitleBar tabLevel1 = mBinding.tabLevel1;
        String[] titles = getResources().getStringArray(R.array.screen_title);
        int sw = StatusBarUtil.getScreenWidth(this);
        tabLevel1.setTitleSize(16);
        tabLevel1.setLineTop(DisplayUtils.dp2px(mContext, 10));
        // Each first-level tab takes a third of the screen, e.g. 360 px per tab on a 1080 px
        // screen.
        tabLevel1.setItemWidth(sw / 3);
        tabLevel1.setTitles(Arrays.asList(titles));
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.white));
        // Only indexes 0 and 1 are categories; any other index opens AddProgramActivity and
        // reselects lastPos, so the tab bar never stays on that entry.
        tabLevel1.addSelectedListener(pos -> {
            if (pos < 2) {
                mBinding.tabLevel2.setTitles(loadSecondTitles(pos));
                lastPos = pos;
                // The shared player is released before the list is replaced, so it is not left
                // inside a card from the previous category.
                releaseVideoView();
                loadData();
                // Shows cached records for the first second-level title at once; loadData later
                // replaces them. Skipped if this category has no second-level titles.
                if (!loadSecondTitles(pos).isEmpty()) {
                    loadLocalData(loadSecondTitles(pos).get(0));
                }
            } else {
                tabLevel1.selectTitleByPos(lastPos);
                startActivity(new Intent(mContext, AddProgramActivity.class));

            }
        });
        // Calls requestData directly, so page keeps its old value until onGetData sets it from the
        // response.
        mBinding.tabLevel2.addSelectedListener(pos -> {
            requestData(1);
            releaseVideoView();
            loadLocalData(getCurrentSecondTitle().getName());
        });
        mBinding.tabLevel2.setStyle(1);
        initVideoView();
        initGallery();
        mAdapter.setListener(this::downLoadVideo);
        // The network request is asynchronous; loadLocalTitle below fills the tabs from cache, and
        // onGetTitles later replaces them.
        mPresenter.getTitles(this);
        mBinding.tvDownload.setOnClickListener(v -> {
            startActivity(DownloadManageActivity.class);
        });
        loadLocalTitle();

    }

    /**
     * Restores cached titles and shows the cached records of the first second-level title of
     * category 0; does nothing when no titles were saved.
     */
    private void loadLocalTitle() {
        StyleTitleBean.DataBean localTitle = DataStore.I().restoreTitle();
        if (localTitle != null) {
            titleBean = localTitle;
            for (StyleTitleBean.DataBean.FirstClassesBean datum : localTitle.getFirstClasses()) {
                new TabEntity().setTitle(datum.getName());
            }
            mBinding.tabLevel2.setTitles(loadSecondTitles(0));
            if (!loadSecondTitles(0).isEmpty()) {
                loadLocalData(loadSecondTitles(0).get(0));
            }
        }
    }

    /**
     * Always clears the adapter first, so a missing or empty cache leaves an empty gallery with
     * the no-data view shown.
     */
    private void loadLocalData(String title) {
        List<StyleListBean.DataBean.RecordsBean> cache = DataStore.I().restoreGalleryDataByTitle(title);
        mAdapter.clearAdapter();
        if (cache != null && cache.size() != 0) {
            mAdapter.addData(cache);
            hideNoData();
        } else {
            showNoData();
        }
    }

    private void hideNoData() {
        vNoData.setVisibility(View.GONE);
    }

    private void showNoData() {
        vNoData.setVisibility(View.VISIBLE);
    }

    private void initGallery() {
        // Horizontal layout plus PagerSnapHelper makes each swipe settle on exactly one card.
        mBinding.rv.setLayoutManager(manager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        mBinding.rv.setAdapter(mAdapter = new GalleryAdapter(this, R.layout.item_gallery, 0));
        helper = new PagerSnapHelper();
        helper.attachToRecyclerView(mBinding.rv);
        mBinding.rv.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                // A video card starts playing as soon as it is attached; startPlay itself rejects
                // the call while the activity is paused.
                int position = mBinding.rv.getChildLayoutPosition(view);
                StyleListBean.DataBean.RecordsBean item = mAdapter.getDataList().get(position);
                if (item.isVideo()) {
                    startPlay(mBinding.rv.getChildLayoutPosition(view));
                }
                changeIndicator();
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                changeIndicator();
            }
        });
        mBinding.rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                changeIndicator();
                // Only when scrolling stops is the snapped card known; a negative position means
                // the view has no adapter position and nothing is played.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View view = helper.findSnapView(manager);
                    int pos = mBinding.rv.getChildAdapterPosition(view);
                    if (pos >= 0) {
                        StyleListBean.DataBean.RecordsBean item = mAdapter.getDataList().get(pos);
                        if (item.isVideo()) {
                            startPlay(pos);
                        }
                    }
                }
            }
        });

     }

    private void loadMore() {
        if (!loadFinishedFlags) {
            L.e("do load more action.");
            requestData(page + 1);
        }

    }

    /**
     * Resets paging to the first page; a no-op until titles exist, since getCurrentSecondTitle
     * needs titleBean.
     */
    private void loadData() {
        if (titleBean == null) return;
        page = 1;
        requestData(1);
    }

    private void requestData(int pageNo) {
        if (titleBean == null) return;
        mPresenter.getGalleryData(getCurrentSecondTitle().getId(), pageNo);
    }

    /**
     * Requires titleBean to be set and both tab bars' selected positions to be valid indexes into
     * it.
     */
    private StyleTitleBean.DataBean.FirstClassesBean.SecondaryClassesBean
    getCurrentSecondTitle() {
        return titleBean.getFirstClasses()
                .get(mBinding.tabLevel1.getSelectedPos())
                .getSecondaryClasses()
                .get(mBinding.tabLevel2.getSelectedPos());
    }

    @Override
    public void onGetTitles(StyleTitleBean styleTitleBean) {
        if (styleTitleBean != null) {
            titleBean = styleTitleBean.getData();
            for (StyleTitleBean.DataBean.FirstClassesBean datum : titleBean.getFirstClasses()) {
                new TabEntity().setTitle(datum.getName());
            }
            mBinding.tabLevel2.setTitles(loadSecondTitles(0));
            requestData(1);
            DataStore.I().saveTitle(titleBean);
        }
    }

    @Override
    public void onGetData(StyleListBean styleListBean) {
        // Code 1 marks a successful response; any other code only shows the no-data view and
        // leaves the adapter untouched.
        if (styleListBean.getCode() == 1) {
            DataStore.I().saveGalleryDataList(getCurrentSecondTitle().getName(), styleListBean.getData().getRecords());
            vNoData.setVisibility(styleListBean.getData().getRecords().size() == 0 ? View.VISIBLE : View.GONE);
            L.e("visible" + vNoData.getVisibility());
            mBinding.rv.setVisibility(styleListBean.getData().getRecords().size() <= 0 ? View.GONE : View.VISIBLE);
            // Page 1 replaces the list; later pages are appended after the existing cards.
            if (styleListBean.getData().getCurrent() == 1) {
                mAdapter.clearAdapter();
            }
            mAdapter.addData(styleListBean.getData().getRecords());
            // For example pages 3 and current 3 gives true, so no page 4 is requested.
            loadFinishedFlags = styleListBean.getData().getPages().equals(styleListBean.getData().getCurrent());
            page = styleListBean.getData().getCurrent();
            changeIndicator();
        } else {
            vNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the names of the second-level classes under the given first-level index, or an empty
     * list before titles are loaded.
     */
    private List<String> loadSecondTitles(int selectedPos) {
        List<String> secondTitles = new ArrayList<>();
        if (titleBean != null) {
            for (StyleTitleBean.DataBean.FirstClassesBean.SecondaryClassesBean datum : titleBean.getFirstClasses()
                    .get(selectedPos).getSecondaryClasses()) {
                secondTitles.add(datum.getName());
            }
        }
        return secondTitles;
    }

    @Override
    public void onLoadFailed() {
        // The no-data view appears only when nothing is loaded, so a failed later page keeps the
        // cards already shown.
        if (mAdapter != null && mAdapter.getItemCount() == 0) {
            vNoData.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Tab entry with a title and no icons; both icon getters return 0.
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
     * One player instance is reused for every card and re-parented into the card being played.
     */
    private VideoView mVideoView;
    private StandardVideoController mController;
    /**
     * Adapter position of the card currently hosting the player, -1 when none.
     */
    protected int mCurPos = -1;
    /**
     * Position that was playing when the player last went idle; resume restarts it.
     */
    protected int mLastPos = -1;
    private ProgressBar mLoadProgressBar;
    /**
     * URL last given to the player; startPlay compares it to a downloaded path to avoid restarting
     * the same local file.
     */
    private String currentUrl; // to record cache path.

    /**
     * Resets mCurPos and currentUrl so the next startPlay treats every position as new.
     */
    private void releaseVideoView() {
        mVideoView.release();
        mVideoView.setVisibility(View.GONE);
        if (mVideoView.isFullScreen()) {
            mVideoView.stopFullScreen();
        }
        mCurPos = -1;
        currentUrl = null;
    }

    protected void initVideoView() {
        mVideoView = new VideoView(this);
        mVideoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // When the player goes idle it is detached from its card and its position is kept
                // in mLastPos before mCurPos is cleared.
                if (playState == VideoView.STATE_IDLE) {
                    VideoUtils.removeViewFormParent(mVideoView);
                    mLastPos = mCurPos;
                    L.e("last pos" + mLastPos);
                    mCurPos = -1;
                }
            }
        });
        mController = new StandardVideoController(this);
        // Orientation changes are disabled; playback loops and fills the card with center
        // cropping.
        mController.setEnableOrientation(false);
        mController.addControlComponent(new GestureView(this));
        mVideoView.setVideoController(mController);
        mVideoView.setLooping(true);
        mVideoView.setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
    }
    /**
     * startPlay refuses to play while false, so attach and scroll callbacks during pause do not
     * start video.
     */
    private boolean isResumed;

    @Override
    public void onPause() {
        isResumed = false;
        pause();
        super.onPause();
    }

    protected void pause() {
        releaseVideoView();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Set before resume so the startPlay it calls passes the isResumed check.
        isResumed = true;
        resume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registry entry only if it still belongs to this activity's player.
        if (VideoViewManager.instance().get("list") == mVideoView) {
            VideoViewManager.instance().remove("list");
        }
    }

    protected void resume() {
        // Skips when nothing was playing or the list has shrunk below the remembered position.
        if (mLastPos == -1 || mLastPos >= mAdapter.getDataList().size())
            return;
        startPlay(mLastPos);
    }

    protected void startPlay(int position) {
        if(position<0||mAdapter.getDataList().size()==0)
            return;
        // Showing the last card triggers the next page request.
        if (position == mAdapter.getItemCount() - 1) {
            loadMore();
        }
        StyleListBean.DataBean.RecordsBean bean = mAdapter.getDataList().get(position);
        Log.i(TAG, position + ",mCurPos" + mCurPos + "," + bean.getUrl());
        // Returns when this card is already playing, the list is empty, or the activity is not
        // resumed.
        if (position == mCurPos && mVideoView.isPlaying() || mAdapter.getDataList().size() == 0 || !isResumed) {
            Log.i(TAG, "return");
            return;
        }
        if (!bean.isVideo()) {
            Log.i(TAG, "not mp4," + bean.getUrl());
            return;
        }

        // A downloaded local file is preferred; if that same path is already loaded, playback is
        // left running.
        String localPath = DataStore.I().getResDownloadedPath(bean.getUrl());
        if (localPath != null && currentUrl != null && TextUtils.equals(localPath, currentUrl))
            return;
        releaseVideoView();

        // Without a local file the remote URL is routed through the proxy cache.
        String proxyUrl = TextUtils.isEmpty(localPath) ? ProxyVideoCacheManager.getProxy(this).getProxyUrl(ImgUrlUtil.getUrl(bean.getUrl())) : localPath;
        Log.i(TAG, "startPlay path:" + proxyUrl);
        mVideoView.setUrl(proxyUrl);
        currentUrl = proxyUrl;
        // If the card is not laid out, the URL stays set but the player is not attached or
        // started.
        View itemView = manager.findViewByPosition(position);
        if (itemView == null)
            return;
        BaseViewHolder holder = (BaseViewHolder) itemView.getTag();

        MPrepareView prepareView = holder.itemView.findViewById(R.id.prepare_view);
        prepareView.setClickStart();
        // The card's own prepare view becomes the controller's preparation overlay.
        mController.addControlComponent(prepareView, true);
        VideoUtils.removeViewFormParent(mVideoView);
        FrameLayout playerContainer = holder.itemView.findViewById(R.id.sl_container);
        // Inserted at index 0 so the card's other children draw above the video.
        playerContainer.addView(mVideoView, 0);
        VideoViewManager.instance().add(mVideoView, "list");
        mVideoView.start();
        mVideoView.setVisibility(View.VISIBLE);
        mCurPos = position;
    }

    /**
     * With more than three cards the dots show only first, middle or last: for 5 cards, position 0
     * selects dot 0, positions 1 to 3 select dot 1, position 4 selects dot 2. With three or fewer
     * cards each card has its own dot.
     */
    private void changeIndicator() {

        View view = helper.findSnapView(manager);
        if (view != null) {
            int count = mAdapter.getItemCount();
            int pos = mBinding.rv.getChildLayoutPosition(view);
            if (count <= 3) {
                select(pos, count);
            } else {
                if (pos >= 1 && pos < mAdapter.getItemCount() - 1)
                    select(1, 3);
                else if (pos == 0) {
                    select(0, 3);
                } else
                    select(2, 3);
            }
        }
    }

    /**
     * Shows the first selectedCount indicator views and marks only the one at currentItem as
     * selected.
     */
    private void select(int currentItem, int selectedCount) {
        views[0].setVisibility(View.GONE);
        views[1].setVisibility(View.GONE);
        views[2].setVisibility(View.GONE);
        for (int i = 0; i < views.length; i++) {
            views[i].setSelected(currentItem == i);
            views[i].setVisibility(i < selectedCount ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void hideLoading() {
        LoadingDialog.cancelDialogForLoading();
    }

    @Override
    public void showLoading() {
        LoadingDialog.showDialogForLoading(this);
    }

    @Override
    public void showProgressLoading(String msg) {
        // Keeps the dialog's progress bar so setDownLoadProgress can update it; updates before
        // this are ignored.
        mLoadProgressBar = LoadingDialog.showProgressLoadingDialog(this, msg);
    }

    @Override
    public void setDownLoadProgress(int progress) {
        if (mLoadProgressBar != null) {
            mLoadProgressBar.setProgress(progress);
        }
    }

    @Override
    public void onDownloadSuccess(String path, StyleListBean.DataBean.RecordsBean datum, String title) {

        // Starts projection with the local file, then records it under the second-level tab title
        // passed in.
        handler.startOneKeyProjection(datum.isVideo(),path);
        Log.i(TAG, "onDownloadSuccess: path:"+path+",url:"+datum.getUrl()+"\ndata:"+datum.toString());
        LocalResManager.I().saveLocalRes(title, datum.getTitle(), path, datum.getUrl(), datum.isVideo());

    }

    /**
     * The expected local path is derived from the record's URL; an existing file skips the
     * download and goes straight to onDownloadSuccess.
     */
    private void downLoadVideo(StyleListBean.DataBean.RecordsBean data) {
        File localFile = new File(FileUtils.getFilePathByUrl(data.getUrl()));
        if (!localFile.exists()) {
            mPresenter.downloadVideoWithType(data, mBinding.tabLevel2.getCurrentTitle().getTitle());
        } else {
            onDownloadSuccess(localFile.getAbsolutePath(),data,mBinding.tabLevel2.getCurrentTitle().getTitle());
        }
    }

    /**
     * Created with the activity instance and used to start projection after a download.
     */
    private final ProjectionHandler<CardGallery2Activity> handler = new ProjectionHandler<>(this);

    @Override
    public int getLayoutId() {
        return R.layout.activity_card_gallery2;
    }
}
