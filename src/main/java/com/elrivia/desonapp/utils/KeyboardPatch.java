/*
 * Keeps content above the soft keyboard by padding the bottom of a given view. enable puts the
 * window in resize mode and, from KitKat on, registers a global layout listener on the decor view.
 * disable puts the window in pan mode and removes that listener. On each layout pass the listener
 * measures the keyboard as the gap between the screen height and the bottom of the visible frame.
 */
package com.elrivia.desonapp.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

public class KeyboardPatch {

    private Activity activity;
    private View contentView;
    private View decorView;

    public KeyboardPatch(Activity activity, View contentView) {
        this.activity = activity;
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
    }

    public void enable(){
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);//显示软键盘时,窗口总是会被调整大小，不覆盖Activity
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    public void disable(){
        this.activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.decorView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        }
    }

    /**
     * Held in a field so disable removes the same instance that enable added, which works only
     * when both are called on one KeyboardPatch object.
     */
    private ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            final Rect windowVisibleDisplayFrame = new Rect();
            decorView.getWindowVisibleDisplayFrame(windowVisibleDisplayFrame);// 获取可视部分
            //键盘高度 = 屏幕高度-可视部分底部
            int heightDifference = decorView.getContext().getResources().getDisplayMetrics()
                    .heightPixels - windowVisibleDisplayFrame.bottom;
            // Example: a 2000 px screen with the visible frame ending at 1200 gives 800, so the
            // bottom padding becomes 800 plus the status bar height. The top padding is always the
            // status bar height.
            if (heightDifference != 0) {// 为0时说明软键盘没有显示
                if (contentView.getPaddingBottom() != heightDifference) {
                    //底部留出键盘高度，使内容整体上移
                    contentView.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, heightDifference + StatusBarUtil.getStatusBarHeight(activity));
                }
            } else {
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, StatusBarUtil.getStatusBarHeight(activity), 0, 0);
                }
            }
        }
    };
}
