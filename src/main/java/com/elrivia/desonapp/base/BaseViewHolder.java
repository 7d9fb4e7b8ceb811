/*
 * ViewHolder for BaseAdapter rows and BaseLoadMoreHeaderAdapter data rows. Each child view is
 * looked up once and cached by id, and chainable setters write text and images through that cache.
 * Its listener interface carries the adapter's type object as extra.
 */
package com.elrivia.desonapp.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表通用 ViewHolder，缓存 findViewById 的结果
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id. A lookup that found nothing stores null, which get also returns, so that
     * id is searched again on the next call.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The cast is unchecked, so asking for the wrong view class fails only where the caller uses
     * the result.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(@IdRes int id) {
        View view = mViews.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            mViews.put(id, view);
        }
        return (V) view;
    }

    public BaseViewHolder setText(@IdRes int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int id, @DrawableRes int res) {
        ((ImageView) getView(id)).setImageResource(res);
        return this;
    }

    /**
     * extra 是适配器构造时传入的 type（BaseAdapter.mType）
     */
    public interface OnItemClickListener<T> {
        void onItemClick(BaseViewHolder holder, int position, T data, Object extra);

        void onItemLongClick(BaseViewHolder holder, int position, T data, Object extra);
    }
}
