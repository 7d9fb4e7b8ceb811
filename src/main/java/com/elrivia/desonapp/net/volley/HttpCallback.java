/*
 * Base for response handlers that turn a JSON reply into the type given as the subclass's generic
 * argument and pass it to onSuccess(Result). Both success paths first read the reply's code field
 * and, when it is 2, send the user to login, throttled across all callbacks by one static
 * timestamp. Failure handling is left to subclasses through onFailed.
 */
package com.elrivia.desonapp.net.volley;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.elrivia.desonapp.app.MyApp;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import org.json.JSONObject;

public abstract class HttpCallback<Result> implements IHttpCallback {
    @Override
    public void onSuccess(String strValue) {
        checkTokenOverDue(strValue);
        final Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        onSuccess((Result) gson.fromJson(strValue, analysisClazzInfo(this)));
    }

    @Override
    public void onJSONSuccess(JSONObject jsonObject) {
        checkTokenOverDue(jsonObject.toString());
        final Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        Class clazz = analysisClazzInfo(this);
        onSuccess((Result) gson.fromJson(jsonObject.toString(), clazz));
    }

    /**
     * Reads Result from the direct superclass declaration, so the callback must be a direct
     * subclass such as new HttpCallback<User>(){...}; a raw subclass or an argument like
     * List<User> fails the casts.
     */
    private Class<?> analysisClazzInfo(Object object) {
        Type genType = object.getClass().getGenericSuperclass();
        Type[] params = ((ParameterizedType) genType).getActualTypeArguments();
        return (Class<?>) params[0];
    }

    public abstract void onSuccess(Result result);

    private static long lastTime;

    /**
     * Expects a top-level JSON object with an integer code. Example: two code-2 replies 1.5 s
     * apart trigger only one login redirect.
     */
    private void checkTokenOverDue(String strValue) {
        JsonObject rootObject = JsonParser.parseString(strValue).getAsJsonObject();
        if (rootObject != null) {
            int code = rootObject.get("code").getAsInt();
            if (code == 2) {
                if (System.currentTimeMillis() - lastTime > 2000) {
                    lastTime = System.currentTimeMillis();
                    MyApp.getInstance().toLogin();
                }
            }
        }
    }
}
