/*
 * Formats a millisecond timestamp with a SimpleDateFormat pattern in the default locale, building
 * a new formatter on every call.
 */
package com.elrivia.desonapp.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String formatTime(String pattern, long timeMillis) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(timeMillis));
    }
}
