/*
 * Watches the root view's layouts to detect the soft keyboard and its height, and tells a listener
 * when the keyboard appears, disappears or changes size. attachSoftInput reads the navigation bar
 * height once. A layout-change listener then compares the visible display frame with the screen
 * height minus that bar. The listener is removed when the watched view leaves the window and added
 * again when it returns. The static helpers find the navigation bar height, partly from a system
 * property read by reflection, and show or hide the keyboard for a view.
 */
package com.elrivia.desonapp.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Method;

public class SoftInputUtil {

    /**
     * The last keyboard height measured while the keyboard was showing; it is used to tell a
     * resize from a repeated layout.
     */
    private int softInputHeight = 0;
    private boolean softInputHeightChanged = false;
    private boolean isNavigationBarShow = false;
    private int navigationHeight = 0;
    private ISoftInputChanged listener;
    /**
     * The state last reported to the listener; each new measurement is compared with it so that
     * only changes are reported.
     */
    private boolean isSoftInputShowing = false;
    private View anyView;

    /**
     * 监听键盘的弹出与合起以及高度变化
     *
     * @param anyView  当前View
     * @param listener listener
     */
    public void attachSoftInput(final View anyView, final ISoftInputChanged listener) {
        if (anyView == null || listener == null) return;
        final View contentView = anyView.getRootView();
        if (null == contentView) return;
        navigationHeight = getNavigationBarHeight(anyView.getContext());
        this.anyView = anyView;
        this.listener = listener;

        // Runs on every layout of the root view. Example: a 2340 px screen with a 0 px bar and a
        // visible frame ending at 1500 gives a keyboard of 840 px. A frame ending at 2300 is only
        // 40 px short, so the keyboard counts as hidden.
        final View.OnLayoutChangeListener layoutListener = (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {

            int contentViewHeight = contentView.getHeight();
            Rect r = new Rect();
            contentView.getWindowVisibleDisplayFrame(r);

            isNavigationBarShow = navigationHeight > 0;
            int bottomModelHeight = !isNavigationBarShow ? 0 : navigationHeight;
            Activity activity = findActivity(anyView.getContext());
            if (activity == null) return;
            int screenHeight = StatusBarUtil.getScreenHeight(activity) - bottomModelHeight;

            int softInputHeightTemp = 0;
            boolean isSoftInputShowing = false;
            //可见区域底部比屏幕高度少100像素以上时视为键盘弹出
            if (screenHeight - r.bottom > 100) {
                //获取软件盘的高度
                softInputHeightTemp = screenHeight - r.bottom;
                // softInputHeightChanged is updated only while the keyboard shows, and it is read
                // only in that case.
                if (softInputHeight != softInputHeightTemp) {
                    softInputHeightChanged = true;
                    softInputHeight = softInputHeightTemp;
                } else {
                    softInputHeightChanged = false;
                }
                isSoftInputShowing = true;
            }
            int[] location = new int[2];
            anyView.getLocationOnScreen(location);
            // The listener fires on a show/hide flip, or on a height change while the keyboard
            // shows; when hidden, the height passed is 0. The third value is how far anyView's
            // bottom lies below the visible frame. Example: a view bottom at 1700 and a frame
            // bottom at 1500 give 200, the amount the keyboard covers.
            if (SoftInputUtil.this.isSoftInputShowing != isSoftInputShowing
                    || (isSoftInputShowing && softInputHeightChanged)) {
                listener.onChanged(isSoftInputShowing,
                        softInputHeightTemp,
                        location[1] + anyView.getHeight() - r.bottom);
                SoftInputUtil.this.isSoftInputShowing = isSoftInputShowing;
            }
        };
        contentView.addOnLayoutChangeListener(layoutListener);
        anyView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
                // Removing the listener first keeps a reattach from registering it twice.
                contentView.removeOnLayoutChangeListener(layoutListener);
                contentView.addOnLayoutChangeListener(layoutListener);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                contentView.removeOnLayoutChangeListener(layoutListener);
            }
        });
    }

    /**
     * Walks the ContextWrapper chain to the first Activity. It returns null for a context that
     * wraps none, and the layout listener then stops early.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * 键盘的各种监听
     */
    public interface ISoftInputChanged {
        /**
         * 键盘的高度变化监听
         *
         * @param isSoftInputShowing 是否弹出
         * @param softInputHeight    高度
         */
        void onChanged(boolean isSoftInputShowing, int softInputHeight, final int targetPositionBottom);
    }


    /** 获取导航栏的高度 */
    public static int getNavigationBarHeight(Context context) {
        // Returns 0 when hasNavBar reports no bar or the framework dimension is missing.
        int result = 0;
        if (hasNavBar(context)) {
            Resources res = context.getResources();
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * 检查是否存在NavigationBar
     */
    public static boolean hasNavBar(Context context) {
        // Uses the framework's config_showNavigationBar when present; the qemu.hw.mainkeys
        // property then overrides it, "1" meaning no bar and "0" forcing one.
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId != 0) {
            boolean hasNav = res.getBoolean(resourceId);
            // 检查系统属性overriding
            String sNavBarOverride = getNavBarOverride();
            if ("1".equals(sNavBarOverride)) {
                hasNav = false;
            } else if ("0".equals(sNavBarOverride)) {
                hasNav = true;
            }
            return hasNav;
        } else { // 没有该配置时，无硬件菜单键则视为有导航栏
            // Without that config, a device that lacks a permanent menu key is taken to have a
            // navigation bar.
            return !ViewConfiguration.get(context).hasPermanentMenuKey();
        }
    }

    private static String getNavBarOverride() {
        String sNavBarOverride = null;
        // Reads the property through SystemProperties.get by reflection. Any failure, and any
        // version below KitKat, leaves null, which means no override.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                @SuppressLint("PrivateApi") Class c = Class.forName("android.os.SystemProperties");
                @SuppressLint("DiscouragedPrivateApi") Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                sNavBarOverride = (String) m.invoke(null, "qemu.hw.mainkeys");
            } catch (Throwable e) { }

        }
        return sNavBarOverride;
    }


    /** 显示键盘 */
    public static void showSoftInput(View v) {
        if (null == v) return;
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != imm) imm.showSoftInput(v, 0);
    }

    /** 隐藏键盘 */
    public static void hideSoftInput(View v) {
        if (null == v) return;
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Uses the view's window token, so the call acts on the window the view is attached to.
        if (null != imm)
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //隐藏键盘
    }
}
