/*
 * Shows a horizontally scrolling row of tab titles in a RecyclerView and marks one selected tab.
 * In BAR style an underline view slides beneath the selected tab; in ROUND style the item gets a
 * selector background instead. setTitles builds TabBean rows and resets the selection to index 0.
 * The inner TabAdapter binds each row from the style, size and color values held in its fields,
 * and every setter that changes those values rebinds all rows. A click on a row goes through
 * onItemClick to selected, which flips the selected flags, scrolls to the tab, animates the
 * underline and then notifies the single OnTitleSelectedListener.
 */
package com.elrivia.desonapp.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 带下标线的左右滑动的TabTitle
 */

public class TabTitleBar extends FrameLayout implements BaseViewHolder.OnItemClickListener<TabTitleBar.TabBean> {

    /**
     * Created once in init from the constructor; it holds the TabBean rows in display order.
     */
    private TabAdapter mAdapter;

    private View bottomLine;

    private RecyclerView recyclerView;

    /**
     * Index of the selected row, -1 until setTitles sets it to 0. getCurrentTitle and selected
     * read the list at this index, so setTitles must have run with at least one title first.
     */
    private int current = -1;

    /**
     * Read by the adapter on every bind, so a new value shows only after the rows rebind, which
     * setStyle triggers.
     */
    private int style;

    /**
     * Only one listener is kept; addSelectedListener replaces any earlier one.
     */
    private OnTitleSelectedListener mSelectedListener;

    public TabTitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TabTitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * pos must be a valid row index, since List.get throws otherwise; only that row is rebound.
     */
    public void setTitleByPos(int pos,String title){
        mAdapter.getDataList().get(pos).setTitle(title);
        mAdapter.notifyItemChanged(pos);
    }

    /**
     * Builds a new list of the titles in row order, so edits to the returned list do not reach the
     * bar.
     */
    public List<String> getTitles(){
        if(mAdapter != null){
            List<String> titles = new ArrayList<>();
            for(TabBean bean:mAdapter.getDataList()){
                titles.add(bean.title);
            }
            return titles;
        }
        return null;
    }

    public TabTitleBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        style = Style.BAR;
        // Attached to this view, so the inflated layout must contain both _rv_titles and
        // bottom_line for the lookups below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_tab_title, this, true);
        setBackgroundResource(R.color.white);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        recyclerView = view.findViewById(R.id._rv_titles);
        recyclerView.setLayoutManager(manager);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off just above, so the many notifyItemChanged calls rebind
        // rows in place with no cross-fade.
        mAdapter = new TabAdapter(getContext(), R.layout.layout_tab_item, 0);
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(this);
        bottomLine = view.findViewById(R.id.bottom_line);
    }

    public List<Map<String, View>> getItems(){
        return mAdapter.getViews();
    }

    public void setItemWidth(int itemWidth){
        mAdapter.setItemWidth(itemWidth);
    }

    public void setLineTop(int lineTop){
        mAdapter.setLineTop(lineTop);
    }

    public void setLineSize(int width,int height){
        // The cast requires the underline's parent in layout_tab_title to be a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        bottomLine.setLayoutParams(layoutParams);
    }

    /**
     * Uses one size for both values and scales the underline from 27dp at size 14, so size 21
     * gives 1.5 times that width before the cast to whole pixels.
     */
    public void setTitleSize(float size){
        mAdapter.setTitleSize(size,size);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        int width = (int) ((size / 14) * DisplayUtils.dp2px(getContext(),27));
        layoutParams.width = width;
        bottomLine.setLayoutParams(layoutParams);
    }

    /**
     * The underline follows titleSize, but bind draws text at minSize whenever minSize is nonzero:
     * setTitleSize(18, 12) draws 12 while the line is sized for 18, about 34.7dp.
     */
    public void setTitleSize(float titleSize,float minSize){
        mAdapter.setTitleSize(titleSize,minSize);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) bottomLine.getLayoutParams();
        int width = (int) ((titleSize / 14) * DisplayUtils.dp2px(getContext(),27));
        layoutParams.width = width;
        bottomLine.setLayoutParams(layoutParams);
    }

    /**
     * Replaces all rows and flags only the first; the underline is placed 500 ms later by
     * refreshAdapter, and the listener is not called.
     */
    public void setTitles(List<String> titles) {
        current = 0;
        List<TabBean> list = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            TabBean bean = new TabBean();
            bean.setSelected(i == 0);
            bean.setTitle(titles.get(i));
            list.add(bean);
        }
        mAdapter.refreshAdapter(list);
    }

    /**
     * index must be in range; only that row rebinds.
     */
    public void updateTitle(int index,String title){
        mAdapter.getDataList().get(index).setTitle(title);
        mAdapter.notifyItemChanged(index);
    }

    /**
     * Out-of-range positions are ignored; a valid one behaves like a click and notifies the
     * listener even if it is already the current tab.
     */
    public void selectTitleByPos(int position) {
        if (position >= 0 && position < mAdapter.getItemCount())
            selected(position);
    }

    /**
     * Throws if called before setTitles, because current is then -1.
     */
    public TabBean getCurrentTitle() {
        return mAdapter.getDataList().get(current);
    }

    /**
     * Overloads View.setBackground(Drawable) with a color int and just forwards it to
     * setBackgroundColor.
     */
    public void setBackground(int color) {
        setBackgroundColor(color);
    }

    /**
     * The selected color also paints the underline as a rounded rectangle. setCornerRadius takes
     * pixels, so the radius is 5px at any density.
     */
    public void setItemStyle(@ColorInt int color, @ColorInt int colorSelected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(5f);
        drawable.setColor(colorSelected);
        bottomLine.setBackground(drawable);
        mAdapter.setItemStyle(color, colorSelected);
    }

    /**
     * Centers the underline, without animation, under the first attached child, which is row 0
     * when the list is not scrolled. With no child laid out yet, the line is left as it is.
     */
    private void initSelected() {
        View view = recyclerView.getChildAt(0);
        if (view != null) {
            bottomLine.setVisibility(VISIBLE);
            // Example: a child at x=40 with width 100 and a 54px line gives 40 + 50 - 27 = 63.
            bottomLine.setTranslationX(view.getX() + view.getWidth() / 2f - bottomLine.getWidth() / 2f);
        }
    }

    public int getSelectedPos(){
        return current;
    }

    /**
     * The old row is cleared before the new one is set, so choosing the current tab again leaves
     * it selected and still rebinds it and notifies the listener.
     */
    private void selected(int pos) {
        if (mAdapter != null) {
            mAdapter.getDataList().get(current).setSelected(false);
            mAdapter.notifyItemChanged(current);
            mAdapter.getDataList().get(pos).setSelected(true);
            mAdapter.notifyItemChanged(pos);
            current = pos;
            // The tab's x is read when the delayed task below runs, 100 ms after the scroll
            // starts, not at this point.
            recyclerView.smoothScrollToPosition(pos);
            // The attached child that shows adapter position pos, or null if it is not laid out.
            View view = recyclerView.getLayoutManager().findViewByPosition(pos);
            // For a tab that is not attached, the selection still changes but the underline keeps
            // its old place.
            if (view != null) {
                new Handler().postDelayed(() -> {
                    ObjectAnimator animator = ObjectAnimator.ofFloat(bottomLine, "translationX"
                            , view.getX() + view.getWidth() / 2 - bottomLine.getWidth() / 2);
                    animator.setDuration(300);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                }, 100);

            }
        }
        // Fires on every call, before the delayed underline animation runs.
        if (mSelectedListener != null) {
            mSelectedListener.onTitleSelected(pos);
        }
    }

    /**
     * Only BAR shows the underline; every row is then rebound so bind applies the new style.
     */
    public void setStyle(@Style int style) {
        this.style = style;
        if (style == Style.BAR) {
            bottomLine.setVisibility(VISIBLE);
        } else {
            bottomLine.setVisibility(GONE);
        }
        // The decoration is added only on the first call, so the right gap stays at 10dp.
        if (recyclerView.getItemDecorationCount() == 0) recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = DisplayUtils.dp2px(mAdapter.getContext(),10);
            }
        });
        mAdapter.notifyItems();
    }

    public void addSelectedListener(OnTitleSelectedListener listener) {
        mSelectedListener = listener;
    }

    /**
     * Row clicks from BaseViewHolder arrive here with the adapter position.
     */
    @Override
    public void onItemClick(BaseViewHolder holder, int position, TabBean data, Object extra) {
        selected(position);
    }

    @Override
    public void onItemLongClick(BaseViewHolder holder, int position, TabBean data, Object extra) {

    }

    public interface OnTitleSelectedListener {
        void onTitleSelected(int pos);
    }

    /**
     * BAR marks the tab with bold, scaled text and the sliding underline; ROUND hides the line and
     * marks the tab with a selector background and white text.
     */
    @IntDef({Style.BAR, Style.ROUND})
    public @interface Style {
        int BAR = 0;
        int ROUND = 1;
    }

    /**
     * One row: its shown text and whether it is the selected tab. setTitles and selected keep one
     * row flagged when the list is non-empty.
     */
    public static class TabBean {
        private String title;
        private boolean isSelected;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }

    /**
     * Binds rows from the outer style field and the fields below, where 0 in any of them means the
     * default is used.
     */
    class TabAdapter extends BaseAdapter<TabBean> {

        /**
         * 0 means unset; bind then uses text_primary for that state.
         */
        @ColorInt
        private int color = 0;
        @ColorInt
        private int colorSelected = 0;

        /**
         * When both sizes are nonzero, minSize wins over titleSize in bind; when both are 0, the
         * size is 14.
         */
        private float minSize = 0;

        private float titleSize = 0;

        /**
         * One entry per bound TextView. Rebinding or recycling replaces that TextView's earlier
         * entry.
         */
        List<Map<String, View>> views = new ArrayList<>();

        /**
         * 0 keeps the width from the item layout.
         */
        private int itemWidth = 0;

        /**
         * Pixels, used as both the top and bottom padding of the title; 0 keeps the layout
         * padding.
         */
        private int lineTop = 0;

        public TabAdapter(Context context, int layoutId, Object extra) {
            super(context, layoutId, extra);
        }

        public void setItemStyle(@ColorInt int color, @ColorInt int colorSelected) {
            this.color = color;
            this.colorSelected = colorSelected;
            notifyItems();
        }

        public void setItemWidth(int itemWidth) {
            this.itemWidth = itemWidth;
            notifyItems();
        }

        public void setLineTop(int lineTop) {
            this.lineTop = lineTop;
            notifyItems();
        }

        public void setTitleSize(float titleSize,float minSize){
            this.titleSize = titleSize;
            this.minSize  = minSize;
            notifyItems();
        }

        /**
         * Rebinds each row one at a time; every style setter applies its new value this way.
         */
        private void notifyItems() {
            for(int i = 0;i<getDataList().size();i++){
                notifyItemChanged(i);
            }
        }

        public List<Map<String, View>> getViews() {
            return views;
        }

        @Override
        public void bind(BaseViewHolder holder, TabBean bean, int pos) {
            // Applied only when nonzero, so a later setItemWidth(0) leaves rows at the width set
            // before.
            if(itemWidth != 0){
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.width = itemWidth;
                holder.itemView.setLayoutParams(layoutParams);
            }
            TextView tvTitle = holder.getView(R.id.tv_title);
            tvTitle.setText(bean.title);
            if (style == Style.BAR) {
                if(lineTop != 0){
                    // The right padding is set from the start padding, so the horizontal padding
                    // becomes symmetric.
                    tvTitle.setPadding(tvTitle.getPaddingStart(), lineTop,tvTitle.getPaddingStart(), lineTop);
                }
                // Example: setTitleSize(16, 12) draws 12 and setTitleSize(18) draws 18.
                // setTextSize(float) treats the value as sp.
                float size = 14;
                if(minSize != 0 || titleSize != 0){
                    if(minSize != 0){
                        size = minSize;
                    }else if(titleSize != 0){
                        size = titleSize;
                    }
                }
                tvTitle.setTextSize(size);
                if (bean.isSelected()) {
                    // The selected title grows to 1.15 times over 500 ms; the unselected branch
                    // animates it back to 1.
                    ViewCompat.animate(tvTitle).scaleX(1.15f).scaleY(1.15f).setDuration(500).start();
                    tvTitle.setTypeface(null, Typeface.BOLD);
                    // If colorSelected is set and already shown, the color is left as is; if
                    // colorSelected is 0, the text becomes text_primary.
                    if(colorSelected != 0 && tvTitle.getCurrentTextColor() != colorSelected) {
                        tvTitle.setTextColor(colorSelected);
                    }else{
                        if(colorSelected == 0){
                            tvTitle.setTextColor(getContext().getResources().getColor(com.elrivia.desonapp.R.color.text_primary));
                        }
                    }
                } else {
                    ViewCompat.animate(tvTitle).scaleX(1f).scaleY(1f).setDuration(500).start();
                    // gray_82 is set first and then replaced by color when color is set and
                    // differs, or by text_primary when color is 0. Unselected text therefore ends
                    // up in color, or in text_primary when color is 0.
                    tvTitle.setTextColor(getContext().getResources().getColor(com.elrivia.desonapp.R.color.gray_82));
                    tvTitle.setTypeface(null, Typeface.NORMAL);
                    if(color != 0 && tvTitle.getCurrentTextColor() != color) {
                        tvTitle.setTextColor(color);
                    }else{
                        if(color == 0){
                            tvTitle.setTextColor(getContext().getResources().getColor(com.elrivia.desonapp.R.color.text_primary));
                        }
                    }
                }
            } else {
                // ROUND rows show the selection through the drawable's selected state, so
                // setSelected must follow the bean on every bind.
                tvTitle.setBackground(ContextCompat.getDrawable(mContext, R.drawable.selector_tab_title_item));
                tvTitle.setSelected(bean.isSelected);
                tvTitle.setTextColor(bean.isSelected ? Color.WHITE : Color.parseColor("#0a0a0d"));
                tvTitle.setTypeface(null, Typeface.NORMAL);
                tvTitle.setTextSize(14);
            }
            // Runs backwards so that a removal does not shift the entries still to be checked.
            for (int i = views.size() - 1; i >= 0; i--) {
                if (views.get(i).get("textview") == tvTitle) {
                    views.remove(i);
                }
            }
            Map<String, View> map = new HashMap<>();
            map.put("textview", tvTitle);
            views.add(map);
        }

        /**
         * initSelected needs a laid-out child, so it runs 500 ms after the new data. In ROUND
         * style the line is hidden instead.
         */
        @Override
        public void refreshAdapter(List<TabBean> dataList) {
            super.refreshAdapter(dataList);
            if (style == Style.BAR) {
                new Handler().postDelayed(() -> {
                    initSelected();
                }, 500);
            } else {
                bottomLine.setVisibility(GONE);
            }
        }

        /**
         * Same underline handling as refreshAdapter, after rows are appended; current is not
         * changed.
         */
        @Override
        public void addData(List<TabBean> list) {
            super.addData(list);
            if (style == Style.BAR) {
                new Handler().postDelayed(() -> {
                    initSelected();
                }, 500);
            } else {
                bottomLine.setVisibility(GONE);
            }
        }
    }
}
