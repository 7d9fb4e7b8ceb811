// Stand-in for CardStackView (com.yuyakaido.android.cardstackview, not served): lays the cards out
// as a stack (top card in front, the next ones offset behind it), drags the top card with the
// finger, swipes it away past 30% of the view or puts it back, and rewinds the last swiped card.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {
    private final CardStackListener listener;
    private final float density;
    private SwipeAnimationSetting swipeSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindSetting = new RewindAnimationSetting.Builder().build();
    private int visibleCount = 3;
    private boolean canScrollHorizontal = true, canScrollVertical = true;
    private StackFrom stackFrom = StackFrom.None;
    private float translationInterval = 8f;
    private int topPosition, appearedPosition = -1;
    private float dragX, dragY;
    private boolean rewinding;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
        density = context.getResources().getDisplayMetrics().density;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        swipeSetting = setting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting setting) {
        rewindSetting = setting;
    }

    /**
     * A count below 1 is raised to 1 in this stub, where the library throws
     * IllegalArgumentException.
     */
    public void setVisibleCount(int visibleCount) {
        this.visibleCount = Math.max(1, visibleCount);
        requestLayout();
    }

    public void setCanScrollHorizontal(boolean can) {
        canScrollHorizontal = can;
    }

    public void setCanScrollVertical(boolean can) {
        canScrollVertical = can;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
        requestLayout();
    }

    /** Offset in dp between a card and the one behind it. */
    public void setTranslationInterval(float interval) {
        translationInterval = interval;
        requestLayout();
    }

    /**
     * The method is ignored in this stub, so swiping stays allowed by both code and finger
     * whatever is passed; the library stores it and limits swipes to it.
     */
    public void setSwipeableMethod(SwipeableMethod method) {
    }

    public int getTopPosition() {
        return topPosition;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        topPosition = 0;
        appearedPosition = -1;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        topPosition = Math.min(topPosition, state.getItemCount());
        int last = Math.min(topPosition + visibleCount, state.getItemCount()) - 1;
        View top = null;
        for (int i = last; i >= topPosition; i--) {
            View v = recycler.getViewForPosition(i);
            addView(v);
            measureChildWithMargins(v, 0, 0);
            layoutDecoratedWithMargins(v, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            float offset = (i - topPosition) * translationInterval * density;
            v.setTranslationX(i == topPosition ? -dragX : stackFrom.x * offset);
            v.setTranslationY(i == topPosition ? -dragY : stackFrom.y * offset);
            top = v;
        }
        if (top != null && topPosition != appearedPosition) {
            appearedPosition = topPosition;
            final View shown = top;
            final int position = topPosition;
            if (rewinding) {
                rewinding = false;
                shown.setTranslationX(rewindSetting.direction.x * getWidth());
                shown.setTranslationY(rewindSetting.direction.y * getHeight());
                shown.animate().translationX(0).translationY(0).setDuration(rewindSetting.duration)
                        .setInterpolator(rewindSetting.interpolator).start();
            }
            shown.post(() -> listener.onCardAppeared(shown, position));
        }
    }

    private boolean draggable() {
        return topPosition < getItemCount();
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal && draggable();
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical && draggable();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragX += dx;
        return drag(dx);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        dragY += dy;
        return drag(dy);
    }

    private int drag(int delta) {
        View top = findViewByPosition(topPosition);
        if (top != null) {
            top.setTranslationX(-dragX);
            top.setTranslationY(-dragY);
            listener.onCardDragging(direction(), ratio());
        }
        return delta;
    }

    private Direction direction() {
        if (Math.abs(dragX) >= Math.abs(dragY)) return dragX < 0 ? Direction.Right : Direction.Left;
        return dragY < 0 ? Direction.Bottom : Direction.Top;
    }

    private float ratio() {
        float rx = getWidth() == 0 ? 0 : Math.abs(dragX) / getWidth();
        float ry = getHeight() == 0 ? 0 : Math.abs(dragY) / getHeight();
        return Math.min(1f, Math.max(rx, ry));
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state != RecyclerView.SCROLL_STATE_IDLE || (dragX == 0 && dragY == 0)) return;
        View top = findViewByPosition(topPosition);
        Direction direction = direction();
        // The swipe threshold is fixed at 30% here, while the library takes it from a setting that
        // setSwipeThreshold can change.
        boolean swiped = ratio() >= 0.3f;
        dragX = dragY = 0;
        if (top == null) {
            requestLayout();
        } else if (!swiped) {
            top.animate().translationX(0).translationY(0).setDuration(Duration.Fast.duration).start();
            listener.onCardCanceled();
        } else {
            top.animate().translationX(direction.x * getWidth() * 1.5f).translationY(direction.y * getHeight() * 1.5f)
                    .setDuration(swipeSetting.duration).setInterpolator(swipeSetting.interpolator)
                    .withEndAction(() -> {
                        listener.onCardDisappeared(top, topPosition);
                        topPosition++;
                        requestLayout();
                        listener.onCardSwiped(direction);
                    }).start();
        }
    }

    /** Brings back the card swiped last, sliding in from the rewind setting's direction. */
    public void rewind() {
        if (topPosition == 0) return;
        topPosition--;
        rewinding = true;
        dragX = dragY = 0;
        requestLayout();
        listener.onCardRewound();
    }
}
