/*
 * Gives the image viewer popup an image loader whose only real work is getting the original file.
 * loadSnapshot does nothing and loadImage returns the popup view without loading anything.
 * getImageFile blocks on a Glide download-only request until the cached file exists.
 */
package com.elrivia.desonapp.utils;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

/**
 * 大图查看组件使用的图片加载器，通过 Glide 下载原图
 */
public class ImageLoader implements XPopupImageLoader {
        @Override
        public void loadSnapshot(Object uri, PhotoView snapshot) {
        }

        /**
         * 这里不做加载，直接返回弹窗视图。
         */
        @Override
        public View loadImage(int position, @NonNull Object uri, @NonNull ImageViewerPopupView popupView, @NonNull PhotoView photoView, @NonNull ProgressBar progressBar) {
            return popupView;
        }

        /**
         * 通过同步的方式下载原图，返回原始图片的本地缓存文件。
         *
         * @param context 上下文
         * @param uri 图片的地址
         * @return 原图的本地缓存文件，失败时为 null
         */
        @Override
        public File getImageFile(@NonNull Context context, @NonNull Object uri) {
            try {
                FutureTarget<File> target = Glide.with(context)
                        .downloadOnly()
                        .load(uri)
                        .submit();
                // get() blocks the calling thread until Glide finishes. Any failure, including
                // interruption, is printed and falls through to the null return.
                return target.get();
            } catch (Exception ignored) {
                ignored.printStackTrace();
            }
            return null;
        }
    }
