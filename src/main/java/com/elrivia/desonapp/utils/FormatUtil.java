/*
 * Input checks and filters for phone numbers and free text.
 */
package com.elrivia.desonapp.utils;

public class FormatUtil {

    /**
     * 11 位手机号
     */
    public static boolean isMobileNO(String mobile) {
        // Requires a 1, then a digit from 3 to 9, then nine digits: 11 digits in all. matches()
        // must cover the whole string.
        return mobile != null && mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * 只保留字母、数字和汉字
     */
    public static String stringFilter(String str) {
        // For example, "a b!中" becomes "ab中".
        return str.replaceAll("[^a-zA-Z0-9\\u4E00-\\u9FA5]", "");
    }
}
