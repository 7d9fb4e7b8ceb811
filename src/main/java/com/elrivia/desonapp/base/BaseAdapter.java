/*
 * Single-layout RecyclerView adapter over its own list, mDataList. Each bind wires the click and
 * long-click handlers, then hands the row to the subclass's bind. The handlers pass along the
 * holder, the position, the item and the constructor's type object as extra. The mutators change
 * mDataList and send the matching RecyclerView notification, so rows and data stay in step.
 */
package com.elrivia.desonapp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类。构造的第三个参数保存为 mType，点击时作为 extra 回传。
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    protected Context mContext;
    protected List<T> mDataList = new ArrayList<>();
    /**
     * Passed unchanged as the extra argument of every click and long-click callback.
     */
    protected Object mType;
    private final int mLayoutId;
    private BaseViewHolder.OnItemClickListener<T> mListener;

    public BaseAdapter(Context context, int layoutId, Object type) {
        this.mContext = context;
        this.mLayoutId = layoutId;
        this.mType = type;
    }

    public abstract void bind(BaseViewHolder holder, T item, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        T item = mDataList.get(position);
        // Handlers are attached only when a listener was set before the row was bound; rows bound
        // earlier get them on their next rebind.
        if (mListener != null) {
            // The lambda captures position and item as they were at bind time, which is why
            // removeItem rebinds the rows after a removal.
            holder.itemView.setOnClickListener(v -> mListener.onItemClick(holder, position, item, mType));
            holder.itemView.setOnLongClickListener(v -> {
                mListener.onItemLongClick(holder, position, item, mType);
                // Returning true consumes the long press, so no normal click follows it.
                return true;
            });
        }
        bind(holder, item, position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getDataList() {
        return mDataList;
    }

    public void setOnItemClickListener(BaseViewHolder.OnItemClickListener<T> listener) {
        this.mListener = listener;
    }

    /**
     * 追加数据
     */
    public void addData(List<T> list) {
        int start = mDataList.size();
        mDataList.addAll(list);
        // Only the new tail is announced: with 10 rows and 5 added, positions 10 to 14 are
        // inserted.
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * 替换全部数据
     */
    public void refreshAdapter(List<T> list) {
        mDataList.clear();
        mDataList.addAll(list);
        // A full replacement has no fine-grained change, so every row is rebound.
        notifyDataSetChanged();
    }

    public void clearAdapter() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        mDataList.remove(position);
        notifyItemRemoved(position);
        // Rows after the removed one move up by one. Rebinding them refreshes their captured
        // positions; for example, removing 2 from 5 rows leaves 4 and rebinds positions 2 and 3.
        notifyItemRangeChanged(position, mDataList.size() - position);
    }
}
