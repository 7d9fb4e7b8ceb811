/*
 * Shows a paged, pull-to-refresh list of posts, recommended or followed as set by the fragment
 * argument, and keeps rows in step with the detail screens. initView builds the adapter and
 * requests page 1. setData takes page from the server's current value, replaces the list on page 1
 * and appends on later pages. Tapping a row opens a text or video detail screen through mLauncher
 * with the record and its position, and the result either replaces or removes that row. Like taps
 * go to the presenter. onUserRelativeChanged flips the like flag and count locally.
 */
package com.elrivia.desonapp.ui.main.dfans;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.adapter.DynamicAdapter;
import com.elrivia.desonapp.base.BaseFragment;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsTextActivity;
import com.elrivia.desonapp.ui.main.dfans.detail.DetailsVideoActivity;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.views.SpacesItemDecoration;

import java.util.List;

public class DFansListFragment extends BaseFragment<DfansPresenter, DfansModel>
        implements DfansContract.View, DynamicAdapter.OnclickLikeListener, OnRefreshListener, OnLoadMoreListener {
  @BindView(R.id.recyclerview)
  RecyclerView recyclerView;
  @BindView(R.id.refresh_layout)
  RefreshLayout refreshLayout;
  @BindView(R.id.no_data_layout)
  View vNoData;

  private DynamicAdapter mAdapter;
  /**
   * Feed kind read from Type.KEY, passed unchanged to every getData call.
   */
  private int mType;

  private ActivityResultLauncher<Intent> mLauncher;
  /**
   * Last page number confirmed by setData, 1-based. Refresh resets it to 1.
   */
  private int page = 1;

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, mModel);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The launcher has to be registered during onCreate, before the fragment starts.
    mLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
              if (result.getResultCode() == Activity.RESULT_OK) {
                Intent intent = result.getData();
                if (intent != null) {
                  // Without the delete flag, the result is treated as an updated record.
                  boolean is_delete = intent.getBooleanExtra("VIEW_KEYS_38", false);
                  if (!is_delete) {
                    DfansListBean.DataBean.RecordsBean bean =
                            (DfansListBean.DataBean.RecordsBean) intent.getSerializableExtra("VIEW_KEYS_1");
                    // Position defaults to 0 when absent. The key matches the one put in
                    // onItemClick, so the result maps back to the tapped row.
                    int position = intent.getIntExtra("VIEW_KEYS_34", 0);
                    // Removing and re-adding at the same index swaps in the record returned by the
                    // detail screen.
                    mAdapter.getDataList().remove(position);
                    mAdapter.getDataList().add(position, bean);
                    mAdapter.notifyItemChanged(position);
                  } else {
                    // has been deleted, then refresh the page
                    int position = intent.getIntExtra("VIEW_KEYS_34", 0);
                    mAdapter.getDataList().remove(position);
                    mAdapter.notifyItemRemoved(position);
                    mAdapter.notifyItemRangeChanged(position, mAdapter.getDataList().size() - 1);
                  }
                }
              }
            });
  }

  @Override
  protected int getLayoutResource() {
    return R.layout.fragment_d_fans_list;
  }

  @Override
  protected void initView() {
    // getArguments must be non-null. RECOMMEND is used when the key is absent.
    mType = getArguments().getInt(Type.KEY, Type.RECOMMEND);

    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    mAdapter = new DynamicAdapter(getActivity(), R.layout.item_dynamic_list, 0);

    mAdapter.setOnItemClickListener(
            new BaseViewHolder.OnItemClickListener<DfansListBean.DataBean.RecordsBean>() {
              @Override
              public void onItemClick(BaseViewHolder holder, int position,
                                      DfansListBean.DataBean.RecordsBean bean, Object arg) {
                Intent intent = new Intent();
                intent.putExtra("VIEW_KEYS_1", bean);
                intent.putExtra("VIEW_KEYS_34", position);
                // Type 1 opens the text detail screen, and any other type opens the video one.
                if (bean.getType() == 1)
                  intent.setClass(mContext, DetailsTextActivity.class);
                else
                  intent.setClass(mContext, DetailsVideoActivity.class);
                mLauncher.launch(intent);
              }

              @Override
              public void onItemLongClick(BaseViewHolder holder, int position,
                                          DfansListBean.DataBean.RecordsBean bean, Object arg) {

              }
            });

    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new SpacesItemDecoration(0, 0, 0, DisplayUtils.dp2px(requireContext(), 16)));
    recyclerView.setAdapter(mAdapter);
    RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
    // Turning off change animations makes notifyItemChanged rebind in place instead of
    // cross-fading the row.
    if (animator instanceof SimpleItemAnimator) {
      ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
    }
    mAdapter.setClickLikeListener(this);

    refreshLayout.setOnRefreshListener(this);
    // set style
    MaterialHeader refreshHeader = new MaterialHeader(mContext);
    refreshHeader.setColorSchemeColors(mContext.getResources().getColor(R.color.text_primary));
    refreshLayout.setRefreshHeader(refreshHeader);

    refreshLayout.setOnLoadMoreListener(this);
    refreshLayout.setEnableRefresh(true);
    refreshLayout.setEnableLoadMore(true);
    // Initial load uses page 1.
    mPresenter.getData(mType, page);
  }

  @Override
  public void onUserRelativeChanged(int flag, int position) {
    List<DfansListBean.DataBean.RecordsBean> beans = mAdapter.getDataList();
    // Toggles the flag, 1 to 0 and anything else to 1, then moves the count to match. Example:
    // flag 0 with 5 likes becomes flag 1 with 6 likes.
    beans.get(position).setFlagLike(beans.get(position).getFlagLike() == 1 ? 0 : 1);
    beans.get(position).setLikes(beans.get(position).getFlagLike() == 1 ?
            beans.get(position).getLikes() + 1 : beans.get(position).getLikes() - 1);
    // notify only part for components that will update when has_like changed
    mAdapter.notifyItemChanged(position , R.id.tv_like_num);
  }

  @Override
  public void setData(DfansListBean.DataBean data) {
    // Late responses are ignored once the fragment is detached.
    if (data == null || !isAdded())
      return;
    page = data.getCurrent();
    // Example: current 3 of 3 pages turns off load-more, and current 2 of 3 keeps it on.
    refreshLayout.setNoMoreData(data.getCurrent() == data.getPages());
    List<DfansListBean.DataBean.RecordsBean> list = data.getRecords();
    // An empty or null page leaves the list unchanged, even on a refresh.
    if (list != null && list.size() > 0) {
      if (page == 1)
        mAdapter.refreshAdapter(list);
      else
        mAdapter.addData(list);
    }
  }

  @Override
  public void stopRefresh() {
    // Ends whichever indicator is active, so one method serves both refresh and load-more.
    if (refreshLayout.isRefreshing())
      refreshLayout.finishRefresh();
    if (refreshLayout.isLoading())
      refreshLayout.finishLoadMore();
  }

  @Override
  public void setNoData(boolean isNoData) {
    // The empty view shows only when the adapter holds no rows and the presenter reports no data.
    if (mAdapter.getDataList().size() == 0)
      vNoData.setVisibility(isNoData ? View.VISIBLE : View.GONE);
    else
      vNoData.setVisibility(View.GONE);
  }


  @Override
  public void showLoading() {
    LoadingDialog.showDialogForLoading(requireActivity());
  }

  @Override
  public void hideLoading() {
    LoadingDialog.cancelDialogForLoading();
  }

  @Override
  public void onClick(int position) {
    //1.关注  2.收藏 3.点赞
    mPresenter.request(mAdapter.getDataList().get(position).getId(),
            DfansContract.LIKE, position);
  }

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    page = 1;
    mPresenter.getData(mType, page);
  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    // The next page is requested without advancing the page. setData later replaces it with the
    // server's value.
    mPresenter.getData(mType, page + 1);
  }

  /**
   * Used only as a holder for constants: KEY names the argument, and RECOMMEND and FOLLOWED are
   * its values.
   */
  public @interface Type {
    String KEY = "dfans_list_key";
    int RECOMMEND = 0;
    int FOLLOWED = 1;
  }

}
