/*
 * onLayout sets the gravity toward the side of the first drawable found, so text and icon are
 * packed at that edge. onDraw measures text plus drawable plus compound padding and shifts the
 * canvas by half the space left over, which centers them together. setCompoundDrawables first
 * gives bound-less drawables their intrinsic size, so the sizes read in onDraw are real.
 */
package com.elrivia.desonapp.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * 图标与文字整体居中的 TextView：把文字靠向图标一侧排版，绘制时再平移剩余空间的一半
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(@NonNull Context context) {
        super(context);
    }

    public DrawableCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 调用方传入的图标都没有 bounds，没有 bounds 的图标按其固有尺寸绘制
     */
    @Override
    public void setCompoundDrawables(@Nullable Drawable left, @Nullable Drawable top, @Nullable Drawable right, @Nullable Drawable bottom) {
        for (Drawable d : new Drawable[]{left, top, right, bottom}) {
            // Drawables that already have bounds keep them.
            if (d != null && d.getBounds().isEmpty()) d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        super.setCompoundDrawables(left, top, right, bottom);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Drawable[] d = getCompoundDrawables();
        // Only one side counts: left wins over right, right over top, and top over bottom.
        if (d[0] != null) setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        else if (d[2] != null) setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        else if (d[1] != null) setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        else if (d[3] != null) setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] d = getCompoundDrawables();
        int padding = getCompoundDrawablePadding();
        if (d[0] != null || d[2] != null) {
            Drawable drawable = d[0] != null ? d[0] : d[2];
            // The width of the text on one line, plus the icon and the gap.
            float body = getPaint().measureText(getText().toString()) + drawable.getBounds().width() + padding;
            // For example, content width 200 with text 60, icon 24 and gap 8 gives a body of 92
            // and dx of 54.
            float dx = (getWidth() - getPaddingLeft() - getPaddingRight() - body) / 2;
            // A left icon packs the content at the start, so shift right. A right icon packs it at
            // the end, so shift left by the same amount.
            canvas.translate(d[0] != null ? dx : -dx, 0);
        } else if (d[1] != null || d[3] != null) {
            Drawable drawable = d[1] != null ? d[1] : d[3];
            // Vertical case: the height of all text lines, plus the icon and the gap.
            float body = getLineHeight() * getLineCount() + drawable.getBounds().height() + padding;
            float dy = (getHeight() - getPaddingTop() - getPaddingBottom() - body) / 2;
            canvas.translate(0, d[1] != null ? dy : -dy);
        }
        super.onDraw(canvas);
    }
}
