/*
 * Shows an image slot that starts with a camera placeholder and shows a small delete icon in its
 * top-end corner once an image is set. Setting an image makes the delete icon visible and, for
 * resources and URIs, disables the view. Tapping the delete icon resets the placeholder, hides the
 * icon, tells the OnImageDeleteListener and re-enables the view. Resources are loaded through
 * Glide with GlideRoundTransform.
 */
package com.elrivia.desonapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.utils.DisplayUtils;

/**
 * 上传图片 自定义控件
 */

public class UploadImageView extends FrameLayout implements View.OnClickListener {

    @DrawableRes
    private int resource = R.mipmap.upload_camera_icon;

    /**
     * 圆角大小
     */
    private int corner = 5;

    private ImageView ivDelete;
    private ImageView ivMain;

    public UploadImageView(@NonNull Context context) {
        this(context, null);
    }

    public UploadImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UploadImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public UploadImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // imageResource and corner come from XML; without attrs, both keep their defaults.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.UploadImageView);
            resource = typedArray.getResourceId(R.styleable.UploadImageView_imageResource, R.mipmap.upload_camera_icon);
            corner = typedArray.getInt(R.styleable.UploadImageView_corner, 5);
            typedArray.recycle();
        } else {
            resource = R.mipmap.upload_camera_icon;
            corner = 5;
        }
        init();
    }

    private void init() {
        ivMain = new ImageView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        ivMain.setLayoutParams(params);
        ivMain.setScaleType(ImageView.ScaleType.CENTER_CROP); // 剪切居中
        Glide.with(getContext()).load(resource).transform(new GlideRoundTransform())
                .into(ivMain);
        ivMain.setImageResource(resource);
        addView(ivMain);

        ivDelete = new ImageView(getContext());
        // The delete icon is 19dp square and 3dp from the top and end edges; gravity END with no
        // vertical part keeps it at the top.
        int size = DisplayUtils.dp2px(getContext(), 19);
        int margin = DisplayUtils.dp2px(getContext(), 3);
        LayoutParams params1 = new LayoutParams(size, size);
        params1.setMargins(0, margin, margin, 0);
        params1.gravity = Gravity.END;
        ivDelete.setLayoutParams(params1);
        ivDelete.setImageResource(R.mipmap.upload_image_delete);
        // A starting resource equal to the placeholder counts as empty, so only a different one
        // shows the delete icon.
        if (resource != R.mipmap.upload_camera_icon) {
            ivDelete.setVisibility(VISIBLE);
        } else {
            ivDelete.setVisibility(GONE);
        }
        addView(ivDelete);
        ivDelete.setOnClickListener(this);
    }

    /**
     * 设置图片
     *
     * @param resId 图片Drawable id
     */
    public void setImageResource(@DrawableRes int resId) {
        if (ivMain != null)
            Glide.with(getContext()).load(resId).transform(new GlideRoundTransform())
                    .into(ivMain);
        if (ivDelete != null) {
            ivDelete.setVisibility(VISIBLE);
        }
        // The view stays disabled until onClick resets the slot.
        setEnabled(false); // 不可点击
    }

    public void setImageUri(Uri uri) {
        if (ivMain != null)
            ivMain.setImageURI(uri);
        if (ivDelete != null) {
            ivDelete.setVisibility(VISIBLE);
        }
        setEnabled(false);
    }

    /**
     * Shows the delete icon like the other setters but leaves the enabled state unchanged.
     */
    public void setImageBitmap(@Nullable Bitmap bitmap){
        if (ivMain != null)
            ivMain.setImageBitmap(bitmap);
        if (ivDelete != null) {
            ivDelete.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (ivMain != null) {
            // Cancels any Glide load into ivMain first, so a request still running cannot replace
            // the placeholder set next.
            Glide.with(getContext()).clear(ivMain);
            ivMain.setImageResource(R.mipmap.upload_camera_icon);
        }
        if (ivDelete != null)
            ivDelete.setVisibility(GONE);
        // The listener runs after the slot is reset, so the placeholder is already shown when it
        // is called.
        if (onImageDeleteListener != null) {
            onImageDeleteListener.onDelete(this);
        }
        setEnabled(true);
    }

    /**
     * One listener; a later call to the setter replaces it.
     */
    private OnImageDeleteListener onImageDeleteListener;

    public void setOnImageDeleteListener(OnImageDeleteListener onImageDeleteListener) {
        this.onImageDeleteListener = onImageDeleteListener;
    }

    public interface OnImageDeleteListener{
        void onDelete(UploadImageView view);
    }
}
