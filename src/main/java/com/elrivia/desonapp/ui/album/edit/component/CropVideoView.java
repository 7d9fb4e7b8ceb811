package com.elrivia.desonapp.ui.album.edit.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Crop window over the video preview: the area outside it is dimmed and the window is moved by
 * dragging. Its size follows the ratio given to setCropRatio (the whole view by default).
 */
public class CropVideoView extends View {
    private final Paint mMaskPaint = new Paint();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCropRect = new RectF();
    private float mRatio;
    private float mLastX, mLastY;

    public CropVideoView(Context context) {
        this(context, null);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMaskPaint.setColor(0x99000000);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * @param ratio width / height of the window; 0 for the whole view
     */
    public void setCropRatio(float ratio) {
        mRatio = ratio;
        resetRect(getWidth(), getHeight());
    }

    /**
     * The window in this view's pixels.
     */
    public RectF getCropRect() {
        return new RectF(mCropRect);
    }

    private void resetRect(int w, int h) {
        float cw = w, ch = h;
        if (mRatio > 0) {
            if (w / (float) h > mRatio) cw = h * mRatio;
            else ch = w / mRatio;
        }
        mCropRect.set((w - cw) / 2, (h - ch) / 2, (w + cw) / 2, (h + ch) / 2);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        resetRect(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth(), mCropRect.top, mMaskPaint);
        canvas.drawRect(0, mCropRect.bottom, getWidth(), getHeight(), mMaskPaint);
        canvas.drawRect(0, mCropRect.top, mCropRect.left, mCropRect.bottom, mMaskPaint);
        canvas.drawRect(mCropRect.right, mCropRect.top, getWidth(), mCropRect.bottom, mMaskPaint);
        canvas.drawRect(mCropRect, mFramePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = Math.max(-mCropRect.left, Math.min(event.getX() - mLastX, getWidth() - mCropRect.right));
            float dy = Math.max(-mCropRect.top, Math.min(event.getY() - mLastY, getHeight() - mCropRect.bottom));
            mCropRect.offset(dx, dy);
            invalidate();
        }
        mLastX = event.getX();
        mLastY = event.getY();
        return true;
    }
}
