/*
 * Filter strip adapter that pairs each built-in filter with the display name at the same index.
 * Filters beyond the end of the name list show their own name. One selected position is kept: the
 * selected label is drawn at full opacity and the others at 0.6. A tap moves the selection and
 * reports both names.
 */
package com.elrivia.desonapp.ui.album.edit.component;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.elrivia.desonapp.R;

import java.util.List;

/**
 * Strip of the built-in filters. Each item shows its display name (the filter's own name when
 * there is none); a tap selects it and reports the filter name to set.
 */
public class FilterItemAdapter extends RecyclerView.Adapter<FilterItemAdapter.ViewHolder> {
    private final Context mContext;
    private final List<PLBuiltinFilter> mFilters;
    private final List<String> mNames;
    /**
     * -1 means no filter is selected, so every label starts dimmed.
     */
    private int mSelectedPos = -1;
    private OnFilterSelectListener mListener;

    public FilterItemAdapter(Context context, List<PLBuiltinFilter> filters, List<String> names) {
        mContext = context;
        mFilters = filters;
        mNames = names;
    }

    public void setOnFilterSelectListener(OnFilterSelectListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        String filterName = mFilters.get(position).getName();
        // A name list shorter than the filter list is allowed: with 3 names and 5 filters,
        // positions 3 and 4 show the filter's own name.
        String name = position < mNames.size() ? mNames.get(position) : filterName;
        holder.tvName.setText(name);
        holder.tvName.setAlpha(position == mSelectedPos ? 1f : 0.6f);
        holder.itemView.setOnClickListener(v -> {
            mSelectedPos = position;
            // Rebinding every row is what dims the previously selected label.
            notifyDataSetChanged();
            // filterName is the one to apply; name is only the label shown.
            if (mListener != null) mListener.onFilterSelected(filterName, name);
        });
    }

    @Override
    public int getItemCount() {
        return mFilters.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        public ViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.TextView);
        }
    }

    public interface OnFilterSelectListener {
        void onFilterSelected(String filterName, String displayName);
    }
}
