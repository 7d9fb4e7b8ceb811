/*
 * Wraps one private SharedPreferences file named by NAME. init builds a new wrapper on each call,
 * and writes go through apply, so they are saved asynchronously. getLoginBean turns the JSON
 * stored under the login key back into a LoginBean.DataBean.
 */
package com.elrivia.desonapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elrivia.desonapp.bean.LoginBean;
import com.google.gson.Gson;

/**
 * SharedPreferences的简单封装
 */
public class EasySP {

    private static final String NAME = "easy_sp";

    private final SharedPreferences sp;

    private EasySP(Context context) {
        // Uses the application context, so the wrapper holds no activity.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static EasySP init(Context context) {
        return new EasySP(context);
    }

    public void putString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /**
     * Picks the typed setter from the runtime type; for example, put("n", 5) stores an int. Any
     * other type, String included, is stored as its toString(). Null stores a null string, which
     * SharedPreferences treats as removing the key.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = sp.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public String getString(String key) {
        // A missing key reads as "".
        return sp.getString(key, "");
    }

    public String getString(String key, String def) {
        return sp.getString(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void clear() {
        sp.edit().clear().apply();
    }

    public LoginBean.DataBean getLoginBean() {
        String json = getString("SP_KEYS__login_info");
        // An absent or empty value gives null instead of being parsed.
        return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, LoginBean.DataBean.class);
    }
}
