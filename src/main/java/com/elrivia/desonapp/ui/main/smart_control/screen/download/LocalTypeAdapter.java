/*
 * Shows one row per type group, each holding a vertical list built by its own LocalResAdapter. The
 * group's type string goes to that adapter as its type object for deletions. When the nested
 * adapter reports the group is empty, this adapter removes the group row. Taps on file rows are
 * passed to OnItemTapListener.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.download;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.databinding.ItemLocalResTypeBinding;

public class LocalTypeAdapter extends BaseAdapter<ResData> {
    private OnItemTapListener listener;

    public LocalTypeAdapter(Context context, int layoutRes, Object type) {
        super(context, layoutRes, type);
    }

    @Override
    public void bind(BaseViewHolder holder, ResData data, int itemPosition) {
        ItemLocalResTypeBinding itemBinding = ItemLocalResTypeBinding.bind(holder.itemView);

        itemBinding.tvType.setText(data.getType());

        itemBinding.rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,
                false));

        // A new nested adapter is built on every bind, so a recycled row shows the current group's
        // entries and listeners.
        LocalResAdapter adapter = new LocalResAdapter(mContext, R.layout.item_local_res, data.getType());
        adapter.addData(data.getRes());

        itemBinding.rv.setAdapter(adapter);

        adapter.setListener(() -> {
            removeItem(itemPosition);
        });

        adapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener<ResData.LocalRes>() {
            @Override
            public void onItemClick(BaseViewHolder holder, int pos, ResData.LocalRes item, Object data) {
                if (listener != null) {
                    listener.onTap(item);
                }
            }

            // Long clicks on file rows do nothing.
            @Override
            public void onItemLongClick(BaseViewHolder holder, int pos, ResData.LocalRes item, Object data) {

            }
        });
    }

    public void setListener(OnItemTapListener listener) {
        this.listener = listener;
    }

    public interface OnItemTapListener {
        void onTap(ResData.LocalRes data);
    }
}
