/*
 * Request operations an HTTP back end must offer: each takes a URL, string parameters and a
 * callback, and the JSON variants send parameters as a JSON body.
 */
package com.elrivia.desonapp.net.volley;

import java.util.Map;

public interface IHttpLoader {
    void get(String url, Map<String, String> params, IHttpCallback callback);

    void post(String url, Map<String, String> params, IHttpCallback callback);

    void postJSON(String url, Map<String, String> params, IHttpCallback callback);

    void put(String url, Map<String, String> params, IHttpCallback callback);

    void putJSON(String url, Map<String, String> params, IHttpCallback callback);

    void delete(String url, Map<String, String> params, IHttpCallback callback);
}
