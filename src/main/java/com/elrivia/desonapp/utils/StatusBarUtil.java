/*
 * Reads screen and status bar sizes and changes the window's system bars. It sets bar colors, the
 * status bar icon shade and hidden navigation, and fits or pads the content root so it sits below
 * the status bar.
 */
package com.elrivia.desonapp.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

/**
 * 状态栏/导航栏工具
 */
public class StatusBarUtil {

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimension by name; when no such resource
        // exists, the height is 0.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Activity activity) {
        return metrics(activity).widthPixels;
    }

    public static int getScreenHeight(Activity activity) {
        return metrics(activity).heightPixels;
    }

    private static DisplayMetrics metrics(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        // Fills the metrics from the default display of the activity's window manager.
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm;
    }

    public static void setStatusBarColor(Activity activity, int color) {
        // The window must draw system bar backgrounds for the status bar color to take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(color);
    }

    /**
     * @param dark true 深色图标（浅色背景）
     */
    public static boolean setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Sets or clears only the light-status-bar flag and keeps the other visibility flags; the
        // method returns true in both cases.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    public static void hideNavigationButton(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Sticky immersive mode lets the bars show briefly after a swipe and then hide again.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void setBottomButtonColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fit) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Acts on the first child of the content frame, which is the layout given to
        // setContentView. With no child, nothing changes.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fit);
        }
    }

    /**
     * 给内容根布局加上状态栏高度的顶部内边距
     */
    public static void initAfterSetContentView(Activity activity, View root) {
        // Adds to the existing top padding: 10 px with a 72 px status bar becomes 82 px. Calling
        // it twice adds the height twice.
        root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + getStatusBarHeight(activity),
                root.getPaddingRight(), root.getPaddingBottom());
    }
}
