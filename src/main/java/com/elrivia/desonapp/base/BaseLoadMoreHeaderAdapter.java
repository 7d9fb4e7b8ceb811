/*
 * RecyclerView adapter that keeps a reference to the caller's data list and shows one extra footer
 * row while loading. A scroll listener on the given RecyclerView notices a downward scroll that
 * reaches the last data row. When no load is running, a listener is set and fewer than total items
 * are held, it raises the loading flag, shows the footer and calls onLoadMore. addAll appends a
 * page and clears both flags; hideLoadingMore ends a load and removes the footer row.
 */
package com.elrivia.desonapp.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;

import java.util.List;

/**
 * 带“加载更多”底部栏的列表适配器。数据行是 BaseViewHolder，底部栏是 view_footer。
 * 滑到最后一条、未在加载且条数少于 total 时显示底部栏并回调 onLoadMore；addAll 结束加载状态。
 */
public abstract class BaseLoadMoreHeaderAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    protected Context mContext;
    /**
     * The list passed in by the caller, used directly; all changes made here are seen by the
     * caller.
     */
    protected List<T> mDatas;
    private final int mLayoutId;
    private OnLoadMoreListener mOnLoadMoreListener;
    private boolean isLoading;
    private boolean showFooter;
    /**
     * Starts at 0, so no load-more fires until setTotal gives a count above the current size.
     */
    private int total;

    public BaseLoadMoreHeaderAdapter(Context context, RecyclerView recyclerView, List<T> data, int itemLayoutId) {
        this.mContext = context;
        this.mDatas = data;
        this.mLayoutId = itemLayoutId;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                // Ignores upward scrolls and layouts other than LinearLayoutManager, and stops
                // once the data reaches total.
                if (dy <= 0 || isLoading || mOnLoadMoreListener == null || mDatas.size() >= total
                        || !(rv.getLayoutManager() instanceof LinearLayoutManager)) return;
                // With 20 rows, reaching position 19 counts as the end of the list.
                if (((LinearLayoutManager) rv.getLayoutManager()).findLastVisibleItemPosition() >= mDatas.size() - 1) {
                    // Set at once, not inside the posted runnable, so further scroll events in the
                    // same frame cannot start a second load.
                    isLoading = true;
                    // Deferred with post because RecyclerView does not allow adapter changes such
                    // as notifyItemInserted inside a scroll callback.
                    rv.post(() -> {
                        showLoadMore();
                        mOnLoadMoreListener.onLoadMore();
                    });
                }
            }
        });
    }

    public abstract void convert(Context context, RecyclerView.ViewHolder holder, T item);

    @Override
    public int getItemViewType(int position) {
        // Only the single extra position after the data counts as the footer, and it exists only
        // while showFooter is true.
        return position >= mDatas.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            View footer = LayoutInflater.from(mContext).inflate(R.layout.view_footer, parent, false);
            // The footer needs no binding, so an empty anonymous holder is enough.
            return new RecyclerView.ViewHolder(footer) {
            };
        }
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders are skipped; only data rows reach convert.
        if (holder instanceof BaseViewHolder) {
            convert(mContext, holder, mDatas.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mDatas.size() + (showFooter ? 1 : 0);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.mOnLoadMoreListener = listener;
    }

    public void showLoadMore() {
        isLoading = true;
        if (!showFooter) {
            showFooter = true;
            // The footer's position is mDatas.size(), right after the last data row.
            notifyItemInserted(mDatas.size());
        }
    }

    public void hideLoadingMore() {
        isLoading = false;
        if (showFooter) {
            showFooter = false;
            // Must run while mDatas still has the size it had when the footer was added, so the
            // removed index matches the footer.
            notifyItemRemoved(mDatas.size());
        }
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Clears both flags along with appending, so the next scroll to the end can start another
     * load.
     */
    public void addAll(List<T> list) {
        isLoading = false;
        showFooter = false;
        mDatas.addAll(list);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
