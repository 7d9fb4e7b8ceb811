/*
 * Center-crops the image to the requested size, then paints it through a shader into a rounded
 * rectangle, squaring chosen corners again. The radius is turned from dp into px once, with the
 * system display density. A key built from the class id, the radius and the four flags drives
 * equals, hashCode and the disk cache key, so transforms with different settings are cached apart.
 */
package com.elrivia.desonapp.views;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 圆角变换：先居中裁剪再画圆角；setExceptCorner 标记的角保持直角
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final String ID = "com.elrivia.desonapp.views.GlideRoundTransform";

    private final float radius;
    private boolean exceptLeftTop, exceptRightTop, exceptLeftBottom, exceptRightBottom;

    public GlideRoundTransform() {
        // Defaults to 4 dp, which is 12 px at density 3.
        this(4);
    }

    /**
     * @param dp 圆角半径（dp）
     */
    public GlideRoundTransform(float dp) {
        this.radius = Resources.getSystem().getDisplayMetrics().density * dp;
    }

    public void setExceptCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.exceptLeftTop = leftTop;
        this.exceptRightTop = rightTop;
        this.exceptLeftBottom = leftBottom;
        this.exceptRightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int w = source.getWidth();
        int h = source.getHeight();
        // The output bitmap comes from Glide's pool, at the crop's size.
        Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The CLAMP shader paints each pixel of the crop at its own position, so any shape drawn
        // with this paint shows that part of the image.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, w, h), radius, radius, paint);
        // A radius-sized square drawn over a corner with the same shader fills the rounded-off
        // area back in, giving a square corner.
        if (exceptLeftTop) canvas.drawRect(0, 0, radius, radius, paint);
        if (exceptRightTop) canvas.drawRect(w - radius, 0, w, radius, paint);
        if (exceptLeftBottom) canvas.drawRect(0, h - radius, radius, h, paint);
        if (exceptRightBottom) canvas.drawRect(w - radius, h - radius, w, h, paint);
        return result;
    }

    private String key() {
        // Joins the radius and the flags; for example, radius 12.0 with only leftTop set ends in
        // "12.0truefalsefalsefalse".
        return ID + radius + exceptLeftTop + exceptRightTop + exceptLeftBottom + exceptRightBottom;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && key().equals(((GlideRoundTransform) o).key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Hashes the same key as equals, as UTF-8, so cached results differ whenever the radius or
        // the corners differ.
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }
}
