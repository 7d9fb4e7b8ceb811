/*
 * Switches the app's resource locale and saves the choice as Gson JSON in a private
 * SharedPreferences file. changeLanguage toggles between Chinese and English from the current
 * configuration, applies the result through updateLocale and then broadcasts a restart action.
 * updateLocale changes the resources and the saved value only when needUpdateLocale reports a
 * difference. getLocale reads the saved value back and falls back to the live configuration
 * locale.
 */
package com.elrivia.desonapp.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.google.gson.Gson;

import java.util.Locale;

public class LanguageUtil {

    /** SP 的名称 */
    private static final String LOCALE_SP = "LOCALE_SP";
    /** SP 的 key */
    private static final String LOCALE_SP_KEY = "LOCALE_SP_KEY";

    /** 中文 */
    public final static Locale LOCALE_CHINESE = Locale.CHINESE;
    /** 英文 */
    public final static Locale LOCALE_ENGLISH = Locale.ENGLISH;

    /** 俄文 */
    public final static Locale LOCALE_RUSSIAN = new Locale("ru");


    /**
     * 改变语言，这里只提供中文和英文的切换
     */
    public static void changeLanguage(Context context) {
        Locale currentLocale = getCurrentLocale(context);
        Locale locale;
        // Example: a current language of "zh" gives English, while "en" or "ru" gives Chinese, so
        // LOCALE_RUSSIAN is never picked here.
        if (TextUtils.equals(currentLocale.getLanguage(), Locale.CHINESE.getLanguage())){
            locale = LOCALE_ENGLISH;
        }else {
            locale = LOCALE_CHINESE;
        }
        updateLocale(context, locale);
        //语言变化后发送重启广播
        Intent intent=new Intent();
        intent.setAction("com.action.desonapp.restart");
        context.sendBroadcast(intent);
    }

    /**
     * 获取保存的 Locale，没有保存时返回当前 Locale
     * @param context
     */
    public static Locale getLocale(Context context) {
        String localStr = context.getSharedPreferences(LOCALE_SP, Context.MODE_PRIVATE).getString(LOCALE_SP_KEY, "");
        Locale locale;
        // An empty string means setLocale has never saved anything, so the configuration locale is
        // used instead.
        if (!TextUtils.isEmpty(localStr)) {
            locale = new Gson().fromJson(localStr, Locale.class);
            return locale;
        }
        locale = getCurrentLocale(context);
        return locale;
    }

    /**
     * 保存设置的 Locale
     * @param context
     */
    private static void setLocale(Context context, Locale locale) {
        SharedPreferences sp = context.getSharedPreferences(LOCALE_SP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(LOCALE_SP_KEY, new Gson().toJson(locale));
        editor.apply();
    }

    /**
     * 如果需要就更新 locale
     *
     * @param cxt 上下文
     * @param locale 选择切换的 Locale
     */
    public static boolean updateLocale(Context cxt, Locale locale) {
        Log.e("needUpdateLocale", "1");
        if (needUpdateLocale(cxt, locale)) {
            Log.e("needUpdateLocale", "2"+locale.getLanguage());
            // update resources' locale
            Configuration config = cxt.getResources().getConfiguration();
            config.setLocale(locale);
            DisplayMetrics metrics = cxt.getResources().getDisplayMetrics();
            cxt.getResources().updateConfiguration(config, metrics);
            // Saved only after the resources are updated, so the stored locale is the one that was
            // applied.
            setLocale(cxt, locale);//保存设置状态
            return true;
        }
        Log.e("needUpdateLocale", "f");
        return false;
    }

    /**
     * check does need to update for app's locale.
     */
    public static boolean needUpdateLocale(Context cxt, Locale newLocale) {
        // Locale.equals compares country and variant as well as language, so a current zh_CN
        // differs from Locale.CHINESE and triggers an update. A null locale returns false.
        return newLocale != null && !getCurrentLocale(cxt).equals(newLocale);
    }

    /**获得当前语言*/
    public static Locale getCurrentLocale(Context context) {
        Locale locale;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0有多语言设置获取顶部的语言
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            // Before N the configuration has only this single locale field.
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }
}
