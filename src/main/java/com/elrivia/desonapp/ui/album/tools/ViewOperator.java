package com.elrivia.desonapp.ui.album.tools;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * Slides a view in or out. The visibility is set at once, so callers can check it right away;
 * a view set GONE while its animation runs is still drawn until the animation ends.
 */
public class ViewOperator {

    public static void startAppearAnimY(View view) {
        start(view, 0f, 0f, 1f, 0f, View.VISIBLE);
    }

    public static void startDisappearAnimY(View view) {
        start(view, 0f, 0f, 0f, 1f, View.GONE);
    }

    public static void startAppearAnimLeft(View view) {
        start(view, -1f, 0f, 0f, 0f, View.VISIBLE);
    }

    public static void startDisappearAnimLeft(View view) {
        start(view, 0f, -1f, 0f, 0f, View.GONE);
    }

    public static void startAppearAnimRight(View view) {
        start(view, 1f, 0f, 0f, 0f, View.VISIBLE);
    }

    public static void startDisappearAnimRight(View view) {
        start(view, 0f, 1f, 0f, 0f, View.GONE);
    }

    private static void start(View view, float fromX, float toX, float fromY, float toY, int visibility) {
        TranslateAnimation anim = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        anim.setDuration(250);
        view.startAnimation(anim);
        view.setVisibility(visibility);
    }
}
