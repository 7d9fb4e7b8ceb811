/*
 * A grid of up to MAX cells in MAX columns, driven by the paths list. Cells before paths.size()
 * show a picture with a delete button. The cell at paths.size(), when the count leaves room for
 * it, is the add cell that calls the listener. addImageUrl and the delete button change paths and
 * refresh the whole adapter. getPaths returns the live list itself.
 */
package com.elrivia.desonapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选图片网格（每张可删除）+ 末尾的“添加”格，添加格点击回调 onClickAdd，满 MAX 张后隐藏
 */
public class PictureCollectionView extends FrameLayout {

    private static final int MAX = 3;

    private final List<String> paths = new ArrayList<>();
    private OnClickAddPictureListener listener;

    private final RecyclerView.Adapter<BaseViewHolder> adapter = new RecyclerView.Adapter<BaseViewHolder>() {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_select_image_can_delete, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            ImageView ivPic = holder.getView(R.id.iv_pic);
            ImageView ivDelete = holder.getView(R.id.iv_delete);
            // The add cell is the one just past the last path.
            if (position == paths.size()) {
                // Clears any pending load on this recycled view, so it cannot overwrite the camera
                // icon.
                Glide.with(ivPic).clear(ivPic);
                ivPic.setImageResource(R.mipmap.upload_camera_icon);
                ivDelete.setVisibility(GONE);
                ivPic.setOnClickListener(v -> {
                    if (listener != null) listener.onClickAdd(PictureCollectionView.this);
                });
            } else {
                Glide.with(ivPic).load(paths.get(position)).transform(new GlideRoundTransform()).into(ivPic);
                ivDelete.setVisibility(VISIBLE);
                // Drops a click listener left over from when this view was the add cell.
                ivPic.setOnClickListener(null);
                ivDelete.setOnClickListener(v -> {
                    // Reads the position at click time, since the bound position may have moved
                    // after earlier deletions.
                    paths.remove(holder.getBindingAdapterPosition());
                    notifyDataSetChanged();
                });
            }
        }

        @Override
        public int getItemCount() {
            // 0 paths give 1 cell (add only), 2 give 3 cells, and 3 give 3 cells with no add cell.
            // Beyond MAX paths, only the first MAX are shown.
            return Math.min(paths.size() + 1, MAX);
        }
    };

    public PictureCollectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_picture_colletion, this, true);
        RecyclerView rvImages = findViewById(R.id.rv_images);
        rvImages.setLayoutManager(new GridLayoutManager(context, MAX));
        rvImages.setAdapter(adapter);
    }

    public List<String> getPaths() {
        return paths;
    }

    public void addImageUrl(String path) {
        paths.add(path);
        adapter.notifyDataSetChanged();
    }

    public void setOnclickAddPictureListener(OnClickAddPictureListener listener) {
        this.listener = listener;
    }

    public interface OnClickAddPictureListener {
        void onClickAdd(PictureCollectionView view);
    }
}
