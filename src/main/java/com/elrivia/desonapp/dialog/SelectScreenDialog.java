/*
 * Lets the user pick numbered entries from a five-column grid of checkboxes, with a select-all box
 * and a confirm button. The Builder inflates the given layout, hands it to setView and sizes the
 * window to about 72% of the screen width. onCreate then fills the grid from getList, spaces the
 * cells and wires the buttons. The inner adapter keeps each cell's checked state in a
 * position-keyed map. Each item change flows back through onItemChecked, which enables confirm
 * only while something is checked and keeps the select-all box in step with the items.
 */
package com.elrivia.desonapp.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.base.BaseAdapter;
import com.elrivia.desonapp.base.BaseViewHolder;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectScreenDialog extends CommonDialog {
    private View contentView;
    private TextView tvConfirm;
    private CheckBox cbAll;
    private ItemAdapter mAdapter;
    /**
     * Runs after the confirm button dismisses the dialog; set it before the user can press
     * confirm.
     */
    private Runnable onConfirm;

    public void setOnConfirm(Runnable onConfirm) {
        this.onConfirm = onConfirm;
    }

    public SelectScreenDialog(Context context) {
        super(context);
    }

    public SelectScreenDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        mAdapter = new ItemAdapter(getContext(), R.layout.item_projection_screen_list, 0);
        recyclerView.setAdapter(mAdapter);
        // addData seeds the adapter's status map, so it has to run before any cell is bound.
        mAdapter.addData(this.getList());
        mAdapter.setOnItemChecked(onItemChecked);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        // With more than 20 items, the grid is capped at four rows of 32dp cells plus 14dp gaps, 4
        // × (32 + 14) = 184dp, and scrolls. The 13 items from getList give rows of 5, 5 and 3 and
        // keep the layout height.
        if (mAdapter.getDataList().size() > 20){
            layoutParams.height = DisplayUtils.dp2px(getContext(), 32) * 4 + DisplayUtils.dp2px(getContext(), 14) * 4;
        }
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int position = parent.getChildLayoutPosition(view);
                outRect.left = 0;
                // Positions 4, 9, 14 and so on end their row and get no right gap; other cells get
                // 28dp, and every cell gets a 14dp bottom gap.
                if ((position + 1) % 5 == 0){
                    outRect.right = 0;
                }else{
                    outRect.right = DisplayUtils.dp2px(getContext(), 28);
                }
                outRect.bottom = DisplayUtils.dp2px(getContext(), 14);
            }
        });
        cbAll = findViewById(R.id.cb_check_all);
        cbAll.setOnClickListener(v -> {
            // Reads the box after the click has toggled it, then pushes that state to every item
            // and switches the label between check all and cancel check all.
            boolean isCheckAll = cbAll.isChecked();
            cbAll.setText(getContext().getString(isCheckAll ? R.string.cancel_check_all : R.string.check_all));
            mAdapter.checkAll(isCheckAll);
        });

        tvConfirm = findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(view -> {
            // Dismisses before running onConfirm, so the callback runs with the dialog already
            // closing.
            dismiss();
            onConfirm.run();
        });

        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
    /**
     * Returns 13 empty strings; cells show their position number, so only the count matters.
     */
    List<String> getList(){
        List<String> mList = new ArrayList<>();
        for (int i = 0; i < 13; i++) {
            mList.add("");
        }
        return mList;
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public void setView(View view) {
        // Keeps the view so getContentView can return it; the Builder calls this before onCreate
        // runs at show time.
        contentView = view;
        setContentView(view);
    }

    private OnItemChecked onItemChecked = new OnItemChecked() {
        @Override
        public void onChecked(int position, boolean isChecked) {
            List<Integer> list = mAdapter.getCheckedList();
            // Confirm is enabled only while at least one item is checked.
            tvConfirm.setEnabled(!(list.size() <= 0));
            // Leaves the select-all box alone when it already matches whether every item is
            // checked, and otherwise sets it to that state. Setting it from code does not fire its
            // click listener, so the items are not toggled again.
            if (cbAll.isChecked() == (list.size() == mAdapter.getDataList().size())){
                return;
            }
            cbAll.setChecked(!(list.size() != mAdapter.getDataList().size()));
            cbAll.setText(getContext().getString(isChecked ? R.string.cancel_check_all : R.string.check_all));
        }
    };

    public static class Builder {
        private Activity context;
        private int layoutId;

        public Builder(Activity context, int layoutId) {
            this.context = context;
            this.layoutId = layoutId;
        }
        private void initWindow(Dialog dialog){
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            window.setGravity(Gravity.CENTER);
            // A transparent background means the window draws nothing of its own behind the
            // inflated layout.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes(); // 获取对话框当前的参数值
            WindowManager m = window.getWindowManager();
            DisplayMetrics dm = new DisplayMetrics();
            m.getDefaultDisplay().getMetrics(dm);
            Log.e("widhtaaa", StatusBarUtil.getScreenWidth(context) + "," + DisplayUtils.dp2px(context, 375) + "");
            // The width is 72.4% of the screen, truncated: a 1080px-wide screen gives 781px. The
            // height follows the content.
            lp.width = (int) (StatusBarUtil.getScreenWidth(context) * 0.724f);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Assigning flags replaces the window's other flags with the dim flag alone; dimAmount
            // 0.5 darkens what lies behind by half.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND; // 设置背景层的标志
            lp.dimAmount = 0.5f; // 设置背景层的透明度，0~1 约透明透亮
            window.setAttributes(lp);
        }

        public SelectScreenDialog create() {
            SelectScreenDialog dialog = new SelectScreenDialog(context, R.style.CustomDialog);
            // The view is set and the window sized here, so the returned dialog only needs show;
            // onCreate still runs later.
            dialog.setView(LayoutInflater.from(context).inflate(layoutId, null));
            initWindow(dialog);
            return dialog;
        }
    }

    class ItemAdapter extends BaseAdapter<String> implements CompoundButton.OnCheckedChangeListener {
        /**
         * Maps item position to checked state. addData puts one false entry per item, and checkAll
         * and getCheckedList walk keys 0 to size - 1, which relies on the keys running without
         * gaps from 0.
         */
        private Map<Integer, Boolean> cbStatus = new HashMap<>();
        private OnItemChecked onItemChecked;

        public void checkAll(boolean isCheck){
            for (int i = 0; i < cbStatus.size(); i++) {
                cbStatus.put(i, isCheck);
            }
            notifyDataSetChanged();
        }

        public void setOnItemChecked(OnItemChecked onItemChecked) {
            this.onItemChecked = onItemChecked;
        }

        public ItemAdapter(Context context, int layoutId, Object itemPresenter) {
            super(context, layoutId, itemPresenter);
        }

        @Override
        public void bind(BaseViewHolder holder, String item, int position) {
            CheckBox cb = (CheckBox) holder.getView(R.id.cb);
            cb.setText(String.valueOf(position + 1));
            // The tag is set before setChecked. If a recycled checkbox still has this adapter as
            // its listener, the change it fires is recorded under the new position with the value
            // being bound.
            cb.setTag(position);
            cb.setChecked(cbStatus.get(position));
            cb.setOnCheckedChangeListener(this);
            Log.e("onBind", "onBind" + position);
        }

        @Override
        public void addData(List<String> dataList) {
            for (int i = 0; i < dataList.size(); i++) {
                cbStatus.put(i, false);
            }
            super.addData(dataList);
        }
        public List<Integer> getCheckedList(){
            List<Integer> checkList = new ArrayList<>();
            for (int i = 0; i < cbStatus.size(); i++) {
                if (cbStatus.get(i)){
                    checkList.add(i);
                }
            }
            return checkList;
        }
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // The position comes from the tag set in bind, not from the holder.
            int position = (int) buttonView.getTag();
            cbStatus.put(position, isChecked);
            if (onItemChecked != null){
                onItemChecked.onChecked(position, isChecked);
            }
        }
    }
    /**
     * Receives the position and new state each time an item checkbox changes.
     */
    public interface OnItemChecked{
        void onChecked(int position, boolean isChecked);
    }
}
