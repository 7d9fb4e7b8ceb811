/*
 * Receives a raw string reply, a parsed JSON object, or an error description.
 */
package com.elrivia.desonapp.net.volley;

import org.json.JSONObject;

public interface IHttpCallback {
    void onSuccess(String strValue);
    void onJSONSuccess(JSONObject jObObj);
    void onFailed(String error);
}
