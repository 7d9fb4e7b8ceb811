/*
 * Draws text that can be moved, rotated and scaled by touch, with an optional frame and corner
 * icons drawn over it. onTouchEvent picks a mode on ACTION_DOWN from where the finger lands. Each
 * ACTION_MOVE then applies either translation or rotation with scale, using raw screen
 * coordinates. ACTION_UP reports a tap only if the finger never went past the touch slop.
 * startRotate snapshots the centre, angle, distance, rotation and scale that the move steps
 * compare against. mShowEdit both draws the handles and turns on their hit tests.
 */
package com.elrivia.desonapp.ui.album.edit.component.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Text sticker laid over an image or a video. It is dragged by touch; while its edit frame shows,
 * the corner handles delete it (top left), edit it (top right), or rotate and scale it (bottom
 * right, by dragging). A tap on the text selects it.
 */
public class StickerTextView extends AppCompatTextView {
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Drawable mDeleteIcon;
    private final Drawable mEditIcon;
    private final Drawable mRotateIcon;
    /**
     * Handle side in pixels (24 dp, so 72 px at density 3). It is also the padding on every side,
     * so the handles sit in that margin around the text.
     */
    private final int mHandleSize;
    /**
     * How far in pixels a finger may drift before the touch counts as a move rather than a tap.
     */
    private final int mTouchSlop;
    /**
     * mShowEdit drives drawing and the handle hit tests. mEditable is only stored for isEditable,
     * and showEdit can change mShowEdit without it, so the two can differ.
     */
    private boolean mShowEdit;
    private boolean mEditable;
    private OnStickerOperateListener mListener;

    private static final int MODE_NONE = 0;
    private static final int MODE_DRAG = 1;
    private static final int MODE_ROTATE = 2;
    /**
     * Set on ACTION_DOWN and cleared on UP or CANCEL. After the delete or edit handle is pressed
     * it stays MODE_NONE, so the rest of that gesture neither moves the sticker nor selects it.
     */
    private int mMode;
    private boolean mMoved;
    /**
     * Raw screen coordinates are used because the view's own coordinates shift as it is translated
     * and rotated during the gesture.
     */
    private float mDownRawX, mDownRawY, mLastRawX, mLastRawY;
    /**
     * Gesture-start values filled in by startRotate and read on each rotate move.
     */
    private float mCenterX, mCenterY, mStartAngle, mStartDistance, mStartRotation, mStartScale;

    public StickerTextView(Context context) {
        this(context, null);
    }

    public StickerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandleSize = (int) (24 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mFramePaint.setStyle(Paint.Style.STROKE);
        // The frame stroke is 1 dp wide.
        mFramePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        mFramePaint.setColor(Color.WHITE);
        // These are framework drawables. A null result is skipped by drawHandle instead of being
        // drawn.
        mDeleteIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        mEditIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_edit);
        mRotateIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_rotate);
        // Room around the text for the frame and the corner handles.
        setPadding(mHandleSize, mHandleSize, mHandleSize, mHandleSize);
    }

    public void setOnStickerOperateListener(OnStickerOperateListener listener) {
        mListener = listener;
    }

    /**
     * Shows or hides the edit frame and its handles.
     */
    public void showEdit(boolean show) {
        mShowEdit = show;
        invalidate();
    }

    /**
     * An editable sticker shows its edit frame.
     */
    public void setEditable(boolean editable) {
        mEditable = editable;
        // Turning editing on also shows the frame, and turning it off hides it.
        showEdit(editable);
    }

    public boolean isEditable() {
        return mEditable;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The text is drawn first; the frame and icons are drawn over it only while shown.
        if (!mShowEdit) return;
        float half = mHandleSize / 2f;
        // Inset by half a handle, so the frame runs through the handle centres; with 72 px handles
        // the inset is 36 px.
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, mFramePaint);
        drawHandle(canvas, mDeleteIcon, 0, 0);
        drawHandle(canvas, mEditIcon, getWidth() - mHandleSize, 0);
        drawHandle(canvas, mRotateIcon, getWidth() - mHandleSize, getHeight() - mHandleSize);
    }

    private void drawHandle(Canvas canvas, Drawable icon, int left, int top) {
        if (icon == null) return;
        icon.setBounds(left, top, left + mHandleSize, top + mHandleSize);
        icon.draw(canvas);
    }

    private boolean inHandle(MotionEvent event, int left, int top) {
        // The test is in the view's local coordinates and inclusive on all four edges.
        return event.getX() >= left && event.getX() <= left + mHandleSize
                && event.getY() >= top && event.getY() <= top + mHandleSize;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops the parent from taking over the gesture once the sticker has the finger.
                getParent().requestDisallowInterceptTouchEvent(true);
                mDownRawX = mLastRawX = event.getRawX();
                mDownRawY = mLastRawY = event.getRawY();
                mMoved = false;
                // Drag is the default, so a touch outside the handles, or any touch while the
                // frame is hidden, moves the sticker.
                mMode = MODE_DRAG;
                // Handles are checked in order (delete, edit, rotate), and the first match wins.
                if (mShowEdit && inHandle(event, 0, 0)) {
                    mMode = MODE_NONE;
                    if (mListener != null) mListener.onDeleteClicked();
                } else if (mShowEdit && inHandle(event, getWidth() - mHandleSize, 0)) {
                    mMode = MODE_NONE;
                    if (mListener != null) mListener.onEditClicked();
                } else if (mShowEdit && inHandle(event, getWidth() - mHandleSize, getHeight() - mHandleSize)) {
                    mMode = MODE_ROTATE;
                    startRotate();
                    if (mListener != null) mListener.onRotateClicked();
                }
                // Returning true on DOWN is what makes the following MOVE and UP events come to
                // this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float rawX = event.getRawX();
                float rawY = event.getRawY();
                // Measured from the down point, not from the last event. Once true, it stays true
                // for the rest of the gesture.
                if (Math.abs(rawX - mDownRawX) > mTouchSlop || Math.abs(rawY - mDownRawY) > mTouchSlop) {
                    mMoved = true;
                }
                if (mMode == MODE_DRAG) {
                    // Adds the raw change since the last event: a move from x 500 to 512 adds 12
                    // px to translationX.
                    setTranslationX(getTranslationX() + rawX - mLastRawX);
                    setTranslationY(getTranslationY() + rawY - mLastRawY);
                } else if (mMode == MODE_ROTATE) {
                    // The finger's angle around the centre. Rotation is the start rotation plus
                    // how far that angle has turned: from 0° at down to 90° now adds 90°.
                    double angle = Math.toDegrees(Math.atan2(rawY - mCenterY, rawX - mCenterX));
                    // Scale follows the finger's distance from the centre: a start scale of 1 and
                    // a start distance of 100 px, now at 150 px, gives 1.5.
                    float scale = mStartScale * (float) Math.hypot(rawX - mCenterX, rawY - mCenterY) / mStartDistance;
                    setRotation(mStartRotation + (float) (angle - mStartAngle));
                    setScaleX(scale);
                    setScaleY(scale);
                }
                mLastRawX = rawX;
                mLastRawY = rawY;
                return true;
            case MotionEvent.ACTION_UP:
                // A tap is a drag-mode touch that never passed the slop. Handle presses leave
                // MODE_NONE or MODE_ROTATE, so they never select.
                if (mMode == MODE_DRAG && !mMoved && mListener != null) {
                    mListener.onStickerSelected();
                }
                mMode = MODE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                mMode = MODE_NONE;
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Rotation and scale turn around the sticker's centre, taken on the screen.
     */
    private void startRotate() {
        int[] location = new int[2];
        ((View) getParent()).getLocationOnScreen(location);
        // The parent's screen position plus the view's layout position and translation, plus half
        // its size. Rotation and scale turn about the default centre pivot, so they do not move
        // this point.
        mCenterX = location[0] + getLeft() + getTranslationX() + getWidth() / 2f;
        mCenterY = location[1] + getTop() + getTranslationY() + getHeight() / 2f;
        mStartAngle = (float) Math.toDegrees(Math.atan2(mDownRawY - mCenterY, mDownRawX - mCenterX));
        // Clamped to at least 1 px, so the scale division in ACTION_MOVE never divides by zero.
        mStartDistance = Math.max(1f, (float) Math.hypot(mDownRawX - mCenterX, mDownRawY - mCenterY));
        mStartRotation = getRotation();
        mStartScale = getScaleX();
    }
}
