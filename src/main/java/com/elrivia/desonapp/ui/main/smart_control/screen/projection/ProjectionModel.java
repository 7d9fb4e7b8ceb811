/*
 * Sends the screen's rating, comment and comment-list maps to fixed HTTP endpoints through the
 * shared HttpHelper, and downloads a media file with OkHttp. A download runs asynchronously: the
 * response is streamed into a file whose path FileUtils derives from the URL. Progress, success
 * and failure are each posted to the app's main handler, so the listener code runs on the UI
 * thread.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.projection;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <p>desc   : 投放Model
 * <p>
 */

public class ProjectionModel implements ProjectionContract.Model {

    @Override
    public void score(Map<String, String> map, HttpCallback<ResultBean> callback) {
        String url = "http://203.0.113.10:8083/deson-app/api/v1/material/materialSore/addRating";
        HttpHelper.obtain().postJSON(url, map, callback);
    }

    @Override
    public void comment(Map<String, String> map, HttpCallback<ResultBean> callback) {
        String url = "http://203.0.113.10:8083/deson-app/api/v1/dynamic/dynamicComment/replyToComments";
        HttpHelper.obtain().postJSON(url, map, callback);
    }

    @Override
    public void getCommentList(Map<String, String> map, HttpCallback<CommentBean> callback) {
        String url = "http://203.0.113.10:8083/deson-app/api/v1/dynamic/dynamicComment/getDynamicComments";
        // The comment list is fetched with GET, with the map as query parameters, while rating and
        // comment send the map as a JSON POST body.
        HttpHelper.obtain().get(url, map, callback);
    }

    @Override
    public void downLoadVideo(String url, OnDownLoadVideoListener listener) {
        Request request = new Request.Builder().url(url).build();
        // A new OkHttpClient is built for each download and the call is enqueued, so this method
        // returns at once and every outcome arrives through the listener.
        new OkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call,@NonNull IOException e) {
                MyApp.getInstance().getHandler().post(() -> {
                    // Falls back to a string resource when the exception has no message, so the
                    // failure text is never blank.
                    listener.onDownloadFailure(TextUtils.isEmpty(e.getMessage()) ? MyApp.getInstance().getString(R.string.toast_error) : e.getMessage());
                    listener.onComplete();
                });
            }

            @Override
            public void onResponse(@NonNull Call call,@NonNull Response response) {
                if (!response.isSuccessful()) {
                    // A non-2xx response is closed here because its body is never read; the
                    // listener gets the generic error text.
                    response.close();
                    MyApp.getInstance().getHandler().post(() -> {
                        listener.onDownloadFailure(MyApp.getInstance().getString(R.string.toast_error));
                        listener.onComplete();
                    });
                    return;
                }
                // The body is streamed on a separate thread, and writeFileToSDCard takes over the
                // response body from here.
                new Thread(() -> writeFileToSDCard(response.body(), url, listener)).start();
            }
        });
    }


    private void writeFileToSDCard(ResponseBody body, String url, ProjectionContract.Model.OnDownLoadVideoListener listener) {
        InputStream is = null;
        byte[] buf = new byte[1024 * 4];
        int len;
        FileOutputStream fos = null;
        // 储存下载文件的目录
        try {
            try {
                // contentLength is -1 when the server sends no length, which turns off progress
                // reporting below while the copy still runs.
                long fileSize = body.contentLength();
                File file = new File(FileUtils.getFilePathByUrl(url));
                long sum = 0;

                is = body.byteStream();
                fos = new FileOutputStream(file);
                long lastTime = 0;
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    sum += len;
                    // A captured copy of sum, because the posted lambda can only use an
                    // effectively final variable.
                    long finalSum = sum;
                    //避免频繁的进行跟新操作
                    if (fileSize > 0 && System.currentTimeMillis() - lastTime > 100) {
                        lastTime = System.currentTimeMillis();
                        MyApp.getInstance().getHandler().post(() ->
                                listener.onDownload((int) (finalSum * 1.0f / fileSize * 100)));
                    }
                    Log.e("TAG", "file download: " + sum + " of " + fileSize);
                }
                fos.flush();
                MyApp.getInstance().getHandler().post(() -> {
                    listener.onDownLoadSuccess(file.getPath());
                    listener.onComplete();
                });
            } catch (IOException e) {
                Log.e("IOException", String.valueOf(e.getMessage()));
                // A failed copy deletes the partial file at the URL-derived path, so no truncated
                // file is left there.
                new File(FileUtils.getFilePathByUrl(url)).delete();
                MyApp.getInstance().getHandler().post(() -> {
                    listener.onDownloadFailure(e.getMessage());
                    listener.onComplete();
                });
            } finally {
                if (is != null) is.close();
                if (fos != null) fos.close();
            }
        } catch (IOException e) {
            MyApp.getInstance().getHandler().post(() -> {
                listener.onDownloadFailure(e.getMessage());
                listener.onComplete();
            });
            Log.e("IOException", String.valueOf(e.getMessage()));
        }
    }

    /**
     * Uses the same percentage formula as the throttled progress, but applies it directly; for
     * example, 512 of 2048 bytes reports 25.
     */
    static void writeFileToSdCardInternal(ProjectionContract.Model.OnDownLoadVideoListener listener, long current, long total) {
        listener.onDownload((int) (current * 1.0f / total * 100));
    }
}
