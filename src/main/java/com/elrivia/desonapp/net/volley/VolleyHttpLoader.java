/*
 * Sends HTTP requests through a single Volley RequestQueue and reports results to an
 * IHttpCallback. GET and DELETE put parameters in an encoded query string, POST and PUT send them
 * as form fields, and the JSON variants send them as a JSON object. Each request takes its headers
 * from getHeader when Volley asks for them, uses a 5 s timeout with no retries, and maps failures
 * to a localized message through handlerErrorMessage. String replies go to onSuccess and JSON
 * replies to onJSONSuccess.
 */
package com.elrivia.desonapp.net.volley;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.JsonRequest;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.utils.EasySP;
import com.elrivia.desonapp.utils.LanguageUtil;
import com.elrivia.desonapp.utils.LogUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

public class VolleyHttpLoader implements IHttpLoader {
    /**
     * Static, so the most recently constructed loader decides which queue every instance and
     * getRequestQueue use.
     */
    private static RequestQueue mRequestQueue;

    public static RequestQueue getRequestQueue() {
        return mRequestQueue;
    }

    public VolleyHttpLoader(Context context) {
        mRequestQueue = Volley.newRequestQueue(context);
    }

    /**
     * Called by Volley for each request, so the token stored at send time is the one used.
     */
    private Map<String, String> getHeader(String url) {
        Log.e("url", url);
        final Map<String, String> headers = new HashMap<>();
        // 登录、注册等接口不携带token
        if (url.endsWith("/api/v1/user/login")
                || url.endsWith("/api/v1/user/register")
                || url.endsWith("/api/v1/user/bindOpenId")
                || url.endsWith("/api/v1/user/forgetPwd")
                || url.endsWith("/api/v1/user/agreement")
                || url.endsWith("/api/v1/sms/aliSend")
        ) {
            Log.e("xxxx", "不需要传TOKEN");
        } else {
            String token = EasySP.init(MyApp.getInstance()).getString("SP_KEYS__token");
            // An empty or missing token omits the header rather than sending an empty value.
            if (!TextUtils.isEmpty(token)) {
                headers.put("token", token);
            } else {
                Log.e("xxxxx", "token is null");
            }
        }

        // Sends only the language code, e.g. "en" for an English-US locale; with no locale the
        // server gets "zh".
        Locale locale = LanguageUtil.getLocale(MyApp.getInstance());
        if (locale != null) {
            headers.put("Accept-Language", locale.getLanguage());
            Log.e("Accept-Language", locale.getLanguage());
        } else {
            headers.put("Accept-Language", "zh");
        }
        return headers;
    }

    private static String encode(String s) {
        try {
            // URLEncoder uses form encoding, turning spaces into "+"; replacing them gives "%20",
            // while a literal "+" is already "%2B" and is unaffected. Example: "a b+c" becomes
            // "a%20b%2Bc". A null value becomes the text "null".
            return URLEncoder.encode(String.valueOf(s), "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            return String.valueOf(s);
        }
    }

    @Override
    public void get(String urlOri, Map<String, String> params, IHttpCallback callback) {
        String url;
        if (params == null) {
            url = urlOri;
        } else {
            // Each pair is appended with a trailing "&" and the last character is cut off; with an
            // empty map only "?" is added and then removed. Example: {"q":"a b"} on "/s" gives
            // "/s?q=a%20b".
            StringBuffer finalUrl = new StringBuffer(urlOri);
            finalUrl.append("?");
            for (Map.Entry<String, String> items : params.entrySet()) {
                finalUrl.append(encode(items.getKey()) + "=" + encode(items.getValue()) + "&");
            }
            url = finalUrl.toString().substring(0, finalUrl.toString().length() - 1);
        }

        StringRequest stringRequest = new StringRequest(Request.Method.GET, url, response -> {
            callback.onSuccess(response);
            LogUtils.logd("get \n" + urlOri);
        }, error -> callback.onFailed(handlerErrorMessage(error))) {

            @Override
            public Map<String, String> getHeaders() {
                // Uses urlOri, so the no-token check sees the URL without the query string.
                return getHeader(urlOri);
            }

        };

        // 5000 ms timeout, zero retries, backoff multiplier 1.0: a slow reply fails after one
        // attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void delete(String urlOri, Map<String, String> params, IHttpCallback callback) {
        String url;
        if (params == null) {
            url = urlOri;
        } else {
            // Query string built the same way as in get.
            StringBuffer finalUrl = new StringBuffer(urlOri);
            finalUrl.append("?");
            for (Map.Entry<String, String> items : params.entrySet()) {
                finalUrl.append(encode(items.getKey()) + "=" + encode(items.getValue()) + "&");
            }
            url = finalUrl.toString().substring(0, finalUrl.toString().length() - 1);
        }

        StringRequest stringRequest = new StringRequest(Request.Method.DELETE, url, response -> {
            callback.onSuccess(response);
            LogUtils.logd("get \n" + (params != null ? new JSONObject(params).toString() : "no params") + "\n" + urlOri + "\n" + response);
        }, error -> callback.onFailed(handlerErrorMessage(error))) {

            @Override
            public Map<String, String> getHeaders() {
                return getHeader(urlOri);
            }

        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        mRequestQueue.add(stringRequest);
    }

    @Override
    public void post(String urlOri, Map<String, String> params, IHttpCallback callback) {
        StringRequest stringRequest = new StringRequest(Request.Method.POST, urlOri, response -> {
            callback.onSuccess(response);
            LogUtils.logd("post \n" + urlOri);
        }, error -> callback.onFailed(handlerErrorMessage(error))) {

            // Volley encodes the map returned here as the form body; a null or empty map sends no
            // body.
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                return getHeader(urlOri);
            }
        };

        stringRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        mRequestQueue.add(stringRequest);
    }

    /**
     * Maps Volley error subtypes to localized strings; any other error type yields an empty
     * string, which is what onFailed then receives.
     */
    private static String handlerErrorMessage(VolleyError error) {
        Context context = MyApp.getInstance();
        String strErrorDesc = "";
        if (error instanceof NoConnectionError ||
                error instanceof NetworkError) {
            strErrorDesc = context.getString(R.string.net_error_network_error);
        } else if (error instanceof TimeoutError) {
            strErrorDesc = context.getString(R.string.net_error_timeout_error);
        } else if (error instanceof AuthFailureError) {
            strErrorDesc = context.getString(R.string.net_error_auth_failure_error);
        } else if (error instanceof ParseError) {
            strErrorDesc = context.getString(R.string.net_error_parse_error);
        } else if (error instanceof ServerError) {
            strErrorDesc = context.getString(R.string.net_error_server_error);
        }
        return strErrorDesc;
    }

    @Override
    public void postJSON(String urlOri, Map<String, String> params, IHttpCallback callback) {

        // Parameters become a flat JSON object of strings, so numbers and nested objects cannot be
        // sent as such.
        JsonRequest<JSONObject> jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, urlOri, new JSONObject(params), jsonObject -> {
            Log.i("post json", "url" + urlOri);
            callback.onJSONSuccess(jsonObject);
        }, error -> {
            callback.onFailed(handlerErrorMessage(error));
            Log.e("TAG", error.getMessage(), error);
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader(urlOri);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };
        jsonObjectRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        mRequestQueue.add(jsonObjectRequest);

    }

    @Override
    public void put(String url, Map<String, String> params, IHttpCallback callback) {
        // Parameters travel as a form body through getParams, as in post.
        StringRequest strPutRequest = new StringRequest(Request.Method.PUT, url, response -> {
            callback.onSuccess(response);
            LogUtils.logd("put \n" + new JSONObject(params).toString() + "\n" + url + "\n" + response);
        }, error -> callback.onFailed(handlerErrorMessage(error))) {
            @Override
            protected Map<String, String> getParams() {
                return params;
            }

            @Override
            public Map<String, String> getHeaders() {
                return getHeader(url);
            }
        };
        strPutRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        mRequestQueue.add(strPutRequest);
    }

    @Override
    public void putJSON(String url, Map<String, String> params, IHttpCallback callback) {
        // JSON counterpart of put; the parsed reply goes to onJSONSuccess.
        JsonRequest<JSONObject> jsonPutRequest = new JsonObjectRequest(Request.Method.PUT, url, new JSONObject(params), jsonObject -> {
            callback.onJSONSuccess(jsonObject);
            LogUtils.logd("put json\n" + new JSONObject(params).toString() + "\n" + url + "\n" + jsonObject.toString());
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                callback.onFailed(handlerErrorMessage(error));
                Log.e("TAG", error.getMessage(), error);
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                return getHeader(url);
            }

            @Override
            public String getBodyContentType() {
                return "application/json";
            }
        };

        jsonPutRequest.setRetryPolicy(new DefaultRetryPolicy(5000, 0, 1.0F));
        mRequestQueue.add(jsonPutRequest);
    }
}
