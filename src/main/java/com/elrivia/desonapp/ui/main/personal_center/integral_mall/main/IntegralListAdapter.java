/*
 * Binds each goods record into a grid cell, showing the name, the points price and a
 * rounded-corner picture loaded with Glide, along with an exchange button. All exchange buttons
 * share this adapter as their click listener. bind stores the item's position in the button tag,
 * and onClick reads it back to fetch the record from the adapter's data list and pass it to the
 * registered OnExchangeListener.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall.main;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.IntegralGoodsBean;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.views.GlideRoundTransform;

public class IntegralListAdapter extends BaseAdapter<IntegralGoodsBean.DataBean.RecordsBean> implements View.OnClickListener {

    private OnExchangeListener onExchangeListener;

    public IntegralListAdapter(Context context, int itemLayoutId, Object object) {
        super(context, itemLayoutId, object);
    }

    @Override
    public void bind(BaseViewHolder holder, IntegralGoodsBean.DataBean.RecordsBean item, int position) {
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(!TextUtils.isEmpty(item.getGoodsName()) ? item.getGoodsName() : "");
        ((TextView) holder.getView(R.id.tv_integral_price)).setText(String.valueOf(item.getPromotionPrice()));
        ImageView ivGoods = (ImageView) holder.getView(R.id.iv_goods);
        Glide.with(ivGoods).load(ImgUrlUtil.getUrl(item.getPicture())).transform(new GlideRoundTransform(15.0F)).into(ivGoods);
        Button btnExchange = (Button) holder.getView(R.id.btn_exchange);
        // The item position is read back in onClick
        btnExchange.setTag(position);
        btnExchange.setOnClickListener(this);
    }

    public void setOnExchangeListener(OnExchangeListener onExchangeListener) {
        this.onExchangeListener = onExchangeListener;
    }

    @Override
    public void onClick(View view) {
        // Until setOnExchangeListener has been called, taps on exchange buttons are ignored.
        if (onExchangeListener != null) {
            int position = (int) view.getTag();
            // The tag is rewritten on every bind, so a recycled button looks up the record it
            // currently displays rather than one it showed earlier.
            onExchangeListener.onExchange(mDataList.get(position));
        }
    }

    public interface OnExchangeListener {

        void onExchange(IntegralGoodsBean.DataBean.RecordsBean recordsBean);
    }
}
