/*
 * Downloads a list of named images once per start, saves each to the app's files directory, and
 * records each saved path in EasySP under the item's config name. onStartCommand requests the list
 * through HttpHelper. A failed request, a code other than 1, or null data stops the service with
 * no event. Otherwise download walks the items on a background thread, logging and skipping any
 * item that fails, then posts a GifEvent and stops.
 */
package com.elrivia.desonapp.ui.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import com.elrivia.desonapp.bean.AdvertisementBean;
import com.elrivia.desonapp.constants.Constants;
import com.elrivia.desonapp.event.GifEvent;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.utils.EasySP;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载启动页/售后页图片到本地，路径存入 welcome_path / after_sale_path，完成后发送 GifEvent
 */
public class GifManagerService extends Service {

    private static final String TAG = "GifManagerService";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        HttpHelper.obtain().get(Constants.GET_ADVERTISEMENT_INFO, null, new HttpCallback<AdvertisementBean>() {
            @Override
            public void onSuccess(AdvertisementBean result) {
                if (result.getCode() != null && result.getCode() == 1 && result.getData() != null) {
                    // Blocking HttpURLConnection I/O is moved off the callback's thread onto a
                    // plain new thread.
                    new Thread(() -> download(result)).start();
                } else {
                    stopSelf();
                }
            }

            @Override
            public void onFailed(String error) {
                Log.e(TAG, "getStartPage: " + error);
                stopSelf();
            }
        });
        // Not recreated after the process is killed unless something starts it again.
        return START_NOT_STICKY;
    }

    private void download(AdvertisementBean result) {
        for (AdvertisementBean.DataBean item : result.getData()) {
            String name = item.getConfig_name();
            String url = item.getConfig_value();
            if (TextUtils.isEmpty(name) || TextUtils.isEmpty(url)) {
                continue;
            }
            url = url.split(",")[0];
            File file = new File(getFilesDir(), name + "_" + url.substring(url.lastIndexOf('/') + 1));
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    conn.disconnect();
                }
                // The preference is written only after the whole copy finishes without an
                // exception.
                EasySP.init(this).putString(name, file.getAbsolutePath());
            } catch (Exception e) {
                Log.e(TAG, "download " + url + ": " + e);
            }
        }
        // Posted once after every item, even if some downloads failed.
        EventBus.getDefault().post(new GifEvent());
        stopSelf();
    }
}
