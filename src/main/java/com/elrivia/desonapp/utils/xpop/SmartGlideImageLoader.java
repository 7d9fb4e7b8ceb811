/*
 * Loads images for XPopup's image viewer with Glide. loadSnapshot fills the snapshot view.
 * loadImage shows the page's progress bar, loads the image into its PhotoView, hides the bar when
 * the load ends either way, and returns that same PhotoView as the page's content.
 */
package com.elrivia.desonapp.utils.xpop;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elrivia.desonapp.utils.ImageLoader;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

/**
 * 大图查看器的 Glide 加载器：把原图加载进该页的 PhotoView，加载中显示进度条（原图文件的下载沿用 ImageLoader）
 */
public class SmartGlideImageLoader extends ImageLoader {

    @Override
    public void loadSnapshot(Object uri, PhotoView snapshot) {
        Glide.with(snapshot).load(uri).into(snapshot);
    }

    @Override
    public View loadImage(int position, @NonNull Object uri, @NonNull ImageViewerPopupView popupView, @NonNull PhotoView photoView, @NonNull ProgressBar progressBar) {
        // Shown before the request starts, so it is visible for the whole load.
        progressBar.setVisibility(View.VISIBLE);
        Glide.with(photoView).load(uri).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Drawable> target, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide carry on with its normal failure handling for the
                // target.
                return false;
            }

            @Override
            public boolean onResourceReady(@NonNull Drawable resource, @NonNull Object model, Target<Drawable> target, @NonNull DataSource dataSource, boolean isFirstResource) {
                progressBar.setVisibility(View.GONE);
                // Returning false lets Glide set the drawable into the PhotoView itself.
                return false;
            }
        }).into(photoView);
        return photoView;
    }
}
