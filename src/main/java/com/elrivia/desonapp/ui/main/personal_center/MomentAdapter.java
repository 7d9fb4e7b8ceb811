/*
 * Fills one grid cell for each moment record with a nickname, a title, a like count, a circular
 * avatar and a cover image, loading both images through Glide. addData appends records to the list
 * held by the base adapter. bind then fills the views of each cell's item layout from its record.
 */
package com.elrivia.desonapp.ui.main.personal_center;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.utils.ImgUrlUtil;

import java.util.List;

public class MomentAdapter extends BaseAdapter<DfansListBean.DataBean.RecordsBean> {


    public MomentAdapter(Context context, int layout, Object mode) {
        super(context, layout, mode);
    }

    @Override
    public void addData(List<DfansListBean.DataBean.RecordsBean> data) {
        // Appends and announces one record at a time, so each insert is notified at the index it
        // lands on. For example, with 4 existing items and 2 new ones, positions 4 and then 5 are
        // notified.
        for (int i = 0; i < data.size(); i++) {
            getDataList().add(data.get(i));
            notifyItemInserted(getDataList().size() - 1);
        }
    }

    @Override
    public void bind(BaseViewHolder baseViewHolder, DfansListBean.DataBean.RecordsBean itemData, int itemPosition) {

        ImageView iv_img = (ImageView) baseViewHolder.getView(R.id.iv_img);
        ImageView iv_headIcon = (ImageView) baseViewHolder.getView(R.id.iv_head_icon);
        // A blank nickname or title clears that text view.
        TextView tv_name = (TextView) baseViewHolder.getView(R.id.tv_name);
        if (!TextUtils.isEmpty(itemData.getUserNickname())) {
            tv_name.setText(itemData.getUserNickname());
        } else {
            tv_name.setText("");
        }
        TextView tv_title = (TextView) baseViewHolder.getView(R.id.tv_title);
        if (!TextUtils.isEmpty(itemData.getTitle())) {
            tv_title.setText(itemData.getTitle());
        } else {
            tv_title.setText("");
        }

        TextView tv_like_num = (TextView) baseViewHolder.getView(R.id.tv_like_num);
        tv_like_num.setText(String.valueOf(itemData.getLikes()));

        Glide.with(mContext).load(ImgUrlUtil.getUrl(itemData.getProfilePicture()))
                .placeholder(R.mipmap.head_icon_place_holder)
                .transform(new CircleCrop())
                .into(iv_headIcon);

        // Only the first entry of a comma-separated URL list becomes the cover, so "a.jpg,b.jpg"
        // shows a.jpg. An empty URL leaves pathUrl as an empty string, which is still passed to
        // ImgUrlUtil.
        String pathUrl = "";
        if (!TextUtils.isEmpty(itemData.getUrl())) {
            String[] splits = itemData.getUrl().split(",");
            pathUrl = splits[0];
        }

        ImageView iv_play = (ImageView) baseViewHolder.getView(R.id.iv_play);
        // Type 1 records hide the play icon and every other type shows it. This matches
        // MomentsVpAdapter, which opens type 1 in the text detail screen and all other types in
        // the video one.
        iv_play.setVisibility(itemData.getType() == 1 ? View.GONE : View.VISIBLE);
        Glide.with(mContext).load(ImgUrlUtil.getUrl(pathUrl))
                .placeholder(R.mipmap.picture_error)
                .into(iv_img);

    }

}
