/*
 * Draws one row per user in a relation list and turns taps on the row's button into follow,
 * unfollow or unblock requests. The list type given at construction fixes the button's text, color
 * and background level for every row, and picks which id the listener receives. One click listener
 * is shared by all buttons and finds its row from the position stored in the button's tag.
 * Unfollowing a fan the user already follows must first be confirmed in a dialog.
 */
package com.elrivia.desonapp.ui.main.personal_center.relation;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.RelationBean;
import com.elrivia.desonapp.dialog.NoticeDialog;
import com.elrivia.desonapp.utils.ImgUrlUtil;

public class RelationAdapter extends BaseAdapter<RelationBean.DataBean.RecordsBean> implements View.OnClickListener {
    /**
     * One of the RelationType codes, fixed for the adapter's lifetime.
     */
    private final int type;
    private OnAdapterNotifyListener listener;
    public interface OnAdapterNotifyListener {

        void followOrNotFollow(String userId, int position);
    }

    public void setListener(OnAdapterNotifyListener listener) {
        this.listener = listener;
    }

    public RelationAdapter(@NonNull Context context, @LayoutRes int layoutResId, @Nullable Object type) {
        super(context, layoutResId, type);
        // The Object argument is cast to int, so it must be an Integer; null would throw
        // NullPointerException here.
        this.type = (int) type;
    }

    @Override
    public void bind(BaseViewHolder holder, RelationBean.DataBean.RecordsBean data, int position) {
        TextView tvButton = (TextView) holder.getView(R.id.tv_button);
        // For following, a followed user shows the followed label on level 1, otherwise a follow
        // button on level 2. The level selects how the button's background drawable is drawn.
        if (type == RelationType.FOLLOWED) {
            if (data.isFollowed()) {
                tvButton.setTextColor(mContext.getResources().getColor(R.color.text_primary));
                tvButton.setText(mContext.getString(R.string.followed));
                tvButton.getBackground().setLevel(1);
            } else {
                tvButton.setTextColor(mContext.getResources().getColor(R.color.white));
                tvButton.setText(mContext.getString(R.string.follow));
                tvButton.getBackground().setLevel(2);
            }
        } else if (type == RelationType.FAN) {
            if (data.isFollowed()) {
                tvButton.setTextColor(mContext.getResources().getColor(R.color.text_primary));
                tvButton.getBackground().setLevel(3);
                tvButton.setText(mContext.getString(R.string.mutual_following));
            } else {
                tvButton.setTextColor(mContext.getResources().getColor(R.color.white));
                tvButton.setText(mContext.getString(R.string.follow_back));
                tvButton.getBackground().setLevel(2);
            }
        } else if (type == RelationType.BLACK_LIST) {
            tvButton.setTextColor(mContext.getResources().getColor(R.color.text_primary));
            tvButton.getBackground().setLevel(3);
            tvButton.setText(mContext.getString(R.string.remove_from_black_list));
        }
        tvButton.setTag(data.getId());
        // onClick reads this tag as an int row position, so the value set last here must be the
        // position.
        tvButton.setTag(position);
        tvButton.setOnClickListener(this);
        ((TextView) holder.getView(R.id.tv_name)).setText(data.getNickname());
        ImageView ivIcon = (ImageView) holder.getView(R.id.iv_head_icon);
        // The avatar URL is built by ImgUrlUtil and shown cropped to a circle, with a placeholder
        // while it loads.
        Glide.with(getContext()).load(ImgUrlUtil.getUrl(data.getAvatar()))
                .placeholder(R.mipmap.head_icon_place_holder).transform(new CircleCrop()).into(ivIcon);
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps do nothing.
        if (listener != null) {
            int position = (int) v.getTag();
            RelationBean.DataBean.RecordsBean data = getDataList().get(position);
            // A fan who is followed back triggers a confirmation dialog. The listener is called
            // only when the dialog's button is pressed, and the dialog then closes.
            if (type == RelationType.FAN && data.isFollowed()) {
                new NoticeDialog.Builder(mContext).setContent(getContext().getString(R.string.follow_tip)).setOnclickListener(dialog -> {
                    listener.followOrNotFollow(data.getUserId(), position);
                    dialog.dismiss();
                }).build().show();
            } else if (type == RelationType.BLACK_LIST) {
                // Blocked rows report the blocked user's id, not the row's user id.
                listener.followOrNotFollow(data.getBlockUserId(), position);
            } else {
                listener.followOrNotFollow(data.getUserId(), position);
            }
        }
    }
}
