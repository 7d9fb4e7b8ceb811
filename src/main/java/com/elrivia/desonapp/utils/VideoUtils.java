/*
 * Detaches a view from its current parent.
 */
package com.elrivia.desonapp.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class VideoUtils {

    /**
     * 把 View 从父容器中移除（播放器在列表项之间移动前调用）
     */
    public static void removeViewFormParent(View v) {
        // Null views are ignored, and a view is removed only when its parent is a ViewGroup.
        if (v == null) return;
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }
}
