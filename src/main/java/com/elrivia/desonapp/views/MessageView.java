/*
 * A FrameLayout holding an icon that fills it and a small red oval at its top-end corner. The dot
 * starts hidden, showRedDot toggles it, and setRedDotSize resizes it, starting at 8 dp.
 */
package com.elrivia.desonapp.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.elrivia.desonapp.utils.DisplayUtils;

/**
 * 消息图标 + 右上角红点。图标可在布局中用 android:src 指定。
 */
public class MessageView extends FrameLayout {

    private final ImageView ivBg;
    private final View vDot;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ivBg = new ImageView(context);
        // Asks only for android:src, so index 0 is that attribute; recycle hands the TypedArray
        // back.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.src});
        ivBg.setImageDrawable(a.getDrawable(0));
        a.recycle();
        addView(ivBg, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        vDot = new View(context);
        vDot.setBackground(dot);
        vDot.setVisibility(GONE);
        // Added after the icon so the dot draws above it.
        addView(vDot);
        setRedDotSize(8);
    }

    public void setImage(@DrawableRes int resId) {
        ivBg.setImageResource(resId);
    }

    public ImageView getIvBg() {
        return ivBg;
    }

    public void showRedDot(boolean show) {
        vDot.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * @param dp 红点直径（dp）
     */
    public void setRedDotSize(int dp) {
        int size = DisplayUtils.dp2px(getContext(), dp);
        // Replaces the dot's layout params, setting size and top-end placement together; 8 dp at
        // density 2 gives 16 px.
        vDot.setLayoutParams(new LayoutParams(size, size, Gravity.TOP | Gravity.END));
    }
}
