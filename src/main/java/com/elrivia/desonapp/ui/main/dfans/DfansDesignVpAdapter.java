/*
 * Feeds a list of image address strings into a banner carousel. Each page inflates one image-item
 * binding, which its view holder keeps. Binding a page resolves the string through ImgUrlUtil and
 * loads it with Glide into that image view, with full disk caching and a placeholder. Taps are
 * sent to an optional listener as the page position.
 */
package com.elrivia.desonapp.ui.main.dfans;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.youth.banner.adapter.BannerAdapter;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.databinding.ItemDfansDesignVpImgBinding;
import com.elrivia.desonapp.utils.ImgUrlUtil;

import java.util.List;

public class DfansDesignVpAdapter extends BannerAdapter<String, DfansDesignVpAdapter.BannerViewHolder> {

    private Context context;

    /**
     * May stay null, and taps are then ignored. It is read when a tap happens, not when the page
     * is bound, so a listener set after binding still takes effect.
     */
    private OnBannerClickListener listener;

    public DfansDesignVpAdapter(List<String> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        ItemDfansDesignVpImgBinding binding;
        public BannerViewHolder(ItemDfansDesignVpImgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ItemDfansDesignVpImgBinding binding = ItemDfansDesignVpImgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new BannerViewHolder(binding);
    }

    /**
     * Rebinding a recycled holder replaces both the image request and the click handler. A tap
     * therefore reports the position given to the latest bind of that view.
     */
    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        //轮播图片根据 url 地址加载网络图片
        Glide.with(context).load(ImgUrlUtil.getUrl(data))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.pic_single)
                .into(holder.binding.ivMain);
        holder.binding.ivMain.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(position);
            }
        });
    }

    public void setListener(OnBannerClickListener listener) {
        this.listener = listener;
    }

    public interface OnBannerClickListener {
        void onClick(int position);
    }


}
