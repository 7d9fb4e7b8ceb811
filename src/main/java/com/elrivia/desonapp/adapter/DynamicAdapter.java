/*
 * Binds feed records to list rows: avatar, title, like count and like state, summary, nickname,
 * and a main image sized to the screen width. Records of type 1 use the first of their
 * comma-separated urls and show a single-picture or multi-picture mark. Other types use the cover
 * image and show the play icon. Tapping the like icon flips the icon at once and passes the row's
 * position to the registered listener.
 */
package com.elrivia.desonapp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseActivity;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.ui.main.dfans.DFansListFragment;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.views.GlideRoundTransform;

public class DynamicAdapter extends BaseAdapter<DfansListBean.DataBean.RecordsBean> {

    private OnclickLikeListener listener;

    /**
     * The parameter is the fragment type, which must implement OnclickLikeListener for this
     * assignment to compile.
     */
    public void setClickLikeListener(DFansListFragment listener) {
        this.listener = listener;
    }

    public DynamicAdapter(Context mContext, int layoutId, Object datas) {
        super(mContext, layoutId, datas);
    }

    @Override
    public void bind(BaseViewHolder holder, DfansListBean.DataBean.RecordsBean bean, int position) {
        // 头像
        if (bean != null && !TextUtils.isEmpty(bean.getProfilePicture())) {
            Glide.with(mContext)
                    .load(ImgUrlUtil.getUrl(bean.getProfilePicture()))
                    .placeholder(R.mipmap.head_icon_place_holder)
                    .transform(new CircleCrop())
                    .into((ImageView) holder.getView(R.id.iv_head_icon));
        }

        //帖子标题
        String title = bean.getTitle() != null ? bean.getTitle() : "";
        holder.setText(R.id.tv_title, title);

        //点赞数量
        holder.setText(R.id.tv_like_num, bean.getLikes() != null ? String.valueOf(bean.getLikes()) : "");

        //内容简介
        String content = bean.getContent() != null ? bean.getContent() : "";
        holder.setText(R.id.tv_content, content);

        //点赞联合
        ImageView imageView = (ImageView) holder.getView(R.id.iv_like);
        // A flag of 1 shows the liked icon; any other value shows the unliked one.
        imageView.setImageResource(((bean.getFlagLike()) == 1) ? R.mipmap.moment_like_c : R.mipmap.moment_like_u);

        //昵称
        String nickname = bean.getUserNickname() != null ? bean.getUserNickname() : "";
        holder.setText(R.id.tv_name, nickname);

        // The context is cast to BaseActivity, so the adapter must be built with one.
        WindowManager wm = ((BaseActivity) mContext).getWindowManager();

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        // Screen width minus 15 dp on each side. If 15 dp converts to 45 px on a 1080 px screen,
        // width is 1080 - 90 = 990.
        int width = outMetrics.widthPixels - DisplayUtils.dp2px(mContext, 15) * 2;

        float heightScale = 0.0f;
        // With heightScale at 0.0f, the computed height is always 0, whatever the width.
        int hight = (int) (width * 1.0f * heightScale);


        String urls = null;
        if (bean.getType() == 1) {
            urls = bean.getUrl();
            // only the first of several comma-separated images is shown
            if (!TextUtils.isEmpty(urls) && bean.getType() == 1) {
                // Only a comma after the first character triggers the split: "a.jpg,b.jpg" becomes
                // "a.jpg", while ",b.jpg" is kept whole.
                int index = urls.indexOf(",");
                if (index > 0)
                    urls = urls.split(",")[0];
            }
        } else {
            urls = bean.getCoverImg();
        }

        GlideRoundTransform transform = new GlideRoundTransform(15);
        transform.setExceptCorner(false, false, true, true);
        // With no url, neither the main image nor the mark is set in this bind.
        if (!TextUtils.isEmpty(urls)) {
            ImageView ivMain = (ImageView) holder.getView(R.id.iv_main);
            Glide.with(mContext)
                    .load(ImgUrlUtil.getUrl((urls)))
                    .skipMemoryCache(false)
                    .override(width, hight)
                    .transform(transform)
                    .error(R.mipmap.picture_error)
                    .dontAnimate()
                    .into(ivMain);

            if (bean.getType() == 1) {
                holder.getView(R.id.iv_mark).setVisibility(View.VISIBLE);
                // Counts the pieces of the full url, not the trimmed one, so "a.jpg,b.jpg" gives 2
                // and the multi icon.
                if (bean.getUrl().split(",").length > 1) {
                    holder.setImageResource(R.id.iv_mark, R.mipmap.pic_multi);
                } else {
                    holder.setImageResource(R.id.iv_mark, R.mipmap.pic_single);
                }
            } else {
                holder.getView(R.id.iv_mark).setVisibility(View.GONE);
            }
        }
        if (bean.getType() == 1) {
            holder.getView(R.id.iv_play).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.iv_play).setVisibility(View.VISIBLE);
        }
        // The position is stored at bind time and read back by the click handler below.
        holder.getView(R.id.iv_like).setTag(holder.getLayoutPosition());

        holder.getView(R.id.iv_like).setOnClickListener(v -> {
            if (listener == null) return;
            // Shows the opposite of the bound flag before the listener runs. The bean is not
            // changed here, so the next bind redraws the icon from its flag.
            imageView.setImageResource(((bean.getFlagLike()) == 1) ? R.mipmap.moment_like_u : R.mipmap.moment_like_c);
            listener.onClick((Integer) v.getTag());
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids must be numeric strings; any other value makes Long.parseLong throw
        // NumberFormatException.
        return Long.parseLong(getDataList().get(position).getId());
    }


    /**
     * Receives the tapped row's layout position, as stored in the like icon's tag.
     */
    public interface OnclickLikeListener {
        void onClick(int position);
    }
}
