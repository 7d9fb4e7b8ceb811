package com.elrivia.desonapp.utils;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

public class JsonUtils {

    /**
     * 是否不是json格式(为空时不进行解析，认为不是json格式)
     *
     * @param str 字符串
     * @return 不是json格式时为 true
     */
    public static boolean isBadJson(String str) {
        return !isGoodJson(str);
    }

    public static boolean isGoodJson(String json) {
        // Null or empty input counts as not JSON, so isBadJson returns true for it.
        if (TextUtils.isEmpty(json)) {
            return false;
        }
        try {
            // Only whether parsing succeeds matters; the parsed result is discarded.
            JsonParser.parseString(json);
            return true;
        } catch (JsonParseException e) {
            return false;
        }
    }
}
