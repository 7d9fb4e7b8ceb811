/*
 * Keeps a static list of live activities. Each activity registers with addActivity and leaves with
 * removeActivity. finishAll and restartAll then finish or recreate every registered activity that
 * is not already finishing.
 */
package com.elrivia.desonapp.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 存活Activity的登记表
 */
public class ActivityCollector {

    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static void finishAll() {
        // The loop runs over a copy, so changes to the list while it runs cannot disturb it.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public static void restartAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.recreate();
            }
        }
    }
}
