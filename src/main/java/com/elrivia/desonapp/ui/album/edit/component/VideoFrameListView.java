/*
 * Shows a horizontal row of video thumbnails and turns the slider's range into milliseconds for a
 * listener. setTrimmer stores the source duration and starts a worker thread that reads up to ten
 * frames, scales each one and posts it to the UI thread, where it is appended to mFrames and
 * announced to the adapter. The slider callback multiplies its left and right values by
 * mDurationMs, so setTrimmer must run before the reported times are non-zero. The adapter reads
 * mFrames and sizes each cell to a tenth of this view's width.
 */
package com.elrivia.desonapp.ui.album.edit.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTrimmer;

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of a video's frame thumbnails with a RangeSlider over it; reports the chosen time range.
 */
public class VideoFrameListView extends RelativeLayout {
    /**
     * Caps how many thumbnails are loaded and also divides the strip's width for each cell, so ten
     * loaded frames fill the strip.
     */
    private static final int FRAME_COUNT = 10;
    private final RangeSlider mRangeSlider;
    /**
     * Changed only on the UI thread, because the worker posts each add instead of adding directly;
     * the adapter indexes it by position.
     */
    private final List<Bitmap> mFrames = new ArrayList<>();
    private final FrameAdapter mAdapter = new FrameAdapter();
    /**
     * Zero until setTrimmer runs, so any range reported before then is 0 to 0.
     */
    private long mDurationMs;
    private OnVideoRangeChangedListener mListener;

    public VideoFrameListView(Context context) {
        this(context, null);
    }

    public VideoFrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become this layout's children and the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_video_trim, this, true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mAdapter);
        mRangeSlider = findViewById(R.id.range_slider);
        mRangeSlider.setOnRangeChangeListener((left, right) -> {
            // Slider moves are dropped while no listener is set. The cast truncates, so a left
            // value of 0.25 on an 8000 ms video gives 2000 ms.
            if (mListener != null)
                mListener.onVideoRangeChanged((long) (left * mDurationMs), (long) (right * mDurationMs));
        });
    }

    public void setOnVideoRangeChangedListener(OnVideoRangeChangedListener listener) {
        mListener = listener;
    }

    /**
     * Shows up to FRAME_COUNT evenly spaced frames of the trimmer's video, loaded on a worker thread.
     */
    public void setTrimmer(PLShortVideoTrimmer trimmer) {
        // Read on the calling thread before the worker starts, so the slider can convert positions
        // as soon as this method returns.
        mDurationMs = trimmer.getSrcDurationMs();
        new Thread(() -> {
            int count = trimmer.getVideoFrameCount(false);
            // A video with fewer than ten frames shows all of them. A count of zero gives zero
            // iterations, so the division below never runs with shown at zero.
            int shown = Math.min(count, FRAME_COUNT);
            for (int i = 0; i < shown; i++) {
                // Spreads the picks evenly with integer math. With 250 frames and 10 shown, i = 3
                // picks index 3 * 250 / 10 = 75.
                Bitmap frame = trimmer.getVideoFrameByIndex(i * count / shown, false).toBitmap();
                // The width is fixed at 160 px and the height keeps the aspect ratio: a 1920x1080
                // frame gives 160 * 1080 / 1920 = 90.
                Bitmap thumb = Bitmap.createScaledBitmap(frame, 160, 160 * frame.getHeight() / frame.getWidth(), true);
                // Runs the list change and the adapter notice on the UI thread. One thread posts
                // them in sequence, so thumbnails arrive in frame order.
                post(() -> {
                    mFrames.add(thumb);
                    mAdapter.notifyItemInserted(mFrames.size() - 1);
                });
            }
        }).start();
    }

    private class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_view, parent, false);
            // getWidth() is the outer view's width, so each cell is a tenth of the strip however
            // many frames load. It is 0 if the strip has not been laid out yet.
            view.getLayoutParams().width = getWidth() / FRAME_COUNT;
            // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((ImageView) holder.itemView.findViewById(R.id.thumbnail_view)).setImageBitmap(mFrames.get(position));
        }

        @Override
        public int getItemCount() {
            return mFrames.size();
        }
    }

    public interface OnVideoRangeChangedListener {
        void onVideoRangeChanged(long startMs, long endMs);
    }
}
