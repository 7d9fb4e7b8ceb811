/*
 * Shows any layout as a centered, dimmed dialog whose width is the screen width minus 100 dp. The
 * Builder holds the Activity, the layout id and an optional style. create inflates the layout and
 * installs it through setView, which keeps the view so callers can find their own children through
 * getContentView. The window is then set up.
 */
package com.elrivia.desonapp.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDialog;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.utils.DisplayUtils;
import com.elrivia.desonapp.utils.StatusBarUtil;

public class CommonDialog extends AppCompatDialog {

    /**
     * Null until setView is called; create always calls it.
     */
    private View contentView;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog(@NonNull Context context, int theme) {
        super(context, theme);
    }

    public View getContentView() {
        return contentView;
    }

    public void setView(View view) {
        this.contentView = view;
        setContentView(contentView);
    }

    public static class Builder {

        private Activity context;
        private int layoutId;
        private int styleRes;

        /**
         * Zero, the default, makes create fall back to dialogStyle.
         */
        public Builder setStyle(int styleRes) {
            this.styleRes = styleRes;
            return this;
        }

        public Builder(Activity mContext, int layoutId) {
            this.context = mContext;
            this.layoutId = layoutId;
        }

        /**
         * Returns early with no window, leaving it as the theme made it; otherwise 100 dp are
         * taken off the screen width, about 50 dp per side once centered.
         */
        private void initWindow(Dialog dialog) {
            Window window = dialog.getWindow();
            if (window == null)
                return;
            window.setWindowAnimations(R.style.PopWindowAnimation);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            WindowManager wm = window.getWindowManager();
            DisplayMetrics metrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(metrics);
            layoutParams.width = StatusBarUtil.getScreenWidth(context)- DisplayUtils.dp2px(context, 100);
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Overwrites any existing window flags with FLAG_DIM_BEHIND alone so the dim amount
            // below applies.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            layoutParams.dimAmount = 0.5f;//背景变暗，范围0~1
            window.setAttributes(layoutParams);
        }

        @SuppressLint({"ResourceType", "InflateParams"})
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context, styleRes == 0 ? R.style.dialogStyle : styleRes);
            // Inflating with no parent drops the root's own layout params; the window attributes
            // set in initWindow decide the size instead.
            View contentView = LayoutInflater.from(context).inflate(layoutId, null);
            dialog.setView(contentView);
            initWindow(dialog);
            return dialog;
        }
    }

}
