/*
 * Gives every item the same offsets on each side, whatever its position.
 */
package com.elrivia.desonapp.views;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 每个条目四周的间距（px）
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int left, top, right, bottom;

    public SpacesItemDecoration(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Neighbouring offsets add up: bottom 8 and top 8 leave 16 px between two stacked items.
        outRect.set(left, top, right, bottom);
    }
}
