/*
 * Builds a bottom-anchored picker dialog. The Builder collects items, an optional title, a text
 * color, the cancel button's visibility and a listener. create inflates dialog_selector and adds
 * one full-width button per item, with one-pixel dividers between them, then sets up the window at
 * the bottom with a dimmed background. Tapping an item dismisses the dialog and reports its index
 * and text.
 */
package com.elrivia.desonapp.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.utils.DisplayUtils;

public class BottomSheetSelectDialog extends AppCompatDialog {

    public BottomSheetSelectDialog(@NonNull Context context) {
        super(context);
    }

    public BottomSheetSelectDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public static class Builder {

        /**
         * The click handlers read this field when tapped, not when create ran, so calling setItems
         * after create changes what the listener receives.
         */
        private String[] items;
        private Context context;
        private OnSelectorItemSelectListener mItemSelectListener;
        private boolean isShowCancel = true;
        private String titleText;
        /**
         * Zero means no color was set and the buttons use blue_main, so a fully transparent black
         * cannot be chosen.
         */
        private int color;
        /**
         * Replaced on each create call with a freshly inflated view.
         */
        private View contentView;

        public Builder setItemSelectListener(OnSelectorItemSelectListener mItemSelectListener) {
            this.mItemSelectListener = mItemSelectListener;
            return this;
        }

        public Builder setItems(String[] items) {
            this.items = items;
            return this;
        }

        public Builder setButtonColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setTitle(String title) {
            this.titleText = title;
            return this;
        }

        public Builder(Context mContext) {
            this.context = mContext;
        }

        public Builder showCancel(boolean isShowCancel) {
            this.isShowCancel = isShowCancel;
            return this;
        }

        public String[] getItems() {
            return items;
        }

        /**
         * Gives the dialog the PopWindowAnimation animation, pins it to the bottom over a
         * transparent background, and makes it full width with wrapped height.
         */
        private void initWindow(Dialog dialog) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(R.style.PopWindowAnimation);
            }
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            WindowManager wm = window.getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Assigning flags replaces any flags the window already had with FLAG_DIM_BEHIND
            // alone, which the dim amount below needs in order to take effect.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.5f;//背景变暗，范围0~1
            window.setAttributes(layoutParams);
        }

        @SuppressLint({"ResourceType", "InflateParams"})
        public BottomSheetSelectDialog create() {
            BottomSheetSelectDialog dialog = new BottomSheetSelectDialog(context, R.style.dialogStyle);
            contentView = LayoutInflater.from(context).inflate(R.layout.dialog_selector, null);
            dialog.setContentView(contentView);
            // The title and its line are made visible only for a non-empty title; otherwise they
            // stay as the layout declares them.
            if (!TextUtils.isEmpty(titleText)) {
                TextView mTitle = contentView.findViewById(R.id.tv_title);
                mTitle.setText(titleText);
                mTitle.setVisibility(View.VISIBLE);
                contentView.findViewById(R.id.title_line).setVisibility(View.VISIBLE);
            }
            // With null items no buttons are added, and only the cancel button remains.
            if (items != null) {
                LinearLayout mLlContainer = contentView.findViewById(R.id.ll_container);
                for (int i = 0; i < items.length; i++) {
                    Button button = new Button(context);
                    button.setText(items[i]);
                    if(color!=0){
                        button.setTextColor(color);
                    }else{
                        button.setTextColor(context.getResources().getColor(R.color.blue_main));
                    }
                    button.setTextSize(16);
                    button.setGravity(Gravity.CENTER);
                    // Each item button is 51 dp tall and spans the container's width.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DisplayUtils.dp2px(context, 51));
                    button.setBackgroundResource(R.color.transparent);
                    button.setLayoutParams(layoutParams);
                    mLlContainer.addView(button);
                    // Dividers go only between buttons: three items give button, line, button,
                    // line, button.
                    if (i != items.length - 1) {
                        View divideLineView = new View(context);
                        divideLineView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                        divideLineView.setBackgroundColor(context.getResources().getColor(R.color.line_color));
                        mLlContainer.addView(divideLineView);
                    }
                    // The loop variable i is not effectively final, so a lambda cannot capture it;
                    // the index travels on the tag instead and is read back on click.
                    button.setTag(i);
                    button.setOnClickListener(view -> {
                        // The dialog closes on any item tap, even with no listener set.
                        dialog.dismiss();
                        int position = (int) view.getTag();
                        if (mItemSelectListener != null) {
                            mItemSelectListener.onItemSelect(position, items[position]);
                        }
                    });
                }

            }
            // Cancel only dismisses; no listener is told about it.
            contentView.findViewById(R.id.btn_cancel).setOnClickListener(view -> dialog.dismiss());
            // GONE, not INVISIBLE, so a hidden cancel button takes no space.
            contentView.findViewById(R.id.btn_cancel).setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
            initWindow(dialog);
            return dialog;
        }
    }

    public interface OnSelectorItemSelectListener {
        void onItemSelect(int index, String value);
    }
}
