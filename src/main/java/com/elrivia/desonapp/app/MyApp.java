/*
 * Sets up the process once at start, before any activity runs: it stores the application as a
 * static instance, makes a main-thread Handler, initialises the HTTP loader and the third-party
 * SDKs, and adds the IM connection listener. It then registers the logout/restart receiver and the
 * connectivity receiver for the life of the process. toLogin triggers logout by sending the
 * broadcast that receiver listens for.
 */
package com.elrivia.desonapp.app;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.elrivia.desonapp.base.LoginOutBroadcastReceiver;
import com.elrivia.desonapp.im.IMConnectionListener;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.net.volley.VolleyHttpLoader;
import com.elrivia.desonapp.receiver.NetWorkStateReceiver;
import com.facebook.FacebookSdk;
import com.hyphenate.chat.ChatClient;
import com.tencent.mmkv.MMKV;

import novj.publ.api.NovaOpt;

/**
 * 应用入口：初始化网络请求、各SDK，并注册退出登录/重启与网络状态广播
 */
public class MyApp extends Application {

    /**
     * Set in onCreate, so getInstance returns null until Application.onCreate has run.
     */
    private static MyApp instance;

    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private Handler mHandler;

    public static MyApp getInstance() {
        return instance;
    }

    public Handler getHandler() {
        return mHandler;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mHandler = new Handler(Looper.getMainLooper());
        // HttpHelper gets its loader here, so network calls work only after the application has
        // been created.
        HttpHelper.init(new VolleyHttpLoader(this));
        FacebookSdk.sdkInitialize(this);
        MMKV.initialize(this);
        NovaOpt.GetInstance().initialize(1);
        ChatClient.getInstance().addConnectionListener(new IMConnectionListener());

        IntentFilter loginOut = new IntentFilter();
        loginOut.addAction(LoginOutBroadcastReceiver.Action.LOGOUT);
        loginOut.addAction(LoginOutBroadcastReceiver.Action.RESTART);
        // One receiver handles both the LOGOUT and the RESTART action.
        register(new LoginOutBroadcastReceiver(), loginOut);
        register(new NetWorkStateReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    private void register(BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED exists only from API 33 (TIRAMISU); with it, broadcasts from other
        // apps are not delivered to these receivers. Older releases use the plain overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    /**
     * 退出登录并回到登录页
     */
    public void toLogin() {
        // setPackage limits delivery to this app, so the broadcast still reaches the LOGOUT
        // receiver, which is registered as not exported on API 33 and later.
        sendBroadcast(new Intent(LoginOutBroadcastReceiver.Action.LOGOUT).setPackage(getPackageName()));
    }
}
