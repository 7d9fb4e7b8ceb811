package com.elrivia.desonapp.ui.album.edit.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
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

import java.util.ArrayList;
import java.util.List;

/**
 * Strip of a video's frame thumbnails with a RangeSlider over it; reports the chosen time range.
 */
public class VideoFrameListView extends RelativeLayout {
    private static final int FRAME_COUNT = 10;
    private final RangeSlider mRangeSlider;
    private final List<Bitmap> mFrames = new ArrayList<>();
    private final FrameAdapter mAdapter = new FrameAdapter();
    private long mDurationMs;
    private OnVideoRangeChangedListener mListener;

    public VideoFrameListView(Context context) {
        this(context, null);
    }

    public VideoFrameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_video_trim, this, true);
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mAdapter);
        mRangeSlider = findViewById(R.id.range_slider);
        mRangeSlider.setOnRangeChangeListener((left, right) -> {
            if (mListener != null)
                mListener.onVideoRangeChanged((long) (left * mDurationMs), (long) (right * mDurationMs));
        });
    }

    public void setOnVideoRangeChangedListener(OnVideoRangeChangedListener listener) {
        mListener = listener;
    }

    /**
     * Loads FRAME_COUNT evenly spaced frames of the video on a worker thread.
     */
    public void setVideoPath(String path) {
        new Thread(() -> {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                retriever.setDataSource(path);
                mDurationMs = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                for (int i = 0; i < FRAME_COUNT; i++) {
                    Bitmap frame = retriever.getFrameAtTime(mDurationMs * 1000 * i / FRAME_COUNT);
                    if (frame == null) continue;
                    Bitmap thumb = Bitmap.createScaledBitmap(frame, 160, 160 * frame.getHeight() / frame.getWidth(), true);
                    post(() -> {
                        mFrames.add(thumb);
                        mAdapter.notifyItemInserted(mFrames.size() - 1);
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    retriever.release();
                } catch (Exception ignored) {
                }
            }
        }).start();
    }

    private class FrameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thumbnail_view, parent, false);
            view.getLayoutParams().width = getWidth() / FRAME_COUNT;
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
