/*
 * Fragment for choosing photos and videos from the device, shown as three-column grids in a
 * ViewPager2 whose pages are mixed (0), videos (1) and photos (2). Scan helpers post their results
 * to mHandler, which fills the full lists and the album-filtered show lists, rebuilds the album
 * dropdown in setAllImages and rebinds pages; binding creates one ItemAdapter per page, all
 * sharing mPacket as the selection state. Loading waits for a sticky EventBus message that marks
 * permission as granted. The launch arguments pick the mode, which decides the page count, the
 * tabs and what the right-hand button does with the selection.
 */
package com.elrivia.desonapp.ui.album.album;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager2.widget.ViewPager2;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.event.MessageWrap;
import com.elrivia.desonapp.ui.album.AlbumMainActivity;
import com.elrivia.desonapp.ui.album.album.component.AllImagesAdapter;
import com.elrivia.desonapp.ui.album.album.component.ItemAdapter;
import com.elrivia.desonapp.ui.album.album.component.ResourceSelectedPacket;
import com.elrivia.desonapp.ui.album.album.component.ResourceType;
import com.elrivia.desonapp.ui.album.edit.EditVideoActivity;
import com.elrivia.desonapp.ui.album.tools.ImageScanHelper;
import com.elrivia.desonapp.ui.album.tools.MediaData;
import com.elrivia.desonapp.ui.album.tools.VideoScanHelper;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TabTitleBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 图片 视频选择主界面
 */
public class AlbumFragment extends BaseFragment implements ItemAdapter.OnImageSelectedListener {

    private TabTitleBar titleBar;
    private ViewPager2 vpMain;
    private PagerAdapter pagerAdapter;

    /**
     * Full scan results; they are replaced only by new scan messages and are the source that
     * filterResources copies from.
     */
    private final List<MediaData> images = new ArrayList<>();
    private final List<MediaData> videos = new ArrayList<>();
    /**
     * Subsets of images and videos for the album chosen in the dropdown; the pager binds from
     * these, not from the full lists.
     */
    private final List<MediaData> showImages = new ArrayList<>();
    private final List<MediaData> showVideos = new ArrayList<>();

    private DrawableCenterTextView dtvAlbum;
    private TextView tvRight;
    private PopupWindow window;
    private AllImagesAdapter allImagesAdapter;
    /**
     * Set by any EventBus message, so later onResume and initViewPager calls know scanning may
     * start.
     */
    private boolean isPermissionOk;
    /**
     * Launch mode from the arguments: 1 and 3 give single-page photo picking, anything else gives
     * the tabbed album mode, and 4 additionally routes a chosen video to projection.
     */
    private int TYPE;
    private boolean isVideoNeedEdit;

    /**
     * Runs on the main looper, so scan results touch the lists and adapters on the UI thread;
     * msg.what 1 carries images and 2 carries videos.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                    // Every scan result resets the selection, including the rescan started from
                    // each onResume, because the item positions it referred to may no longer
                    // match.
                    mPacket.clearSelectedSet();
                    if (msg.what == 1) {
                        List<MediaData> medias = (List<MediaData>) msg.obj;
                        images.clear();
                        images.addAll(medias);
                        showImages.clear();
                        showImages.addAll(medias);

                        // adapters only grows as pages get bound, so page 2 is refreshed only once
                        // it has been bound at least once; an unbound page will read the new data
                        // when it is first bound.
                        if (pagerAdapter.getAdapters().size() > 2) {
                            pagerAdapter.notifyItemChanged(2);
                        }
                    } else if (msg.what == 2) {
                        List<MediaData> media = (List<MediaData>) msg.obj;
                        videos.clear();
                        videos.addAll(media);
                        showVideos.clear();
                        showVideos.addAll(media);

                        if (pagerAdapter.getAdapters().size() > 1) {
                            pagerAdapter.notifyItemChanged(1);
                        }
                    }

                    // Page 0 merges both lists, so it is refreshed for either message; the
                    // dropdown is rebuilt from the combined lists.
                    pagerAdapter.notifyItemChanged(0);
                    setAllImages();
            }
        }
    };
    private boolean isPickVideo = true;

    private final ResourceSelectedPacket mPacket = new ResourceSelectedPacket(0, 1);
    private int pageCount = 3;

    /**
     * all的数据 设置
     */
    private void setAllImages() {
        // With nothing scanned yet the dropdown keeps its current entries. Otherwise each album
        // gets a count and its newest item as cover: e.g. Camera photos at times 5 and 9 plus a
        // Camera video at 7 give size 3 and the time-9 photo as cover.
        if (images.size() == 0 && videos.size() == 0) return;

        Map<String, ResourceType> maps = new HashMap<>();
        MediaData temMediaData = null;
        for (MediaData media : images) {
            if (!maps.containsKey(media.getAlbumName())) {
                ResourceType type = new ResourceType();
                type.setSize(1);
                type.setName(media.getAlbumName());
                type.setData(media);
                maps.put(media.getAlbumName(), type);
            } else {
                ResourceType type = maps.get(media.getAlbumName());
                if (media.getCreateTime() > type.getData().getCreateTime()) {
                    type.setData(media);
                }
                type.setSize(type.getSize() + 1);
            }
            if (temMediaData == null || temMediaData.getCreateTime() < media.getCreateTime()) {
                temMediaData = media;
            }
        }
        for (MediaData media : videos) {
            if (!maps.containsKey(media.getAlbumName())) {
                ResourceType type = new ResourceType();
                type.setSize(1);
                type.setName(media.getAlbumName());
                type.setData(media);
                maps.put(media.getAlbumName(), type);
            } else {
                ResourceType type = maps.get(media.getAlbumName());
                if (media.getCreateTime() > type.getData().getCreateTime()) {
                    type.setData(media);
                }
                type.setSize(type.getSize() + 1);
            }
            if (temMediaData == null || temMediaData.getCreateTime() < media.getCreateTime()) {
                temMediaData = media;
            }
        }

        // The "all" entry is always first, with the newest item overall and the total of both
        // lists; the albums after it follow HashMap order, which is not sorted, and
        // filterResources relies on position 0 meaning "all".
        List<ResourceType> resourceTypes = new ArrayList<>();
        ResourceType type1 = new ResourceType();
        type1.setData(temMediaData);
        type1.setName(MyApp.getInstance().getString(R.string.all));
        type1.setSize(images.size() + videos.size());
        resourceTypes.add(type1);
        for (String s : maps.keySet()) {
            resourceTypes.add(maps.get(s));
        }
        allImagesAdapter.refreshAdapter(resourceTypes);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, so a message posted before registration in onCreate is still delivered; at that
     * point pagerAdapter is still null, so album_permission_ok only sets the flag and
     * initViewPager starts the scan later.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        Log.e("onGetMessage", messageWrap.message);
        isPermissionOk = true;
        switch (messageWrap.message) {
            case "album_permission_ok":
                if (isAdded() && pagerAdapter != null && pagerAdapter.getAdapters().size() > 0)
                    getImages();
                break;
            case "album_load_images":
                getImages();
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reads the extra-selection limit (default 1), the video-edit flag and the mode; without
     * arguments the fragment opens in album mode.
     */
    @Override
    protected void initView() {
        if (getArguments() != null) {
            isVideoNeedEdit = getArguments().getBoolean("VIEW_KEYS_16");
            int pickSize = getArguments().getInt("VIEW_KEYS_7", 1);
            mPacket.setMax(pickSize);
            TYPE = getArguments().getInt("VIEW_KEYS_9", 0);
            switch (TYPE) {
                case 1:
                    isPickVideo = false;
                    initPickImageMode();
                    break;
                case 2:
                    initAlbumMode();
                    break;
                case 3:
                    isPickVideo = false;
                    initNoVideoMode();
                    break;
                default:
                    initAlbumMode();
                    break;
            }

        } else {
            initAlbumMode();
        }
    }

    /**
     * Single grid page with photos only, swiping off and no tab bar, so titleBar stays null.
     */
    private void initNoVideoMode() {
        pageCount = 1;
        initAllButton();
        initPickModeComplete();
        initViewPager();
        vpMain.setUserInputEnabled(false);
    }

    /**
     * Same setup as initNoVideoMode: one page, no videos scanned and the right button labelled as
     * completing the pick.
     */
    private void initPickImageMode() {
        pageCount = 1;
        initAllButton();
        initPickModeComplete();
        initViewPager();
        vpMain.setUserInputEnabled(false);
    }

    /**
     * Three pages with tabs; the right button runs the next-step flow instead of the completion
     * flow.
     */
    private void initAlbumMode() {
        initAllButton();
        initNextStep();
        initTitleBar();
        initViewPager();
    }

    /**
     * The top padding adds the status bar height so the button sits below it. The view tag tracks
     * whether the dropdown is open and toggles it on each click.
     */
    private void initAllButton() {
        dtvAlbum = rootView.findViewById(R.id.dtv_all);

        int padding = dtvAlbum.getPaddingStart();
        dtvAlbum.setPadding(padding, padding + StatusBarUtil.getStatusBarHeight(mContext), padding, padding);
        dtvAlbum.setTag(false);
        dtvAlbum.setOnClickListener(v -> {
            boolean isShow = !(boolean) v.getTag();
            v.setTag(isShow);
            if (isShow)
                window.showAsDropDown(dtvAlbum);
            else
                window.dismiss();
        });
        // Must run after dtvAlbum is assigned, since the popup's dismiss listener resets that
        // view's tag.
        initImagesPop();
    }

    /**
     * Any non-empty selection goes straight to image editing; with nothing selected only a toast
     * is shown.
     */
    private void initPickModeComplete() {
        tvRight = rootView.findViewById(R.id.tv_next_step);
        tvRight.setText(MyApp.getInstance().getString(R.string.complete));
        tvRight.setOnClickListener(v -> {
            if (mPacket.getType() != 0) {
                toImageEdit();
            } else {
                ToastUtil.showShort(mContext, getString(R.string.toast_error));

            }
        });
    }

    /**
     * Selection type 1 is treated as a video and 2 as photos. A video either opens the video
     * editor, goes to projection when TYPE is 4, or is returned to the caller as RESULT_OK with
     * its path before the activity finishes.
     */
    private void initNextStep() {
        tvRight = rootView.findViewById(R.id.tv_next_step);
        tvRight.setOnClickListener(v -> {
            if (mPacket.getType() != 0) {
                if (mPacket.getType() == 1 && mPacket.getVideoData() != null) {
                    if (isVideoNeedEdit) {
                        Intent intent = new Intent(mContext, EditVideoActivity.class);
                        intent.putExtra("VIEW_KEYS_11", mPacket.getVideoData().getFilePath());
                        intent.putExtra("VIEW_KEYS_12", mPacket.getVideoData().getThumbNailPath());
                        intent.putExtra("VIEW_KEYS_14", 1);
                        startActivity(intent);
                    } else {
                        if (TYPE == 4) {

                            setProjection(mPacket.getSelectedPaths(), true);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("VIEW_KEYS_11", mPacket.getVideoData().getFilePath());
                            requireActivity().setResult(Activity.RESULT_OK, intent);
                            requireActivity().finish();
                        }
                    }
                } else if (mPacket.getType() == 2 && mPacket.getSelectedPaths().size() > 0) {
                    toImageEdit();
                } else {
                    ToastUtil.showLong(mContext, getString(R.string.toast_selected_none));
                }
            } else {
                ToastUtil.showLong(mContext, getString(R.string.toast_selected_none));
            }
        });
    }

    /**
     * The request is started on the activity rather than the fragment, so request code 85 comes
     * back to the host activity's onActivityResult.
     */
    private void toImageEdit() {
        Intent temIntent = new Intent(requireActivity(), EditImageActivity.class);
        temIntent.putExtra("VIEW_KEYS_10", mPacket.getSelectedPaths());
        temIntent.putExtra("VIEW_KEYS_9", TYPE);
        requireActivity().startActivityForResult(temIntent, 85);
    }

    /**
     * The host activity must be AlbumMainActivity, otherwise the cast throws.
     */
    private void setProjection(List<String> selectedPaths, boolean isOnClickNext) {
        ((AlbumMainActivity) requireActivity()).onProjection2Screen(selectedPaths, isOnClickNext);
    }


    /**
     * Tab order matches the pager pages: all, video (only when videos are scanned) and photo; each
     * tab takes a third of the screen width, and selecting one moves the pager.
     */
    private void initTitleBar() {
        List<String> tabs = new ArrayList<>();
        tabs.add(getString(R.string.all));
        if (isPickVideo) {
            tabs.add(getString(R.string._video));
        }
        tabs.add(getString(R.string.photo));
        titleBar = rootView.findViewById(R.id.tab_title_top);
        titleBar.setVisibility(View.VISIBLE);
        titleBar.setTitles(tabs);
        titleBar.setLineTop(DisplayUtils.dp2px(getContext(), 1));
        titleBar.setTitleSize(16);
        titleBar.setLineSize(DisplayUtils.dp2px(getContext(), 14), DisplayUtils.dp2px(getContext(), 2));
        titleBar.setItemWidth(StatusBarUtil.getScreenWidth(getActivity()) / 3);
        titleBar.setItemStyle(Color.WHITE, Color.WHITE);
        titleBar.setBackgroundColor(Color.BLACK);
        titleBar.addSelectedListener(position -> vpMain.setCurrentItem(position));
    }

    /**
     * Swiping is disabled, so pages change only through the tab bar, and page changes select the
     * matching tab when a tab bar exists.
     */
    private void initViewPager() {
        vpMain = rootView.findViewById(R.id.viewpager);
        pagerAdapter = new PagerAdapter();
        vpMain.setAdapter(pagerAdapter);
        vpMain.setUserInputEnabled(false);
        vpMain.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (titleBar != null)
                    titleBar.selectTitleByPos(position);
            }
        });

        // Starts the first scan here if the permission message came in before the views existed.
        if (images.size() == 0 && videos.size() == 0 && isPermissionOk) {
            getImages();
        }
    }

    /**
     * The popup is focusable, so touching outside it dismisses it, and the dismiss listener then
     * resets the toggle tag so the next click opens it again.
     */
    private void initImagesPop() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.pop_images_type, null);
        window = new PopupWindow(contentView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, true);

        RecyclerView rvImages = contentView.findViewById(R.id.rv_all_images);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvImages.setLayoutManager(linearLayoutManager);
        allImagesAdapter = new AllImagesAdapter(getContext(), R.layout.item_all_images, 0);
        rvImages.setAdapter(allImagesAdapter);
        allImagesAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<ResourceType>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int position, ResourceType data, Object payload) {
                filterResources(position, data);

                window.dismiss();
            }

            @Override
            public void onItemLongClick(BaseViewHolder holder, int position, ResourceType data, Object payload) {

            }
        });

        window.setAnimationStyle(R.style.pop_animation);
        window.setOnDismissListener(() -> dtvAlbum.setTag(false));
    }

    /**
     * 资源过滤
     *
     * @param position 相册位置
     * @param data     相册信息
     */
    private void filterResources(int position, ResourceType data) {
        // Position 0 is the "all" entry and restores both full lists; any other row keeps only
        // items whose album name equals the row's name.
        if (position != 0) {
            showImages.clear();
            for (MediaData imagesBean : images) {
                if (TextUtils.equals(imagesBean.getAlbumName(), data.getName())) {
                    showImages.add(imagesBean);
                }
            }
            showVideos.clear();
            for (MediaData imagesBean : videos) {
                if (TextUtils.equals(imagesBean.getAlbumName(), data.getName())) {
                    showVideos.add(imagesBean);
                }
            }
        } else {
            showImages.clear();
            showImages.addAll(images);
            showVideos.clear();
            showVideos.addAll(videos);
        }

        dtvAlbum.setText(data.getName());

        // Returns to the mixed page and rebinds every page, which builds fresh ItemAdapters from
        // the filtered lists; mPacket is not cleared here.
        vpMain.setCurrentItem(0);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Rescans on every resume once permission is known, so media added elsewhere appears; each
     * result then clears the selection in mHandler.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isPermissionOk) getImages();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * Both helpers post back to mHandler. Videos are scanned only when isPickVideo is set, so in
     * the photo-only modes message 2 never arrives.
     */
    private void getImages() {
        // 加载所有图片和视频
        ImageScanHelper.getInstance().start(getContext(), mHandler);
        if (isPickVideo) {
            VideoScanHelper.getInstance().start(getContext(), mHandler);
        }
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.fragment_album;
    }

    @Override
    public void initPresenter() {

    }

    /**
     * Callbacks from the ItemAdapters: the right button appears once the packet holds a typed
     * selection.
     */
    @Override
    public void onSelected() {
        if (mPacket.getType() != 0) {
            tvRight.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Hidden again only when the last selected item is removed.
     */
    @Override
    public void onDeselected() {
        if (mPacket.getSelectedSize() == 0) {
            tvRight.setVisibility(View.GONE);
        }
    }

    static class PagerViewHolder extends RecyclerView.ViewHolder {
        public PagerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Each page is a RecyclerView built in code and filled with a new ItemAdapter on every bind.
     */
    class PagerAdapter extends RecyclerView.Adapter<PagerViewHolder> {
        /**
         * Holds the most recently bound adapter for each page; mHandler checks its size to see
         * which pages have been bound.
         */
        private List<ItemAdapter> adapters = new ArrayList<>();

        public PagerAdapter() {

        }

        public List<ItemAdapter> getAdapters() {
            return adapters;
        }

        @NonNull
        @Override
        public PagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            RecyclerView recyclerView = new RecyclerView(requireContext());
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            recyclerView.setLayoutParams(params);
            return new PagerViewHolder(recyclerView);
        }

        /**
         * Holders are reused, so the decoration is added only when none is present, while the
         * layout manager and adapter are replaced on each bind. Change animations are turned off
         * so item refreshes do not fade-flicker.
         */
        @Override
        public void onBindViewHolder(@NonNull PagerViewHolder holder, int position) {
            RecyclerView recyclerView = (RecyclerView) holder.itemView;
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            ((SimpleItemAnimator) Objects.requireNonNull(recyclerView.getItemAnimator())).setSupportsChangeAnimations(false);

            GridLayoutManager layout = new GridLayoutManager(getContext(), 3);
            if (recyclerView.getItemDecorationCount() == 0)
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        outRect.bottom = DisplayUtils.dp2px(requireContext(), 10);
                    }
                });
            recyclerView.setLayoutManager(layout);

            // The page position is passed to the adapter and all pages share mPacket, so a
            // selection made on one page is visible to the others.
            ItemAdapter adapter = new ItemAdapter(getActivity(), position, mPacket);
            // Replaces this position's entry when the list is already that long, otherwise
            // appends.
            if (position < adapters.size()) {
                adapters.set(position, adapter);
            } else {
                adapters.add(adapter);
            }
            adapter.setImageSelectedListener(AlbumFragment.this);
            recyclerView.setAdapter(adapter);

            if (position == 0) {
                // Copies both show lists into a new list and sorts it newest first, e.g. photo
                // t=3, video t=8, photo t=5 give the order 8, 5, 3, without reordering the show
                // lists.
                List<MediaData> temImages = new ArrayList<>();
                temImages.addAll(showImages);
                temImages.addAll(showVideos);
                // 按创建时间倒序
                Collections.sort(temImages, (o1, o2) -> Long.compare(o2.getCreateTime(), o1.getCreateTime()));
                adapter.addData(temImages);
            } else if (position == 1) {

                adapter.addData(showVideos);
            } else if (position == 2) {
                adapter.addData(showImages);
            }

        }

        /**
         * pageCount is 3 in album mode and 1 in the photo-only modes, which leaves only the mixed
         * page.
         */
        @Override
        public int getItemCount() {
            return pageCount;
        }
    }

}
