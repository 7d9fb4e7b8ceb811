package com.elrivia.desonapp.utils;

import android.text.TextUtils;

import com.google.gson.JsonElement;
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
            // Parsing must succeed and yield an object or array; bare primitives do not count.
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonObject() || element.isJsonArray();
        } catch (JsonParseException e) {
            return false;
        }
    }
}
