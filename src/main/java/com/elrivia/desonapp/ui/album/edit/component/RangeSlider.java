/*
 * Trim-bar range view. It draws dark masks outside the range, two white thumbs and top and bottom
 * edge lines. Touches move whichever thumb is nearer, with the two thumbs kept at least one thumb
 * width apart. The final fractions are reported on release or cancel.
 */
package com.elrivia.desonapp.ui.album.edit.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range selector of the trim bar. The range is kept as fractions of the width
 * (0..1) and reported when a thumb is let go.
 */
public class RangeSlider extends View {
    private final Paint mThumbPaint = new Paint();
    private final Paint mMaskPaint = new Paint();
    /**
     * 12dp in pixels: 12 at density 1, 36 at density 3.
     */
    private final int mThumbWidth;
    private float mLeft = 0f;
    private float mRight = 1f;
    private int mDragging; // 0 none, 1 left thumb, 2 right thumb
    private OnRangeChangeListener mListener;

    public RangeSlider(Context context) {
        this(context, null);
    }

    public RangeSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        mThumbWidth = (int) (12 * getResources().getDisplayMetrics().density);
        mThumbPaint.setColor(Color.WHITE);
        mMaskPaint.setColor(0xA0000000);
    }

    public void setOnRangeChangeListener(OnRangeChangeListener listener) {
        mListener = listener;
    }

    /**
     * Width available to thumb movement. It is kept at 1 or more, so before layout (width 0) the
     * divisions in onTouchEvent and the fraction maths stay finite.
     */
    private float range() {
        return Math.max(1, getWidth() - 2 * mThumbWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Turns fractions into pixels. With width 324 and thumb 12, range is 300, so mLeft 0.5
        // puts the inner edge of the left thumb at x=162.
        float l = mThumbWidth + mLeft * range();
        float r = mThumbWidth + mRight * range();
        int h = getHeight();
        // The left thumb occupies l - thumb to l and the right thumb r to r + thumb, so the masks
        // cover only what lies outside them.
        canvas.drawRect(0, 0, l - mThumbWidth, h, mMaskPaint);
        canvas.drawRect(r + mThumbWidth, 0, getWidth(), h, mMaskPaint);
        canvas.drawRect(l - mThumbWidth, 0, l, h, mThumbPaint);
        canvas.drawRect(r, 0, r + mThumbWidth, h, mThumbPaint);
        // Edge lines a quarter of a thumb thick frame the selected span at the top and bottom.
        float line = mThumbWidth / 4f;
        canvas.drawRect(l, 0, r, line, mThumbPaint);
        canvas.drawRect(l, h - line, r, h, mThumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Maps the touch to a fraction: with range 300 and thumb 12, x=162 gives (162-12)/300 =
        // 0.5. A touch on a thumb can fall slightly below 0 or above 1.
        float x = (event.getX() - mThumbWidth) / range();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Picks the nearer thumb; an equal distance picks the left one.
                mDragging = Math.abs(x - mLeft) <= Math.abs(x - mRight) ? 1 : 2;
                // Stops parents such as a scroll container from taking over the drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Minimum gap of one thumb width as a fraction: 12/300 = 0.04.
                float min = mThumbWidth / range();
                if (mDragging == 1) {
                    // Clamped to [0, mRight - gap], so the left thumb never passes the right one.
                    mLeft = Math.max(0f, Math.min(x, mRight - min));
                } else if (mDragging == 2) {
                    mRight = Math.min(1f, Math.max(x, mLeft + min));
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Reports only on release, not during the drag. A touch that never started a drag
                // reports nothing.
                if (mDragging != 0 && mListener != null) mListener.onRangeChanged(mLeft, mRight);
                mDragging = 0;
                return true;
        }
        return super.onTouchEvent(event);
    }

    public interface OnRangeChangeListener {
        /**
         * left and right are fractions of the movable width, with left < right.
         */
        void onRangeChanged(float left, float right);
    }
}
