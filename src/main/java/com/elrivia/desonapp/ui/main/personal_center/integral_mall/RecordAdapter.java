/*
 * Binds one exchange record per row: goods name, creation time, type, spent points text and the
 * goods image.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.IntegralRecordBean;
import com.elrivia.desonapp.utils.ImgUrlUtil;

public class RecordAdapter extends BaseAdapter<IntegralRecordBean.DataBean.RecordsBean> {

    public RecordAdapter(Context context, @LayoutRes int layoutId, Object handler) {
        super(context, layoutId, handler);
    }

    /**
     * A null or empty name, date or type shows as blank text. The price uses the
     * exchange_integral_spend_format string resource with the goods money as its argument.
     */
    @Override
    public void bind(BaseViewHolder holder, IntegralRecordBean.DataBean.RecordsBean bean, int position) {
        ((TextView) holder.getView(R.id.tv_name)).setText(TextUtils.isEmpty(bean.getGoodsName()) ? "" : bean.getGoodsName());
        ((TextView) holder.getView(R.id.tv_date)).setText(TextUtils.isEmpty(bean.getCreateTime()) ? "" : bean.getCreateTime());
        TextView tvEditEmail = holder.getView(R.id.tv_edit_email);
        ((TextView) holder.getView(R.id.tv_type)).setText(TextUtils.isEmpty(bean.getType()) ? "" : bean.getType());
        TextView tvPrice = holder.getView(R.id.tv_price);
        tvPrice.setText(String.format(mContext.getString(R.string.exchange_integral_spend_format), bean.getGoodsMoney()));
        ImageView imageView = holder.getView(R.id.iv_icon);
        // Glide is tied to the image view, so the load follows that view's lifecycle; the path
        // goes through ImgUrlUtil.getUrl first.
        Glide.with(imageView).load(ImgUrlUtil.getUrl(bean.getGoodsImg())).into(imageView);
    }
}
