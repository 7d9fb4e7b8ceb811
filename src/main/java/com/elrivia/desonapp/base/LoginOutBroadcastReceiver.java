/*
 * Handles two app-wide broadcasts: on logout it closes every tracked activity, blanks the saved
 * token and opens the login screen; on restart it restarts the tracked activities.
 */
package com.elrivia.desonapp.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.elrivia.desonapp.ui.login.LoginActivity;
import com.elrivia.desonapp.utils.ActivityCollector;
import com.elrivia.desonapp.utils.EasySP;

/**
 * 退出登录的广播接收器
 */
public class LoginOutBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.e("onReceive", "list.size()=" );
        /*接收Action为退出登录操作，销毁所有的Activity，清除登录token并打开登录页*/
        if (TextUtils.equals(intent.getAction(), Action.LOGOUT)) {
            ActivityCollector.finishAll();
            EasySP.init(context).putString("SP_KEYS__token","");
            // The receiver's context is not an activity, so starting an activity from it needs
            // FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(new Intent(context, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            /*接收到重启的Action，重启APP的所有Activity*/
        } else if (TextUtils.equals(intent.getAction(), Action.RESTART)){
            ActivityCollector.restartAll();
        }
    }

    /**
     * Incoming actions matching neither string are ignored.
     */
    public @interface Action{
         String LOGOUT = "com.action.desonapp.logout";
         String RESTART = "com.action.desonapp.restart";
    }
}
