/*
 * Shows short, long or custom-duration toasts, replacing the previous one. Every show method first
 * cancels the toast kept in the shared static field, then creates, stores and shows a new one. The
 * public isShow flag turns all display off. Any exception while creating or showing is swallowed,
 * so a toast failure never reaches the caller.
 */
package com.elrivia.desonapp.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {
    /**
     * Holds the last toast shown so the next call can cancel it. It is null until the first toast
     * is created.
     */
    private static Toast toast = null;
    /**
     * Checked on every call; setting it to false makes every show method do nothing.
     */
    public static boolean isShow = true;//是否显示toast

    public static void showShort(Context context, CharSequence message) {
        if (isShow) {
            try {
                cancelToast();
                // The toast is created with empty text and the message is set afterwards. In the
                // int overloads, setText(int) looks the value up as a string resource id.
                toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
                toast.setText(message);
                toast.show();
            } catch (Exception e) {
                // 显示失败时忽略
            }
        }
    }

    public static void showShort(Context context, int message) {
        if (isShow) {
            try {
                cancelToast();
                toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
                toast.setText(message);
                toast.show();
            } catch (Exception e) {
                // 显示失败时忽略
            }
        }
    }

    public static void showLong(Context context, CharSequence message) {
        if (isShow) {
            try {
                cancelToast();
                toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                toast.setText(message);
                toast.show();
            } catch (Exception e) {
                // 显示失败时忽略
            }
        }
    }

    public static void showLong(Context context, int message) {
        if (isShow) {
            try {
                cancelToast();
                toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
                toast.setText(message);
                toast.show();
            } catch (Exception e) {
                // 显示失败时忽略
            }
        }
    }

    private static void cancelToast() {
        // The null check covers calls made before any toast exists.
        if (toast != null)
            toast.cancel();
    }


    public static void show(Context context, CharSequence message, int duration) {
        if (isShow) {
            try {
                cancelToast();
                // duration goes straight to makeText, so it must be Toast.LENGTH_SHORT or
                // Toast.LENGTH_LONG.
                toast = Toast.makeText(context, "", duration);
                toast.setText(message);
                toast.show();
            } catch (Exception e) {
                // 显示失败时忽略
            }
        }
    }

    public static void show(Context context, int message, int duration) {
        if (isShow) {
            try {
                cancelToast();
                toast = Toast.makeText(context, "", duration);
                toast.setText(message);
                toast.show();
            } catch (Exception e) {
                // 显示失败时忽略
            }
        }
    }

}
