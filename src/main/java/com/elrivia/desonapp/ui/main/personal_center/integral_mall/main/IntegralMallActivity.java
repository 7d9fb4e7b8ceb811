/*
 * Drives the points-mall screen. It shows a two-column paged goods grid with pull-to-refresh and
 * load-more, the user's points balance, a VIP exchange offer and a rule dialog. Requests go
 * through IntegralMallPresenter, which calls back into the View methods here. Goods pages and the
 * rule text load in initView and again on refresh. The balance reloads in every onResume and after
 * a VIP exchange. Tapping a goods cell opens its detail screen. Tapping its exchange button asks
 * for confirmation first and then opens the address screen with the record.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall.main;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.IntegralAccountBean;
import com.elrivia.desonapp.bean.IntegralGoodsBean;
import com.elrivia.desonapp.bean.IntegralRuleBean;
import com.elrivia.desonapp.dialog.CommonDialog;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.dialog.NoticeDialog;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.IntegralAdrrActivity;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.IntegralBillActivity;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.IntegralDetailActivity;
import com.elrivia.desonapp.ui.main.personal_center.integral_mall.IntegralRecordActivity;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;
import com.elrivia.desonapp.views.TopNavigationBar;

public class IntegralMallActivity extends BaseActivity<IntegralMallPresenter, IntegralMallModel>
        implements IntegralMallContract.View,
        IntegralListAdapter.OnExchangeListener, OnRefreshLoadMoreListener,
        BaseViewHolder.OnItemClickListener<IntegralGoodsBean.DataBean.RecordsBean> {

    /**
     * Page size sent with every goods request.
     */
    private static final int SIZE = 10;

    /**
     * Created once, by getGetRule, when the first rule response arrives. It stays null until then.
     */
    private CommonDialog ruleDialog;

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.tv_integral)
    TextView tvIntegralNum;

    @BindView(R.id.tv_integral_mall_recommend)
    TextView tvIntegralMallRecommend;

    @BindView(R.id.title_bar)
    TopNavigationBar tittleBar;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private IntegralListAdapter mAdapter;

    /**
     * Page number from the last goods response. It starts at 1 and is reset to 1 by
     * pull-to-refresh.
     */
    private int page = 1;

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
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        tittleBar.setBackListener(this::finish);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mAdapter = new IntegralListAdapter(this, R.layout.item_integral_mall_list, 0);
        mAdapter.setOnExchangeListener(this);
        mAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(mAdapter);
        // Gap between the two grid columns and below each row
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // In a two-column grid, even positions sit in the left column and get a 3dp right
                // offset, while odd positions get a 3dp left offset. That makes a 6dp gap between
                // columns. For example, position 4 is on the left and position 5 is on the right.
                if (parent.getChildLayoutPosition(view) % 2 == 0) {
                    outRect.right = DisplayUtils.dp2px(mContext, 3.0F);
                } else {
                    outRect.left = DisplayUtils.dp2px(mContext, 3.0F);
                }
                outRect.bottom = DisplayUtils.dp2px(mContext, 11.0F);
            }
        });

        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first load requests page 1. The account balance is fetched separately in onResume.
        getData();
    }

    private void getData() {
        mPresenter.getGoodsList(page, SIZE);
        mPresenter.getIntegralRule();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen becomes visible, so the balance is current after returning
        // from exchange or record screens.
        mPresenter.getIntegralAccount();
    }

    @OnClick({R.id.dtv_detail, R.id.dtv_record})
    void onClick(View view) {
        if (view.getId() == R.id.dtv_record) {
            startActivity(IntegralRecordActivity.class);
        } else if (view.getId() == R.id.dtv_detail) {
            startActivity(IntegralBillActivity.class);
        }
    }

    @OnClick(R.id.tv_rule)
    void showRuleDialog() {
        // Tapping the rule link before the rule response has arrived does nothing.
        if (ruleDialog != null) {
            ruleDialog.show();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall;
    }

    @Override
    public void onExchange(IntegralGoodsBean.DataBean.RecordsBean recordsBean) {
        // Opens the address screen only after the user confirms. Cancelling leaves everything
        // unchanged.
        new NoticeDialog.Builder(this)
                .setContent(this.getString(R.string.do_you_want_exchange_this_product))
                .setIconResource(R.mipmap.integral_exchange_icon)
                .setOnclickListener(new NoticeDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        // Uses the same extra key as the detail screen in onItemClick.
                        bundle.putSerializable("VIEW_KEYS_21", recordsBean);
                        startActivity(IntegralAdrrActivity.class, bundle);
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .build().show();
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
    public void onGetGoodsList(IntegralGoodsBean.DataBean data) {
        // The page is taken from the server response, not incremented locally. A failed load-more
        // therefore leaves it unchanged, and the next attempt asks for the same page again.
        page = data.getCurrent();
        // For example, with current 3 and pages 3, load-more is switched off.
        if (page == data.getPages()) {
            refreshLayout.setNoMoreData(true);
        }
        // Appends to the list. onRefresh clears the list first, so page 1 replaces the old
        // contents.
        mAdapter.addData(data.getRecords());
    }

    @Override
    public void onGetAccount(IntegralAccountBean.DataBean data) {
        tvIntegralNum.setText(String.valueOf(data.getMoney()));
        tvIntegralMallRecommend.setText(String.format(getString(R.string.format_vip_integral_price), data.getPaymMoney()));
        // The listener is replaced on every account load, so it always uses the latest VIP price.
        tvIntegralMallRecommend.setOnClickListener(view -> exchangeVip(data.getPaymMoney()));
    }

    @Override
    public void onVipExchanged() {
        // Reloads the balance so it reflects the points spent on VIP.
        mPresenter.getIntegralAccount();
    }

    private void exchangeVip(long payMoney) {
        new NoticeDialog.Builder(mContext)
                .setContent(String.format(getString(R.string.tip_exchange_vip), payMoney))
                .setIconResource(R.mipmap.integral_exchange_icon)
                .setOnclickListener(new NoticeDialog.OnDialogButtonClickListener() {
                    @Override
                    public void onConfirm(Dialog dialog) {
                        dialog.dismiss();
                        mPresenter.exchangeVip();
                    }

                    @Override
                    public void onCancel(Dialog dialog) {

                    }
                })
                .build().show();
    }

    @Override
    public void getGetRule(IntegralRuleBean.DataBean data) {
        // Only the first response builds the dialog. Rule responses that arrive after a refresh
        // leave the existing text unchanged.
        if (ruleDialog == null) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this, R.layout.dialog_rule_info);
            ruleDialog = builder.create();
            View contentView = ruleDialog.getContentView();
            contentView.findViewById(R.id.iv_close).setOnClickListener(view -> ruleDialog.dismiss());
            TextView tvContent = contentView.findViewById(R.id.tv_content);
            tvContent.setText(data.getIntegralRule());
        }

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        // The list is cleared before the request, so the grid is empty until page 1 arrives.
        mAdapter.clearAdapter();
        getData();
    }

    @Override
    public void finishLoadMore() {
        // The presenter calls this after every goods response, success or failure. Both animations
        // are stopped because it cannot tell whether a refresh or a load-more started the request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Only the goods list is requested here. The rule is fetched again only on refresh.
        mPresenter.getGoodsList(page + 1, SIZE);
    }

    @Override
    public void onItemClick(BaseViewHolder holder, int viewType, IntegralGoodsBean.DataBean.RecordsBean item, Object object) {
        // The record goes as a Serializable extra under the same key used by the exchange flow.
        Intent intent = new Intent(mContext, IntegralDetailActivity.class);
        intent.putExtra("VIEW_KEYS_21", item);
        startActivity(intent);
    }


    @Override
    public void onItemLongClick(BaseViewHolder holder, int viewType, IntegralGoodsBean.DataBean.RecordsBean item, Object object) {

    }
}
