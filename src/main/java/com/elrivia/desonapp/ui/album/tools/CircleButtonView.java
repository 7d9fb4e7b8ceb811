/*
 * Draws a round button that, in record mode, starts a timed recording on press and ends it on
 * release, on cancel or when mMaxTime elapses. start posts mFinishTask with mMaxTime as its delay,
 * and stop removes it. Whichever comes first, release or timeout, ends the recording, and the
 * other then finds nothing to do. While recording, onDraw recomputes mProgress from elapsed uptime
 * and asks for another frame, which animates the ring. In photo mode a touch only produces onClick
 * on release.
 */
package com.elrivia.desonapp.ui.album.tools;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.elrivia.desonapp.R;

/**
 * The record button. In record mode holding it records, with a progress ring, until it is
 * released or the max time is reached (onStart, then onFinish); otherwise a tap is onClick.
 */
public class CircleButtonView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mSmallCircleColor = Color.WHITE;
    /**
     * White at half opacity (alpha 0x80).
     */
    private int mBigCircleColor = 0x80FFFFFF;
    private int mInnerSquareColor = Color.WHITE;
    private int mProgressCircleColor = Color.RED;
    /**
     * Stroke width in pixels of the progress ring.
     */
    private int mProgressW = 8;
    /**
     * Milliseconds (15 s by default). Used both as the finish delay and as the progress
     * denominator.
     */
    private int mMaxTime = 15 * 1000;
    private boolean isRecord = true;
    /**
     * True from start until stop. Drawing and the touch handling branch on it.
     */
    private boolean isRecording;
    private long mStartTime;
    private float mProgress;
    private OnButtonStatusChangeListener mListener;
    /**
     * A single Runnable instance, so removeCallbacks can find and drop exactly the task that was
     * posted.
     */
    private final Runnable mFinishTask = this::finish;

    public CircleButtonView(Context context) {
        super(context);
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isRecording() {
        return isRecording;
    }

    /**
     * @param record true: hold to record; false: tap to take a photo
     */
    public void setRecord(boolean record) {
        isRecord = record;
    }

    public void setmSmallCircleId(int colorId) {
        mSmallCircleColor = ContextCompat.getColor(getContext(), colorId);
        invalidate();
    }

    public void setmBigCircleColorId(int colorId) {
        mBigCircleColor = ContextCompat.getColor(getContext(), colorId);
        invalidate();
    }

    public void setmInnerSquareId(int colorId) {
        mInnerSquareColor = ContextCompat.getColor(getContext(), colorId);
        invalidate();
    }

    public void setmProgressCircleId(int colorId) {
        mProgressCircleColor = ContextCompat.getColor(getContext(), colorId);
        invalidate();
    }

    public void setmProgressW(int progressW) {
        mProgressW = progressW;
        invalidate();
    }

    /**
     * The finish delay changes only on the next start, but the ring of a recording in progress
     * uses the new value at once, because onDraw divides by it.
     */
    public void setMaxTime(int maxTime) {
        mMaxTime = maxTime;
    }

    public void setOnStatusChangeListener(OnButtonStatusChangeListener listener) {
        mListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A second press while already recording is ignored.
                if (isRecord && !isRecording) {
                    start();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // In photo mode the tap fires on release; DOWN returned true so that this UP
                // arrives.
                if (!isRecord) {
                    if (mListener != null) mListener.onClick();
                } else if (isRecording) {
                    finish();
                }
                return true;
            // A cancelled gesture ends the recording like a release, firing onFinish rather than
            // onCancel.
            case MotionEvent.ACTION_CANCEL:
                if (isRecording) {
                    finish();
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void start() {
        isRecording = true;
        // uptimeMillis is the clock that postDelayed uses, so the ring and the timeout agree.
        mStartTime = SystemClock.uptimeMillis();
        mProgress = 0;
        // With the default this fires 15000 ms after the press unless stop removes it first.
        postDelayed(mFinishTask, mMaxTime);
        invalidate();
        // The listener may stop the button at once, e.g. when there is nothing to record with.
        if (mListener != null) mListener.onStart();
    }

    /**
     * Stops the progress where it is, without a callback.
     */
    public void stop() {
        // mProgress is left as it is, so the ring stays drawn at its last value.
        isRecording = false;
        removeCallbacks(mFinishTask);
        invalidate();
    }

    /**
     * Ends the recording (released or max time reached).
     */
    private void finish() {
        stop();
        if (mListener != null) mListener.onFinish();
    }

    /**
     * Drops the recording in progress.
     */
    public void cancel() {
        // Clears the ring before telling the listener.
        reset();
        if (mListener != null) mListener.onCancel();
    }

    public void reset() {
        stop();
        // Zeroing progress hides the ring on the next draw, because the arc is drawn only while
        // progress is above zero.
        mProgress = 0;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops a pending timeout, so finish does not fire for a detached view.
        removeCallbacks(mFinishTask);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius fits the smaller side, so the button stays round in any box.
        float r = Math.min(cx, cy);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mBigCircleColor);
        canvas.drawCircle(cx, cy, r, mPaint);
        if (isRecording) {
            // A square 0.7 r wide, with corner radius half / 4.
            float half = r * 0.35f;
            mPaint.setColor(mInnerSquareColor);
            canvas.drawRoundRect(cx - half, cy - half, cx + half, cy + half, half / 4, half / 4, mPaint);
            // Elapsed over max, clamped to 1: 6000 ms of 15000 gives 0.4, a 144° arc.
            mProgress = Math.min(1f, (SystemClock.uptimeMillis() - mStartTime) / (float) mMaxTime);
            // Asks for the next frame only while recording, which keeps the ring moving; drawing
            // stops once isRecording is false.
            postInvalidateOnAnimation();
        } else {
            mPaint.setColor(mSmallCircleColor);
            canvas.drawCircle(cx, cy, r * 0.7f, mPaint);
            // The button's word: Record, or Photo in photo mode.
            mPaint.setColor(Color.BLACK);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(r * 0.3f);
            // Shifting by half of descent plus ascent centres the text vertically on cy.
            canvas.drawText(getContext().getString(isRecord ? R.string.btn_record : R.string.take_photo), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2, mPaint);
        }
        if (mProgress > 0) {
            // The arc is inset by half the stroke, so the stroke stays inside the outer circle.
            float inset = mProgressW / 2f;
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(mProgressW);
            mPaint.setColor(mProgressCircleColor);
            // -90 starts the arc at twelve o'clock, and a positive sweep runs clockwise.
            canvas.drawArc(cx - r + inset, cy - r + inset, cx + r - inset, cy + r - inset,
                    -90, 360 * mProgress, false, mPaint);
        }
    }

    public interface OnButtonStatusChangeListener {
        void onPause();

        void onStart();

        void onCancel();

        void onFinish();

        void onClick();
    }
}
