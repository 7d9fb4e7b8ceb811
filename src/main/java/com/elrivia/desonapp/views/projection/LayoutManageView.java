/*
 * A FrameLayout that splits its area into one to four image layers, or arbitrary custom
 * rectangles, and lets the user pick the current layer by tapping it. setMode creates fresh
 * wrappers and schedules buildImages. buildImages removes the child views, computes each wrapper's
 * LayoutInfo from the measured size and mode, adds the ImageViews at those positions, then copies
 * the views' state back into LayoutInfo. asyncDataByLayoutInfo instead takes rectangles from
 * outside in CUSTOM mode. currentIndex indexes mImages and picks the layer that resource edits,
 * scale changes and onChanged apply to. mImages is created only by setMode, so it must run before
 * the first measure or focus change.
 */
package com.elrivia.desonapp.views.projection;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.main.smart_control.screen.resource.OnDataChangedListener;
import com.elrivia.desonapp.ui.main.smart_control.screen.resource.ResourcesData;
import com.elrivia.desonapp.views.projection.ImageViewWrapper.LayoutInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LayoutManageView extends FrameLayout implements OnDataChangedListener {
    private List<ImageViewWrapper> mImages;
    private int mWidth;
    private int mHeight;
    private int mode;
    private boolean isInit;
    private int currentIndex;
    private OnSwitchFrameListener onSwitchListener;
    /**
     * The tag is the list index set in layoutImageViewByLayoutInfo. Tapping a view therefore makes
     * it the current layer and marks only that view selected, which drives the background
     * selector. It then reports the view's wrapper to the listener.
     */
    private final OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            int tag = (int) v.getTag();
            currentIndex = tag;
            for (int i = 0; i < mImages.size(); i++) {
                mImages.get(i).getImageView().setSelected(i == currentIndex);
            }
            if (null != onSwitchListener) {
                onSwitchListener.onSwitch(mImages.get(currentIndex));
            }
        }
    };

    /**
     * Refreshes every LayoutInfo from the views each time window focus changes.
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        asyncLayoutInfo();
    }

    /**
     * Totals the resources over all layers; empty layers add nothing.
     */
    public int getAllResourcesSize() {
        int size = 0;
        for (ImageViewWrapper image : mImages) {
            if (image.getData().size() > 0) {
                size += image.getData().size();
            }
        }
        return size;
    }

    public List<ImageViewWrapper> getImages() {
        return mImages;
    }

    /**
     * Returns the wrappers' own data lists, one per non-empty layer, so editing an inner list
     * edits that layer. Empty layers are skipped, so an outer index need not equal the layer
     * index.
     */
    public List<List<ResourcesData>> getMResources() {
        List<List<ResourcesData>> mResources = new ArrayList<>();
        for (ImageViewWrapper image : mImages) {
            if (image.getData().size() > 0) {
                mResources.add(image.getData());
            }
        }
        return mResources;
    }

    /**
     * Only the current layer is reloaded, since resource changes are taken to concern it.
     */
    @Override
    public void onChanged() {
        mImages.get(currentIndex).reloadResources();
    }

    /**
     * Sets the scale type on the selected resource of the current layer and redraws that layer.
     * With no selected resource, nothing changes. For example, FULL_SCREEN makes reloadResources
     * use FIT_XY.
     */
    public void setDisplayType(int scaleType) {
        if (getCurrentResources() != null && getCurrentViewResourceIndex() != -1) {
            getCurrentResources().get(getCurrentViewResourceIndex()).setScaleType(scaleType);
            mImages.get(currentIndex).reloadResources();
        }
    }

    /**
     * Returns the position of the first selected resource in the current layer, or -1 when the
     * layer is empty or nothing is selected.
     */
    public int getCurrentViewResourceIndex() {
        ImageViewWrapper image = mImages.get(currentIndex);
        if (image != null && image.getData().size() > 0) {
            for (int j = 0; j < image.getData().size(); j++) {
                if (image.getData().get(j).isSelected()) {
                    return j;
                }
            }
        }
        return -1;
    }

    public LayoutManageView(Context context) {
        this(context, null);
    }

    public LayoutManageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LayoutManageView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public LayoutManageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * 初始化，解析mode属性
     *
     * @param attrs 属性
     */
    private void init(AttributeSet attrs) {
        // The mode is read from index 0 of the LayoutManageView styleable. It defaults to FULL
        // both when the attribute is absent and when the view is built from code without
        // attributes. The TypedArray is recycled because it is pooled.
        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LayoutManageView);
            mode = ta.getInt(0, Layout.FULL);
            ta.recycle();
        } else {
            mode = Layout.FULL;
        }
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black_main));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = getMeasuredWidth();
        int measuredHeight = getMeasuredHeight();
        mWidth = measuredWidth;
        mHeight = measuredHeight;
        // The size is recorded on every pass, but layers are built only on the first one. Later
        // size changes leave them as they are until buildImages runs again, for example from the
        // post in setMode.
        if (!isInit) {
            buildImages();
            isInit = true;
        }
    }

    /**
     * 获取当前选中的图层的资源
     */
    public List<ResourcesData> getCurrentResources() {
        return mImages.get(currentIndex).getData();
    }

    public void setOnSwitchListener(OnSwitchFrameListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    /**
     * 完全重新构建一遍
     */
    public void buildImages() {
        // Views are detached before layoutImages adds them again, because addView throws for a
        // child that already has a parent.
        removeAll();
        layoutImages();
        asyncLayoutInfo();
    }

    private void removeAll() {
        removeAllViews();
    }

    /**
     * Each rectangle is derived from mWidth and mHeight with integer division, so remainders are
     * lost. With mWidth 1081 in HORIZONTAL_SPLIT_3, every width is 360 and the x positions are 0,
     * 360 and 720 (1081 / 3 * 2), leaving one column uncovered. Each loop stops after the last
     * cell its mode defines. CUSTOM keeps the LayoutInfo as given.
     */
    private void layoutImages() {
        switch (mode) {
            case Layout.FULL:
                if (mImages.size() > 0) {
                    ImageViewWrapper wrapper = mImages.get(0);
                    wrapper.getLayoutInfo().setY(0);
                    wrapper.getLayoutInfo().setX(0);
                    wrapper.getLayoutInfo().setWidth(mWidth);
                    wrapper.getLayoutInfo().setHeight(mHeight);
                }
                break;
            case Layout.HORIZONTAL_SPLIT_2:
                for (int i = 0; i < mImages.size(); i++) {
                    LayoutInfo layoutInfo = mImages.get(i).getLayoutInfo();
                    layoutInfo.setWidth(mWidth / 2);
                    layoutInfo.setHeight(mHeight);
                    layoutInfo.setZIndex(i);
                    if (i == 0) {
                        layoutInfo.setX(0);
                        layoutInfo.setY(0);
                    } else if (i == 1) {
                        layoutInfo.setX(mWidth / 2);
                        layoutInfo.setY(0);
                        break;
                    }
                }
                break;
            case Layout.VERTICAL_SPLIT_2:
                for (int i = 0; i < mImages.size(); i++) {
                    LayoutInfo layoutInfo = mImages.get(i).getLayoutInfo();
                    layoutInfo.setZIndex(i);
                    layoutInfo.setWidth(mWidth);
                    layoutInfo.setHeight(mHeight / 2);
                    if (i == 0) {
                        layoutInfo.setX(0);
                        layoutInfo.setY(0);
                    } else if (i == 1) {
                        layoutInfo.setX(0);
                        layoutInfo.setY(mHeight / 2);
                        break;
                    }
                }
                break;
            case Layout.HORIZONTAL_SPLIT_3:
                for (int i = 0; i < mImages.size(); i++) {
                    LayoutInfo layoutInfo = mImages.get(i).getLayoutInfo();
                    layoutInfo.setZIndex(i);
                    layoutInfo.setWidth(mWidth / 3);
                    layoutInfo.setHeight(mHeight);
                    if (i == 0) {
                        layoutInfo.setX(0);
                        layoutInfo.setY(0);
                    } else if (i == 1) {
                        layoutInfo.setX(mWidth / 3);
                        layoutInfo.setY(0);
                    } else if (i == 2) {
                        layoutInfo.setX(mWidth / 3 * 2);
                        layoutInfo.setY(0);
                        break;
                    }
                }

                break;
            case Layout.VERTICAL_SPLIT_3:
                for (int i = 0; i < mImages.size(); i++) {
                    LayoutInfo layoutInfo = mImages.get(i).getLayoutInfo();
                    layoutInfo.setZIndex(i);
                    layoutInfo.setWidth(mWidth);
                    layoutInfo.setHeight(mHeight / 3);
                    if (i == 0) {
                        layoutInfo.setX(0);
                        layoutInfo.setY(0);
                    } else if (i == 1) {
                        layoutInfo.setX(0);
                        layoutInfo.setY(mHeight / 3);
                    } else if (i == 2) {
                        layoutInfo.setX(0);
                        layoutInfo.setY(mHeight / 3 * 2);
                        break;
                    }
                }

                break;
            case Layout.SPLIT_4:
                for (int i = 0; i < mImages.size(); i++) {
                    LayoutInfo layoutInfo = mImages.get(i).getLayoutInfo();
                    layoutInfo.setZIndex(i);
                    layoutInfo.setWidth(mWidth / 2);
                    layoutInfo.setHeight(mHeight / 2);
                    if (i == 0) {
                        layoutInfo.setX(0);
                        layoutInfo.setY(0);
                    } else if (i == 1) {
                        layoutInfo.setX(mWidth / 2);
                        layoutInfo.setY(0);
                    } else if (i == 2) {
                        layoutInfo.setX(0);
                        layoutInfo.setY(mHeight / 2);
                    } else if (i == 3) {
                        layoutInfo.setX(mWidth / 2);
                        layoutInfo.setY(mHeight / 2);
                        break;
                    }
                }
                break;
            case Layout.CUSTOM:
                break;
        }
        layoutImageViewByLayoutInfo();
    }

    /**
     * Adds each ImageView and applies its LayoutInfo as size, translation and elevation. The tag
     * is set to the list index, which the click listener and asyncLayoutInfo read back, and only
     * the current layer is marked selected.
     */
    private void layoutImageViewByLayoutInfo() {
        for (int i = 0; i < mImages.size(); i++) {
            ImageViewWrapper wrapper = mImages.get(i);
            LayoutInfo layoutInfo = wrapper.getLayoutInfo();
            ImageView iv = wrapper.getImageView();
            addView(iv);
            iv.setLayoutParams(new LayoutParams(layoutInfo.getWidth(), layoutInfo.getHeight()));
            iv.setX(layoutInfo.getX());
            iv.setY(layoutInfo.getY());
            iv.setZ(layoutInfo.getZIndex());
            iv.setTag(i);
            iv.setSelected(i == currentIndex);
            iv.setOnClickListener(onClickListener);
        }
    }

    /**
     * Rebuilds the layers from an external list in CUSTOM mode. Wrappers whose id is absent from
     * the list are removed and cleared, wrappers with matching ids keep their resources, and new
     * ids get an empty wrapper. The wrappers hold the given LayoutInfo objects themselves, so the
     * later asyncLayoutInfo writes into the caller's objects.
     */
    public void asyncDataByLayoutInfo(List<LayoutInfo> list) {
        mode = Layout.CUSTOM;
        removeAll();
        removeUselessItems(list);
        for (LayoutInfo layoutInfo : list) {
            ImageViewWrapper wrapper = getWrapperById(layoutInfo.getId());
            if (null == wrapper) {
                wrapper = new ImageViewWrapper(getContext());
                mImages.add(wrapper);
            }
            wrapper.setLayoutInfo(layoutInfo);
        }
        // Sorting by zIndex ascending puts the bottom layer first, so list index, tag and
        // elevation follow stacking order. currentIndex goes back to 0 because the old indices no
        // longer match.
        Collections.sort(mImages, (o1, o2) -> o1.getLayoutInfo().getZIndex() - o2.getLayoutInfo().getZIndex());
        currentIndex = 0;
        buildImages();
    }

    private ImageViewWrapper getWrapperById(int id) {
        for (ImageViewWrapper image : mImages) {
            if (image.getLayoutInfo().getId() == id) {
                return image;
            }
        }
        return null;
    }

    /**
     * Collects the wrappers first and removes them afterwards, since removing from mImages while
     * iterating over it would throw ConcurrentModificationException.
     */
    private void removeUselessItems(List<LayoutInfo> list) {
        List<ImageViewWrapper> uselessList = new ArrayList<>();
        for (ImageViewWrapper image : mImages) {
            boolean match = false;
            for (LayoutInfo layoutInfo : list) {
                if (layoutInfo.getId() == image.getLayoutInfo().getId()) {
                    match = true;
                    break;
                }
            }
            if (!match) {
                uselessList.add(image);
            }
        }
        for (ImageViewWrapper image : uselessList) {
            mImages.remove(image);
            image.clear();
        }
    }

    /**
     * !!此处有优化空间!! 不能每次都进行布局更新数据，可以缓存一张LayoutInfo表以判断布局是否发生变化
     * 以防止在onWindowFocusChanged被调用时重新更改布局数据
     */
    private void asyncLayoutInfo() {
        // Copies the views' actual state back into LayoutInfo. Width and height come from the
        // layout params just set, since the views may not have been measured yet; Z is truncated
        // to int.
        for (ImageViewWrapper image : mImages) {
            LayoutInfo layoutInfo = image.getLayoutInfo();
            ImageView imageView = image.getImageView();
            layoutInfo.setX((int) imageView.getX());
            layoutInfo.setY((int) imageView.getY());
            layoutInfo.setWidth(imageView.getLayoutParams().width);
            layoutInfo.setHeight(imageView.getLayoutParams().height);
            // The id becomes the list index stored as the tag. This replaces any id given earlier,
            // for example through asyncDataByLayoutInfo.
            layoutInfo.setId((int) imageView.getTag());
            layoutInfo.setZIndex((int) imageView.getZ());
        }
    }

    private void locationImageViewPosition(ImageView imageView, int x, int y) {
        imageView.setX(x);
        imageView.setY(y);
    }

    /**
     * Gives every layer the same size and sets its tag, elevation and selection from its list
     * index before adding it. Positions are not set here.
     */
    private void applySameImageViewDimension(int w, int h) {
        for (int i = 0; i < mImages.size(); i++) {
            ImageViewWrapper wrapper = mImages.get(i);
            ImageView iv = wrapper.getImageView();
            iv.setLayoutParams(new LayoutParams(w, h));
            iv.setTag(i);
            iv.setSelected(i == currentIndex);
            iv.setZ(i);
            iv.setOnClickListener(onClickListener);
            addView(wrapper.getImageView());
        }
    }

    /**
     * Replaces the layers with fresh wrappers whose ids run from 0 to n-1, dropping the previous
     * layers and their resources. SPLIT_4, for example, gives ids 0 to 3. buildImages is posted,
     * so it runs later on the UI thread with the size onMeasure last recorded.
     */
    public void setMode(int mode) {
        this.mode = mode;
        currentIndex = 0;
        mImages = createImageViewWrappers(getImageNum());
        post(() -> buildImages());
    }

    private List<ImageViewWrapper> createImageViewWrappers(int num) {
        List<ImageViewWrapper> list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            ImageViewWrapper wrapper = new ImageViewWrapper(getContext());
            wrapper.getLayoutInfo().setId(i);
            list.add(wrapper);
        }
        return list;
    }

    /**
     * FULL, CUSTOM and any unlisted mode give one layer.
     */
    private int getImageNum() {
        int num = 1;
        switch (mode) {
            case Layout.FULL:
            case Layout.CUSTOM:
                num = 1;
                break;
            case Layout.HORIZONTAL_SPLIT_2:
            case Layout.VERTICAL_SPLIT_2:
                num = 2;
                break;
            case Layout.HORIZONTAL_SPLIT_3:
            case Layout.VERTICAL_SPLIT_3:
                num = 3;
                break;
            case Layout.SPLIT_4:
                num = 4;
                break;
        }
        return num;
    }

    /**
     * Returns the wrappers' live LayoutInfo objects, not copies, after storing each layer's
     * resource count in resCount.
     */
    public ArrayList<LayoutInfo> getLayoutInfoList() {
        ArrayList<LayoutInfo> layoutInfoArrayList = new ArrayList<>();
        for (ImageViewWrapper image : mImages) {
            layoutInfoArrayList.add(image.getLayoutInfo());
            image.getLayoutInfo().setResCount(image.getData().size());
        }
        return layoutInfoArrayList;
    }

    /**
     * Mode constants used by setMode, getImageNum, layoutImages and the default of the mode
     * attribute.
     */
    public static @interface Layout {
        public final static int FULL = 0;
        public final static int HORIZONTAL_SPLIT_2 = 1;
        public final static int VERTICAL_SPLIT_2 = 2;
        public final static int HORIZONTAL_SPLIT_3 = 3;
        public final static int VERTICAL_SPLIT_3 = 4;
        public final static int SPLIT_4 = 5;
        public final static int CUSTOM = 6;
    }

    /**
     * Scale types stored on a resource. reloadResources maps FULL_SCREEN to FIT_XY and any other
     * value to FIT_CENTER.
     */
    public @interface ScaleType {
        public final static int FULL_SCREEN = 0;
        public final static int ORIGIN = 1;
    }


    /**
     * Receives the wrapper of the tapped layer after it has become the current layer.
     */
    public interface OnSwitchFrameListener {
        public void onSwitch(ImageViewWrapper imageView);
    }
}
