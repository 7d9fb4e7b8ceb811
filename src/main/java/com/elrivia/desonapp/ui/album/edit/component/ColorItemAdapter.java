/*
 * Fixed palette adapter: one swatch per entry of COLORS, with the background set to that colour. A
 * tap passes the ARGB int to the listener, if one is set.
 */
package com.elrivia.desonapp.ui.album.edit.component;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;

/**
 * Palette of sticker text colours; a tap reports the colour.
 */
public class ColorItemAdapter extends RecyclerView.Adapter<ColorItemAdapter.ViewHolder> {
    /**
     * Twelve swatches. The hex literals use alpha 0xFF, so they are as opaque as the Color
     * constants.
     */
    private static final int[] COLORS = {
            Color.WHITE, Color.BLACK, Color.GRAY, Color.RED, 0xFFFF9800, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, 0xFF9C27B0, Color.MAGENTA, 0xFF795548
    };
    private final Context mContext;
    private OnItemClickListener mListener;

    public ColorItemAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_video_text_color, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The item count equals COLORS.length, so position always indexes the array within its
        // bounds.
        holder.vColor.setBackgroundColor(COLORS[position]);
        holder.itemView.setOnClickListener(v -> {
            // The listener is read at tap time, so one set after binding still receives taps.
            if (mListener != null) mListener.onItemClick(COLORS[position]);
        });
    }

    @Override
    public int getItemCount() {
        return COLORS.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View vColor;

        public ViewHolder(View view) {
            super(view);
            vColor = view.findViewById(R.id.v_color);
        }
    }

    /**
     * Receives the colour as an ARGB int.
     */
    public interface OnItemClickListener {
        void onItemClick(int color);
    }
}
