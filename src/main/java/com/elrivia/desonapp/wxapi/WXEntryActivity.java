/*
 * Receives WeChat SDK callbacks and turns a successful login authorization into an openid, which
 * it posts on the EventBus as a WechatInfo. onCreate creates the API handle and passes the
 * launching intent to handleIntent, which calls onReq or onResp on this activity. onResp either
 * posts the openid the response already carries, or hands the authorization code to
 * getAccessToken, which trades it for an openid over HTTP. Every path ends by finishing the
 * activity, and most of them also switch off the closing animation.
 */
package com.elrivia.desonapp.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.event.WechatInfo;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.net.volley.IHttpCallback;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

  /**
   * Created in onCreate and used only there, to dispatch the incoming intent.
   */
  private IWXAPI iwxapi;

  /**
   * Incoming requests from WeChat are not handled; the activity just closes.
   */
  @Override
  public void onReq(BaseReq baseReq) {
    finish();
  }

  @Override
  public void onResp(BaseResp baseResp) {
    // Any non-OK error code, whatever its cause, is reported with the user-denied toast.
    if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
      ToastUtil.showLong(this, getString(R.string.toast_login_user_denied));
      finish();
    } else {
      if (baseResp instanceof SendAuth.Resp) {
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        // Without an openid the response carries only a code, which must be exchanged before the
        // user can be identified; the activity stays open until that request returns.
        if (TextUtils.isEmpty(resp.openId)) {
          getAccessToken(resp.code);
        } else {
          // The second WechatInfo argument is passed as 0 on every path in this class.
          EventBus.getDefault().post(new WechatInfo(resp.openId, 0));
          finish();
          // Zero resource ids switch off the closing animation.
          overridePendingTransition(0, 0);
        }
      } else {
        finish();
        overridePendingTransition(0, 0);
      }
    }
  }

  /**
   * Builds the OAuth authorization_code grant parameters and sends a GET to WeChat's access-token
   * endpoint; an openid is read from the JSON reply.
   */
  private void getAccessToken(String code) {
    Map<String, String> map = new HashMap<>();
    map.put("appid", "YOUR_WECHAT_APP_ID");
    map.put("secret", "YOUR_WECHAT_APP_SECRET");
    map.put("code", code);
    map.put("grant_type", "authorization_code");

    // Only the raw string reaches onSuccess here; onJSONSuccess is left empty.
    HttpHelper.obtain().get("https://api.weixin.qq.com/sns/oauth2/access_token", map, new IHttpCallback() {
      @Override
      public void onJSONSuccess(JSONObject jsonObject) {
      }

      @Override
      public void onSuccess(String result) {
        // JsonParser throws if the body is not a JSON object; a reply without an openid still
        // finishes the activity but posts nothing.
        JsonObject jsonObject = JsonParser.parseString(result).getAsJsonObject();
        if (jsonObject.has("openid")) {
          EventBus.getDefault().post(new WechatInfo(jsonObject.get("openid").getAsString(),0));
        }
        finish();
        overridePendingTransition(0, 0);
      }

      @Override
      public void onFailed(String message) {
        // On failure the activity finishes first, then shows the helper's message as a toast.
        Log.e("onSuccess", message);
        finish();
        overridePendingTransition(0, 0);
        ToastUtil.showShort(WXEntryActivity.this, message);
      }
    });


  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The fullscreen flag is set before intent handling; no layout is set.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
    // handleIntent routes the result to onReq or onResp above.
    iwxapi.handleIntent(getIntent(), this);
  }
}
