/*
 * A touch editor for colored rectangles inside a container layout: the user can add, select, drag,
 * resize from a corner handle, delete and restack them. Each rectangle has a ViewInfo model in
 * viewInfoList and a child View in flContainer whose tag holds the same integer id, and lookups
 * join the two by that id. One shared overlay with close and resize icons follows whichever
 * ViewInfo is selected, and relocateAdjustView repositions it after each change. Drags and resizes
 * update the model and the view together and report the selected ViewInfo to the optional listener
 * on finger-up. Adding a rectangle and tapping one also report to it. Fill colors come from a
 * fixed pool and are returned when a rectangle is removed.
 */
package com.elrivia.desonapp.views.projection;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.databinding.LayoutFrameEditorViewBinding;
import com.elrivia.desonapp.dialog.NoticeDialog;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import lombok.Data;

public class FrameEditorView extends FrameLayout {
    private LayoutFrameEditorViewBinding mBinding;
    private FrameLayout flContainer;
    private View mAdjustFrame;
    /**
     * Smallest width and height, in pixels, that a resize can shrink a rectangle to; set to 10dp
     * in init.
     */
    private int MIN;
    private Context context;
    /**
     * Pool built from colorValueArr; each entry records whether a rectangle currently holds that
     * color.
     */
    private ColorW[] colors;
    /**
     * Last id handed out. createId pre-increments it, and addViewInfo overwrites it with whatever
     * id it is given, so the next createId continues from that id.
     */
    private int maxId;

    public void setOnFrameChangedListener(OnFrameChangedListener onFrameChangedListener) {
        this.onFrameChangedListener = onFrameChangedListener;
    }

    private OnFrameChangedListener onFrameChangedListener;

    /**
     * Model list, sorted by zIndex ascending after each resortZIndex, so the last entry is the
     * topmost rectangle; getViewInfoList hands out this same list.
     */
    private final ArrayList<ViewInfo> viewInfoList = new ArrayList<>();
    /**
     * Array order decides which color takeSpareColor hands out first.
     */
    private final String[] colorValueArr = new String[]{"#558ef7", "#5ec99d", "#f19efa", "#f6ce76"
            , "#ef9e9b", "#b2fca5", "#c49bf5", "#fcf1a2", "#b0fcfc", "#ec716c"};

    public FrameEditorView(Context context) {
        this(context, null);
    }

    public FrameEditorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FrameEditorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public FrameEditorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Edits the container's layout params in place; existing rectangles keep their pixel positions
     * and sizes.
     */
    public void setSize(int width, int height) {
        FrameLayout.LayoutParams layoutParams = (LayoutParams) mBinding.flContainer.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
    }

    public int getMIN() {
        return MIN;
    }

    private void init() {
        context = getContext();
        mBinding = LayoutFrameEditorViewBinding.inflate(LayoutInflater.from(context), this, true);
        flContainer = mBinding.flContainer;
        mAdjustFrame = mBinding.viewAdjust;
        MIN = DisplayUtils.dp2px(context, 10);

        // The corner icon resizes through adjust, and the overlay drags through moveItem.
        mBinding.ivAdjust.setOnTouchListener(onFrameTouchListener);
        mBinding.viewAdjust.setOnTouchListener(onItemTouchListener);

        // Elevation 11 puts the close and resize icons above the overlay at 10.
        mBinding.ivAdjust.setZ(11);
        mBinding.ivClose.setZ(11);
        mBinding.viewAdjust.setZ(10);

        mBinding.ivClose.setOnClickListener(view -> {
            ViewInfo viewInfo = getCurrentViewInfo();
            if (viewInfo != null) {
                // Rectangles flagged with resources need confirmation before deletion; others are
                // removed at once.
                if (viewInfo.isHasRes) {
                    new NoticeDialog.Builder(getContext())
                            .setContent(getResources().getString(R.string.toast_del_resources))
                            .setOnclickListener(new NoticeDialog.OnDialogButtonClickListener() {
                                @Override
                                public void onConfirm(Dialog dialog) {
                                    remove(viewInfo);
                                    dialog.dismiss();
                                }
                            })
                            .build()
                            .show();
                } else {
                    remove(viewInfo);
                }
            }
        });

        initColorArr();
    }

    /**
     * The view is found through the current selection, so viewInfo must still be in the list and
     * selected when getSelectedItem runs; removing it from the list first would make that lookup
     * return null.
     */
    final void remove(ViewInfo viewInfo) {
        returnColor(viewInfo.getBgColor());
        View selectedItem = getSelectedItem();
        mBinding.flContainer.removeView(selectedItem);
        viewInfoList.remove(viewInfo);
        relocateMaxZIndexItem();
    }

    /*
     * reset max index position and its view selected.
     */
    private void relocateMaxZIndexItem() {
        if (viewInfoList.size() > 0) {
            ViewInfo tmpMaxZViewInfo = viewInfoList.get(viewInfoList.size() - 1);
            tmpMaxZViewInfo.setSelected(true);
            relocateAdjustView(tmpMaxZViewInfo);
            resortZIndex();
        } else {
            mBinding.ivClose.setVisibility(GONE);
            mBinding.ivAdjust.setVisibility(GONE);
            mBinding.viewAdjust.setVisibility(GONE);
        }
    }

    public ArrayList<ViewInfo> getViewInfoList() {
        return viewInfoList;
    }

    /**
     * Copies the container's children into a new list in child order.
     */
    private List<View> getItems() {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < mBinding.flContainer.getChildCount(); i++) {
            list.add(mBinding.flContainer.getChildAt(i));
        }
        return list;
    }

    /**
     * Raw screen coordinates are used because the overlay moves under the finger, so coordinates
     * relative to the overlay would shift with each step. Each move applies only the delta since
     * the previous event.
     */
    private final View.OnTouchListener onItemTouchListener = new View.OnTouchListener() {
        private float rx;
        private float ry;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float x, y;

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    ry = motionEvent.getRawY();
                    rx = motionEvent.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    x = motionEvent.getRawX();
                    y = motionEvent.getRawY();

                    float deltaX = x - rx;
                    float deltaY = y - ry;

                    moveItem(deltaX, deltaY);

                    rx = x;
                    ry = y;
                    break;
                case MotionEvent.ACTION_UP:
                    notifyFrameChanged(getCurrentViewInfo());
                    break;
            }

            // Consuming every event keeps the MOVE and UP events coming to this listener.
            return true;
        }
    };

    /**
     * Each axis is checked on its own and a step that would leave the container is dropped, not
     * clamped. Example: container width 1000, rectangle width 200, x 790, delta 20 gives 810 >
     * 800, so x stays at 790 while y may still move.
     */
    private void moveItem(float deltaX, float deltaY) {
        View selectedItem = getSelectedItem();
        ViewInfo viewInfo = getCurrentViewInfo();
        if (selectedItem != null && viewInfo != null) {
            //x轴可绘制控件坐标区间 {(x), (x+w)}
            float newX = selectedItem.getX() + deltaX;
            if (newX >= 0 && newX <= mBinding.flContainer.getWidth() - selectedItem.getWidth()) {
                selectedItem.setX(newX);
                viewInfo.setX(newX);
            }
            //y轴可绘制控件坐标区间 {(y), (y+h)}
            float newY = selectedItem.getY() + deltaY;
            if (newY >= 0 && newY <= mBinding.flContainer.getHeight() - selectedItem.getHeight()) {
                selectedItem.setY(newY);
                viewInfo.setY(newY);
            }

            relocateAdjustView(viewInfo);
        }
    }

    /**
     * The new size is first capped so the rectangle's right and bottom edges stay inside the
     * container, then raised to MIN, so MIN wins when little space is left. Example: container
     * width 1000, x 700, width 250, delta +100 gives 350, capped to 300, then max(MIN, 300) = 300.
     */
    private void adjust(float deltaX, float deltaY) {
        ViewInfo viewInfo = getCurrentViewInfo();
        if (viewInfo != null) {
            int newAdjustViewWith = (int) (viewInfo.width + deltaX);
            int newAdjustViewHeight = (int) (viewInfo.height + deltaY);
            //x轴控件区间{x ,x+w}
            newAdjustViewWith = (int) Math.min(newAdjustViewWith, mBinding.flContainer.getWidth() - viewInfo.x);
            newAdjustViewWith = Math.max(MIN, newAdjustViewWith);
            //y轴控件区间{y ,y+h}
            newAdjustViewHeight = (int) Math.min(newAdjustViewHeight, mBinding.flContainer.getHeight() - viewInfo.y);
            newAdjustViewHeight = Math.max(MIN, newAdjustViewHeight);

            viewInfo.width = newAdjustViewWith;
            viewInfo.height = newAdjustViewHeight;

            refreshItem(viewInfo);
        }
    }

    /**
     * Same incremental raw-coordinate scheme as the drag listener, but the deltas grow or shrink
     * the size.
     */
    private final View.OnTouchListener onFrameTouchListener = new View.OnTouchListener() {
        float recordX;
        float recordY;

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            float x, y;

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    recordY = motionEvent.getRawY();
                    recordX = motionEvent.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    x = motionEvent.getRawX();
                    y = motionEvent.getRawY();

                    float deltaX = x - recordX;
                    float deltaY = y - recordY;

                    adjust(deltaX, deltaY);

                    recordX = x;
                    recordY = y;
                    break;
                case MotionEvent.ACTION_UP:
                    notifyFrameChanged(getCurrentViewInfo());
                    break;
            }

            return true;
        }
    };

    /**
     * viewInfo can be null when nothing is selected; the listener receives it as is.
     */
    private void notifyFrameChanged(ViewInfo viewInfo) {
        if (onFrameChangedListener != null)
            onFrameChangedListener.onFrameChanged(viewInfo);
    }

    /**
     * Finds the child whose Integer tag equals the model's id and copies position, z and size onto
     * it. setLayoutParams makes the new size take effect. A model with no matching child changes
     * nothing.
     */
    public void refreshItem(ViewInfo viewInfo) {
        for (int i = 0; i < mBinding.flContainer.getChildCount(); i++) {
            View childAt = mBinding.flContainer.getChildAt(i);

            int id = (int) childAt.getTag();
            if (id != viewInfo.getId()) continue;

            childAt.setY(viewInfo.getY());
            childAt.setX(viewInfo.getX());
            childAt.setZ(viewInfo.getZIndex());
            FrameLayout.LayoutParams layoutParams = (LayoutParams) childAt.getLayoutParams();
            layoutParams.width = viewInfo.width;
            layoutParams.height = viewInfo.height;
            childAt.setLayoutParams(layoutParams);

            relocateAdjustView(viewInfo);
            break;
        }
    }

    @Nullable
    public ViewInfo getCurrentViewInfo() {
        for (ViewInfo viewInfo : viewInfoList) {
            if (viewInfo.selected) return viewInfo;
        }
        return null;
    }

    @Nullable
    private View getSelectedItem() {
        for (int i = 0; i < mBinding.flContainer.getChildCount(); i++) {
            View view = mBinding.flContainer.getChildAt(i);
            int tag = (int) view.getTag();
            if (getCurrentViewInfo() != null && tag == getCurrentViewInfo().getId()) {
                return view;
            }
        }
        return null;
    }

    /**
     * Every pool entry starts free.
     */
    private void initColorArr() {
        colors = new ColorW[colorValueArr.length];
        for (int i = 0; i < colorValueArr.length; i++) {
            ColorW bean = new ColorW();
            bean.setSpare(true);
            bean.setValue(Color.parseColor(colorValueArr[i]));
            colors[i] = bean;
        }
    }

    /**
     * Hands out the first free color in array order and marks it taken. When all are taken it
     * returns 0, which as a color int is fully transparent.
     */
    private int takeSpareColor() {
        for (ColorW color : colors) {
            if (color.isSpare) {
                color.isSpare = false;
                return color.value;
            }
        }
        return 0;
    }

    /**
     * Frees every pool entry with this value; a value not in the pool changes nothing.
     */
    private void returnColor(int color) {
        for (ColorW color1 : colors) {
            if (color1.value == color) {
                color1.isSpare = true;
            }
        }
    }

    /**
     * Lombok generates accessors, though the pool code reads and writes the fields directly.
     */
    @Data
    private static class ColorW {
        int value;
        boolean isSpare;
    }

    /**
     * Refuses once the container already has ten children. The new rectangle is half the
     * container's measured size and centered. Example: 800x600 gives x 200, y 150, size 400x300.
     * It starts above every existing child.
     */
    public void addDefaultAdjustView() {
        if (mBinding.flContainer.getChildCount() >= 10) {
            ToastUtil.showLong(getContext(), getContext().getString(R.string.toast_frames_cant_more_than_10));
            return;
        }

        addViewInfo(flContainer.getMeasuredWidth() / 4f
                , flContainer.getMeasuredHeight() / 4f
                , flContainer.getMeasuredWidth() / 2
                , flContainer.getMeasuredHeight() / 2
                , createId()
                , getMaxZIndex() + 1);
    }

    /**
     * Reads z from the child views, not from the models; returns 0 for an empty container or when
     * every z is negative.
     */
    public float getMaxZIndex() {
        float topZ = 0;
        for (int i = 0; i < flContainer.getChildCount(); i++) {
            topZ = Math.max(topZ, flContainer.getChildAt(i).getZ());
        }
        return topZ;
    }

    /**
     * Description:按ZIndex从小到大排序
     */
    public void resortZIndex() {
        Comparator<ViewInfo> comparator = (c1, c2) -> Float.compare(c1.getZIndex(), c2.getZIndex());
        Collections.sort(viewInfoList, comparator);

        List<View> childViews = new ArrayList<>();
        for (int i = 0; i < flContainer.getChildCount(); i++) {
            childViews.add(flContainer.getChildAt(i));
        }

        for (int i = 0; i < viewInfoList.size(); i++) {
            ViewInfo viewInfo = viewInfoList.get(i);
            viewInfo.setZIndex(i);
            for (View childView : childViews) {
                if (viewInfo.getId() == (int) childView.getTag()) {
                    childView.setZ(viewInfo.getZIndex());
                }
            }
        }
    }

    public int createId() {
        return ++maxId;
    }

    /**
     * Rectangle coordinates are relative to the container, while the overlay is offset by the
     * container's left margin, which is applied to both x and y. The resize icon goes at the
     * bottom-right corner and the close icon at the top-left.
     */
    private void relocateAdjustView(ViewInfo viewInfo) {
        if (viewInfo == null) return;
        View tmpAdjustView = mBinding.viewAdjust;
        int padding = ((LayoutParams) mBinding.flContainer.getLayoutParams()).leftMargin;

        tmpAdjustView.setX(viewInfo.getX() + padding);
        tmpAdjustView.setY(viewInfo.getY() + padding);

        LayoutParams layoutParams = (LayoutParams) tmpAdjustView.getLayoutParams();
        layoutParams.width = viewInfo.getWidth();
        layoutParams.height = viewInfo.getHeight();
        tmpAdjustView.setLayoutParams(layoutParams);

        mBinding.ivAdjust.setX(viewInfo.getWidth() + viewInfo.getX());
        mBinding.ivAdjust.setY(viewInfo.getHeight() + viewInfo.getY());

        mBinding.ivClose.setX(viewInfo.getX());
        mBinding.ivClose.setY(viewInfo.getY());

        mBinding.ivAdjust.setVisibility(VISIBLE);
        mBinding.ivClose.setVisibility(VISIBLE);
        mBinding.viewAdjust.setVisibility(VISIBLE);
    }

    /**
     * Clearing every flag first keeps at most one rectangle selected.
     */
    private void removeAllFocus() {
        for (ViewInfo viewInfo : viewInfoList) {
            viewInfo.setSelected(false);
        }
    }

    /**
     * Also used to recreate rectangles with known ids and z values. Focus is cleared before the
     * new entry is added as selected, so getCurrentViewInfo returns it.
     */
    public ViewInfo addViewInfo(float x, float y, int width, int height, int maxId, float zIndex) {
        this.maxId = maxId;
        removeAllFocus();

        ViewInfo viewInfo = new ViewInfo();
        viewInfo.setWidth(width);
        viewInfo.setHeight(height);
        viewInfo.setX(x);
        viewInfo.setY(y);

        viewInfo.setSelected(true);
        viewInfo.setBgColor(takeSpareColor());

        viewInfo.setId(maxId);
        viewInfo.setZIndex(zIndex);
        viewInfoList.add(viewInfo);

        addItem(viewInfo);
        return viewInfo;
    }

    /**
     * The tag stores the id as an Integer, which the lookups cast back to int. Tapping a rectangle
     * selects it without changing its stacking.
     */
    private void addItem(@NonNull ViewInfo bean) {
        View view = new View(getContext());
        view.setBackgroundColor(bean.getBgColor());
        view.setX(bean.getX());
        view.setY(bean.getY());
        view.setTranslationZ(bean.getZIndex());
        view.setLayoutParams(new LayoutParams(bean.getWidth(), bean.getHeight()));
        view.setTag(bean.getId());

        view.setOnClickListener((v) -> {
            int tag = (int) v.getTag();
            ViewInfo viewInfo = getViewInfoById(tag);

            if (viewInfo != null) {
                removeAllFocus();
                viewInfo.setSelected(true);
                relocateAdjustView(viewInfo);
                notifyFrameChanged(viewInfo);
            }
        });
        // The view is added before resortZIndex so that the renumbered z values reach it as well.
        flContainer.addView(view);
        resortZIndex();
        relocateAdjustView(bean);
        notifyFrameChanged(bean);
    }

    /**
     * Returns the first entry with this id, or null when none has it.
     */
    private ViewInfo getViewInfoById(int id) {
        for (ViewInfo viewInfo : viewInfoList) {
            if (viewInfo.getId() == id) {
                return viewInfo;
            }
        }
        return null;
    }

    /**
     * x and y are pixels relative to the container. isHasRes decides whether deletion asks for
     * confirmation first.
     */
    @Data
    public static class ViewInfo {
        float x;
        float y;

        int width;
        int height;

        int bgColor;

        float zIndex;
        boolean selected;

        int id;

        boolean isHasRes;
    }

    public void stickyItemTop() {
        ViewInfo viewInfo = getCurrentViewInfo();
        if (viewInfo != null) {
            // One above the current highest child z; resortZIndex then makes it the last rank.
            viewInfo.setZIndex(getMaxZIndex() + 1);
            resortZIndex();
        }
    }

    public void upperItem() {
        ViewInfo viewInfo = getCurrentViewInfo();
        if (viewInfo != null) {
            // A step of 1.1 passes the next rank instead of tying with it. Example: ranks 0, 1, 2
            // with the selection at 0 gives 1.1; after sorting the ranks are 0 for the old 1, 1
            // for the selection and 2 for the old 2.
            viewInfo.setZIndex(viewInfo.getZIndex() + 1.1f);
            resortZIndex();
        }
    }

    public void lowerItem() {
        ViewInfo viewInfo = getCurrentViewInfo();
        if (viewInfo != null) {
            // Mirrors upperItem: subtracting 1.1 moves the selection just below the next lower
            // rank.
            viewInfo.setZIndex(viewInfo.getZIndex() - 1.1f);
            resortZIndex();
        }
    }

    public void stickyItemBottom() {
        ViewInfo viewInfo = getCurrentViewInfo();
        if (viewInfo != null) {
            // -0.1 sorts below rank 0, so after renumbering the selection becomes rank 0.
            viewInfo.setZIndex(-0.1f);
            resortZIndex();
        }
    }
}
