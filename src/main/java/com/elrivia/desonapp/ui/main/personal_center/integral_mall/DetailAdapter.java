/*
 * Shows one points-bill record per row: its title, its creation time and the changed amount with
 * its sign in front. A null or empty title, time or sign is replaced by an empty string.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.IntegralBillBean;

/**
 * 积分明细列表：标题、时间、带正负号的积分
 */
public class DetailAdapter extends BaseAdapter<IntegralBillBean.DataBean.RecordsBean> {

    public DetailAdapter(Context context, @LayoutRes int layoutId, Object type) {
        super(context, layoutId, type);
    }

    /**
     * The amount is concatenated as it is: a sign "+" with amount 20 shows "+20", and a missing
     * sign shows just "20".
     */
    @Override
    public void bind(BaseViewHolder holder, IntegralBillBean.DataBean.RecordsBean bean, int position) {
        ((TextView) holder.getView(R.id.tv_type)).setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        ((TextView) holder.getView(R.id.tv_date)).setText(TextUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
        ((TextView) holder.getView(R.id.tv_integral_value)).setText((TextUtils.isEmpty(bean.getSign()) ? "" : bean.getSign()) + bean.getChangeMoney());
    }
}
