/*
 * Shows a two-level catalogue of styles fetched from the server. The first-level classes become
 * the top tabs, followed by a DIY tab, and each class gets one page in a pager that cannot be
 * swiped. Each page holds its own tab bar and inner pager for the second-level classes. Each inner
 * page is a two-column grid that loads records ten at a time, with pull-to-refresh and load-more.
 * Tapping a record opens ScreenProjectionActivity; picking the DIY tab or any tab from index 2 on
 * opens the album screen instead.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.adapter.DynamicAdapter;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.bean.StyleTitleBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.ui.album.AlbumMainActivity;
import com.elrivia.desonapp.ui.main.smart_control.screen.projection.ScreenProjectionActivity;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.PopupWindowUtil;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.utils.ToastUtil;
import com.elrivia.desonapp.views.GlideRoundTransform;
import com.elrivia.desonapp.views.TabTitleBar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StyleActivity extends BaseActivity {
    @BindView(R.id.tab_level_1)
    TabTitleBar tabLevel1;
    @BindView(R.id.vp_style)
    ViewPager2 vpStyle;
    @BindView(R.id.no_data_layout)
    View vNoData;

    /**
     * Holds one page per first-level class; it is filled only after the class request succeeds.
     */
    private MVPAdapter mvpAdapter;
    /**
     * Top tab labels built from the server classes plus the DIY label; it is created lazily in
     * setTitles.
     */
    private List<String> titles1;
    private List<StyleTitleBean.DataBean.FirstClassesBean> titleList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_style;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        StatusBarUtil.setStatusBarColor(StyleActivity.this, getResources().getColor(R.color.white));
        // These resource titles only fill the bar until setTitles replaces them with the server's
        // class names.
        String[] titles = getResources().getStringArray(R.array.screen_title);
        int screenWidth = StatusBarUtil.getScreenWidth(this);

        tabLevel1.setTitleSize(16F);
        tabLevel1.setLineTop(DisplayUtils.dp2px(mContext, 10));
        // Each top tab takes a third of the screen, so a 1080 px wide screen gives 360 px tabs.
        tabLevel1.setItemWidth(screenWidth / 3);
        tabLevel1.setTitles(Arrays.asList(titles));

        mvpAdapter = new MVPAdapter(mContext, R.layout.item_vp_sytle, 0);
        vpStyle.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        vpStyle.setAdapter(mvpAdapter);
        // With swiping off, the top page changes only through tab selection, which lets the
        // listener below send some tabs elsewhere.
        vpStyle.setUserInputEnabled(false);

        vpStyle.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Keeps the tab highlight in step when the page is changed in code.
                tabLevel1.selectTitleByPos(position);
            }
        });

        tabLevel1.addSelectedListener(position -> {
            // Only positions 0 and 1 switch pages, and only once classes have loaded, because an
            // empty pager has no page to show.
            if (position < 2) {
                if (mvpAdapter.getDataList().size() > 0) {
                    vpStyle.setCurrentItem(position);
                }
            } else {
                // Puts the highlight back on the page still showing before opening the album
                // screen, so the tapped tab does not stay selected.
                tabLevel1.selectTitleByPos(vpStyle.getCurrentItem());
                AlbumMainActivity.justShow(this, 4, 6);
            }
        });

        initData();

    }


    private void initData() {
        // Both callbacks dismiss this dialog, so it closes on success and on failure alike.
        LoadingDialog.showDialogForLoading(this);
        HttpHelper.obtain().get("http://203.0.113.10:8083/deson-app/api/v1/material/materialClass/getClassification", null, new HttpCallback<StyleTitleBean>() {
            @Override
            public void onFailed(String s) {
                LoadingDialog.cancelDialogForLoading();
                vNoData.setVisibility(View.VISIBLE);
                ToastUtil.showLong(mContext, s);
            }

            @Override
            public void onSuccess(StyleTitleBean data) {
                LoadingDialog.cancelDialogForLoading();
                vNoData.setVisibility(data.getCode() == 1 ? View.GONE : View.VISIBLE);
                // Any code other than 1 leaves the no-data view showing and the initial resource
                // titles in place.
                if (data.getCode() == 1) {
                    vNoData.setVisibility(View.GONE);
                    titleList = data.getData().getFirstClasses();
                    setTitles();
                }

            }
        });
    }

    /**
     * Needs titleList to be set, so it is only called from a successful class response. With two
     * classes A and B, the tabs become [A, B, DIY] while the pager gets two pages, so DIY has no
     * page and index 2 takes the album branch.
     */
    private void setTitles() {
        if (titles1 == null) {
            titles1 = new ArrayList<>();
        }
        for (StyleTitleBean.DataBean.FirstClassesBean titleBean : titleList) {
            titles1.add(titleBean.getName());
        }
        titles1.add(getString(R.string.DIY_create));

        tabLevel1.setTitles(titles1);
        mvpAdapter.addData(titleList);
    }

    /**
     * Binds one first-level class per page: its second-level tab bar, a "more" button and an inner
     * pager, kept in step with each other.
     */
    class MVPAdapter extends BaseAdapter<StyleTitleBean.DataBean.FirstClassesBean> implements DynamicAdapter.OnclickLikeListener {

        public MVPAdapter(Context context, int layoutId, Object type) {
            super(context, layoutId, type);
        }

        @Override
        public void bind(BaseViewHolder holder, StyleTitleBean.DataBean.FirstClassesBean itemData, int position) {
            TabTitleBar tabTitleBar = holder.getView(R.id.tab_level_2);
            List<String> titles = new ArrayList<>();
            List<StyleTitleBean.DataBean.FirstClassesBean.SecondaryClassesBean> secondaryClasses = itemData.getSecondaryClasses();
            for (StyleTitleBean.DataBean.FirstClassesBean.SecondaryClassesBean bean : secondaryClasses) {
                titles.add(bean.getName());
            }

            int screenWidth = StatusBarUtil.getScreenWidth(StyleActivity.this);
            tabTitleBar.setLineTop(DisplayUtils.dp2px(mContext, 10));
            tabTitleBar.setItemStyle(getResources().getColor(R.color.gray_82), getResources().getColor(R.color.black0x0A0C0D));
            tabTitleBar.setTitleSize(13, 12);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tabTitleBar.getLayoutParams();
            tabTitleBar.setLayoutParams(layoutParams);
            tabTitleBar.setTitles(titles);
            ImageView ivMore = holder.getView(R.id.iv_more);
            RelativeLayout.LayoutParams ivLayoutParams = (RelativeLayout.LayoutParams) ivMore.getLayoutParams();
            // Sizes the "more" button to the screen width left over after 92.4%; on a 1080 px
            // screen, 1080 − (int) 997.92 = 83 px. Its height matches the tab bar's layout height.
            ivLayoutParams.width = screenWidth - (int) (1.0f * screenWidth * 0.924);
            ivLayoutParams.height = layoutParams.height;

            ivMore.setLayoutParams(ivLayoutParams);

            ViewPager2 viewPager = holder.getView(R.id.vp_style2);
            // The page position is passed as the type argument. ListAdapter forwards it as mType
            // to each ItemAdapter, which uses it to choose the play icon and to fill the
            // "VIEW_KEYS_33" extra.
            ListAdapter listAdapter = new ListAdapter(mContext, R.layout.item_common_viewpager_list, position);
            viewPager.setAdapter(listAdapter);
            viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
            listAdapter.addData(itemData.getSecondaryClasses());

            // Tab selection drives the inner pager and the page callback drives the tab bar, so
            // both stay in step whichever one the user touches.
            tabTitleBar.addSelectedListener(position1 -> {
                viewPager.setCurrentItem(position1);

            });

            viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    super.onPageSelected(position);
                    tabTitleBar.selectTitleByPos(position);
                }
            });

            ivMore.setOnClickListener(view -> {
                // The popup lists the same second-level titles, shown below the top tab bar. A
                // chosen index selects both the tab and the inner page.
                PopupWindowUtil.showStyleTitlePopWindow(
                        StyleActivity.this, tabTitleBar.getTitles(), 0, index -> {
                            tabTitleBar.selectTitleByPos(index);
                            viewPager.setCurrentItem(index);
                        }).showAsDropDown(tabLevel1);
            });

        }

        @Override
        public void onClick(int position) {

        }
    }

    /**
     * Binds one second-level class per page as a refreshable two-column grid of records, and opens
     * the projection screen when a record is tapped.
     */
    class ListAdapter extends BaseAdapter<StyleTitleBean.DataBean.FirstClassesBean.SecondaryClassesBean> implements BaseViewHolder.OnItemClickListener<StyleListBean.DataBean.RecordsBean> {

        /**
         * The number of records asked for in each request.
         */
        private static final int SIZE = 10;

        public ListAdapter(Context context, int layoutId, Object type) {
            super(context, layoutId, type);
        }

        @Override
        public void bind(BaseViewHolder holder, StyleTitleBean.DataBean.FirstClassesBean.SecondaryClassesBean itemData, int position) {
            RecyclerView recyclerView = holder.getView(R.id.recyclerview);
            //RecyclerView自定义间距
            int margin = DisplayUtils.dp2px(mContext, 10F);
            recyclerView.setPadding(0, margin, 0, 0);
            // A recycled holder keeps its decoration, so adding another on each bind would stack
            // the offsets.
            if (recyclerView.getItemDecorationCount() == 0) {
                recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        int pos = parent.getChildLayoutPosition(view);
                        // In the two-column grid, even positions are the left column. If 10 dp
                        // comes to 30 px, a left item gets 30 px left and 15 px right, and a right
                        // item the reverse. That gives 30 px at both outer edges and 15 + 15 = 30
                        // px between the columns.
                        if (pos % 2 == 0) {
                            outRect.left = margin;
                            outRect.right = margin / 2;
                        } else {
                            outRect.left = margin / 2;
                            outRect.right = margin;
                        }
                        outRect.bottom = margin;
                    }
                });
            }
            // Each bind makes a new ItemAdapter, so paging starts again from page 1 for that
            // holder.
            ItemAdapter itemAdapter = new ItemAdapter(mContext, R.layout.item_style_list, mType);
            itemAdapter.setOnItemClickListener(this);
            recyclerView.setAdapter(itemAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));

            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) holder.getView(R.id.refreshLayout);
            refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {

                    // Asks for the page after the last one the server reported, e.g. current=3
                    // after page 2.
                    loadData(refreshLayout, itemData.getId(), itemAdapter, itemAdapter.page + 1, true);
                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {
                    // A refresh always starts again from page 1 and replaces the list.
                    loadData(refreshLayout, itemData.getId(), itemAdapter, 1, false);

                }
            });
            // The first load uses page, which is 1 for a fresh adapter, and goes through the
            // refresh path.
            loadData(refreshLayout, itemData.getId(), itemAdapter, itemAdapter.page, false);

            // Both loadData callbacks read this field, so it has to be set by the time a response
            // arrives.
            itemAdapter.vNoMoreData = holder.getView(R.id.no_data_layout);
        }

        private void loadData(RefreshLayout refreshLayout, String id, ItemAdapter itemAdapter, int current, boolean isLoadMore) {
            // Sends the category id, the 1-based page number and the page size, e.g.
            // categoryId=id, current=2, size=10.
            Map<String, String> spParams = new HashMap<>();
            spParams.put("categoryId", id);
            spParams.put("current", String.valueOf(current));
            spParams.put("size", String.valueOf(SIZE));

            HttpHelper.obtain().get("http://203.0.113.10:8083/deson-app/api/v1/material/searchByCategory", spParams, new HttpCallback<StyleListBean>() {
                @Override
                public void onFailed(String s) {
                    itemAdapter.vNoMoreData.setVisibility(View.VISIBLE);
                    // Ends whichever indicator this request started, so the layout does not stay
                    // in a loading state.
                    if (isLoadMore) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishRefresh();
                    }

                }

                @Override
                public void onSuccess(StyleListBean data) {
                    // Starts true so that a response with a code other than 1 shows the empty
                    // view.
                    boolean noMoreData = true;
                    if (data.getCode() == 1) {
                        if (isLoadMore) {
                            itemAdapter.loadMore(data.getData().getRecords(), data.getData().getCurrent());
                            // Compares the server's page count with the page just stored from the
                            // response; if pages is 3 and page 3 has arrived, load-more is turned
                            // off.
                            if (data.getData().getPages() == itemAdapter.page) {
                                refreshLayout.setNoMoreData(true);
                            }
                        } else {
                            itemAdapter.refresh(data.getData().getRecords(), data.getData().getCurrent());
                        }
                        // Shows the empty view only when the server reports no records at all for
                        // this category.
                        noMoreData = data.getData().getTotal() <= 0;
                    }
                    itemAdapter.vNoMoreData.setVisibility(noMoreData ? View.VISIBLE : View.GONE);
                    if (isLoadMore) {
                        refreshLayout.finishLoadMore();
                    } else {
                        refreshLayout.finishRefresh();
                    }
                }
            });
        }

        @Override
        public void onItemClick(BaseViewHolder holder, int position, StyleListBean.DataBean.RecordsBean itemData, Object type) {
            Intent intent = new Intent(StyleActivity.this, ScreenProjectionActivity.class);
            intent.putExtra("VIEW_KEYS_26", itemData);
            intent.putExtra("VIEW_KEYS_33", ((Integer) type).intValue());
            startActivity(intent);
        }

        @Override
        public void onItemLongClick(BaseViewHolder holder, int position, StyleListBean.DataBean.RecordsBean itemData, Object type) {
        }
    }

    /**
     * Holds the records of one second-level class and remembers the last page the server returned.
     */
    static class ItemAdapter extends BaseAdapter<StyleListBean.DataBean.RecordsBean> {
        /**
         * Set from the server's current page on every successful load, so the next load-more
         * request asks for page + 1.
         */
        public int page = 1;
        /**
         * The empty-state view, assigned by ListAdapter.bind after the first load is started.
         */
        public View vNoMoreData;

        public ItemAdapter(Context context, int layoutId, Object type) {
            super(context, layoutId, type);
        }

        /**
         * Appends records and records which page they came from.
         */
        public void loadMore(List<StyleListBean.DataBean.RecordsBean> records, int current) {
            page = current;
            addData(records);
        }

        /**
         * Replaces all records and resets the page to the one returned, normally 1.
         */
        public void refresh(List<StyleListBean.DataBean.RecordsBean> records, int current) {
            page = current;
            refreshAdapter(records);
        }

        @Override
        public void bind(BaseViewHolder holder, StyleListBean.DataBean.RecordsBean itemData, int position) {
            Log.e("itemData", itemData.toString());
            ImageView ivMain = holder.getView(R.id.iv_main);
            Log.e("img", ImgUrlUtil.getUrl(itemData.getUrl()));
            Glide.with(getContext())
                    .load(ImgUrlUtil.getUrl(itemData.getUrl()))
                    .transform(new GlideRoundTransform(15f))
                    .into(ivMain);

            TextView tvTitle = holder.getView(R.id.tv_title);
            // A null or empty title is shown as an empty string.
            tvTitle.setText(!TextUtils.isEmpty(itemData.getTitle()) ? itemData.getTitle() : "");
            ImageView ivPlay = holder.getView(R.id.iv_play);
            // The play icon appears only for type 0, that is, items under the first top-level
            // page.
            if (((Integer) mType) == 0) {
                ivPlay.setVisibility(View.VISIBLE);
            } else {
                ivPlay.setVisibility(View.GONE);
            }
        }
    }


}
