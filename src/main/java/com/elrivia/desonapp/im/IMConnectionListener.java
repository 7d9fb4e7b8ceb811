/*
 * Reacts to connection drops reported by the Hyphenate chat SDK. Selected error codes are mapped
 * to short reason keys, which are logged and shown to the user as a toast. A successful connection
 * does nothing.
 */
package com.elrivia.desonapp.im;

import android.util.Log;

import com.hyphenate.EMConnectionListener;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.utils.ToastUtil;

public class IMConnectionListener implements EMConnectionListener {

    private static final String TAG = "IMConnectionListener";

    @Override
    public void onConnected() {
    }

    @Override
    public void onDisconnected(final int error) {
        Log.e("global listener", "onDisconnect" + error);

        // Only these five codes raise a notice; any other disconnect code is only logged above.
        if (error == 207) {
//            帐号已经被移除
            onUserException("account_removed");
        } else if (error == 206) {
//            帐号在其他设备登录
            onUserException("conflict");
        } else if (error == 305) {
//            服务器冻结
            onUserException("user_forbidden");
        } else if (error == 216) {
//            密码被修改
            onUserException("kicked_by_change_password");
        } else if (error == 217) {
//            用户已经登录到其他设备
            onUserException("kicked_by_another_device");
        }
    }

    /**
     * This method is protected and overridable; the default shows the raw reason key as the toast
     * text, not a translated message.
     */
    protected void onUserException(String exception) {
        Log.e(TAG, "onUserException: " + exception);
        ToastUtil.showShort(MyApp.getInstance(), exception);
    }
}
