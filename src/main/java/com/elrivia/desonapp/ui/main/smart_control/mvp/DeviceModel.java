/*
 * Fetches style categories and paginated style lists over HTTP, and downloads a file from a URL to
 * local storage with progress reporting. List requests go through the shared HttpHelper GET with
 * the caller's callback. Downloads use a new OkHttp call, and a successful response is streamed to
 * a file on a separate thread. Every download listener call is posted through the application's
 * handler, and each outcome path ends with onComplete after onDownLoadSuccess or
 * onDownloadFailure.
 */
package com.elrivia.desonapp.ui.main.smart_control.mvp;

import android.text.TextUtils;
import android.util.Log;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.app.MyApp;
import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.bean.StyleTitleBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.ui.main.smart_control.screen.projection.ProjectionContract;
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

public class DeviceModel implements DeviceContract.Model {

    @Override
    public void getTitles(HttpCallback<StyleTitleBean> callback) {
        HttpHelper.obtain().get("http://203.0.113.10:8083/example-app/api/v1/material/materialClass/getClassification", null, callback);
    }

    @Override
    public void getGalleryData(Map<String, String> map, HttpCallback<StyleListBean> callback) {
        // The map supplies the query parameters, such as the categoryId, current and size built by
        // the presenter.
        HttpHelper.obtain().get("http://203.0.113.10:8083/example-app/api/v1/material/searchByCategory", map, callback);
    }

    @Override
    public void downLoadVideo(String url, ProjectionContract.Model.OnDownLoadVideoListener listener) {
        Request request = new Request.Builder().url(url).build();
        // A new client is built for each download, so downloads share no connection pool or
        // configuration.
        OkHttpClient mOkHttpClient = new OkHttpClient();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MyApp.getInstance().getHandler().post(() -> {
                    // Falls back to the generic error string when the exception message is null or
                    // empty, so the listener never receives a blank message.
                    listener.onDownloadFailure(TextUtils.isEmpty(e.getMessage()) ?
                            MyApp.getInstance().getString(R.string.toast_error) : e.getMessage());
                    listener.onComplete();
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // The unread body is closed here because it will not be streamed.
                    response.close();
                    MyApp.getInstance().getHandler().post(() -> {
                        listener.onDownloadFailure(MyApp.getInstance().getString(R.string.toast_error));
                        listener.onComplete();
                    });
                    return;
                }
                // The body is handed over unclosed, and writeFileToSDCard reads it and closes its
                // stream in its finally block.
                new Thread(() -> writeFileToSDCard(response.body(), url, listener)).start();
            }
        });
    }

    private void writeFileToSDCard(ResponseBody response, String url, ProjectionContract.Model.OnDownLoadVideoListener listener) {
        InputStream is = null;
        byte[] buf = new byte[4096];
        int len = 0;
        FileOutputStream fos = null;
        try {
            //新建要下载文件
            File file;
            // The path comes from the URL, and FileOutputStream without append truncates any
            // existing file at that path.
            file = new File(FileUtils.getFilePathByUrl(url));
            // OkHttp reports -1 when the length is unknown, and the total > 0 check below then
            // suppresses all progress updates.
            long total = response.contentLength();
            is = response.byteStream();
            fos = new FileOutputStream(file);
            long sum = 0;

            // progress updates are posted at most every 100 ms
            long time = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                final long finalSum = sum += len;
                // time starts at 0, so the first chunk always sends an update when the length is
                // known.
                long br = System.currentTimeMillis() - time;
                if (total > 0 && br > 100) {
                    time = System.currentTimeMillis();
                    // The percentage is computed in float and truncated to int, so 512000 of
                    // 1024000 bytes gives 0.5 * 100 = 50.
                    MyApp.getInstance().getHandler().post(() ->
                            listener.onDownload((int) (finalSum * 1.0f / total * 100)));
                }
                Log.e("TAG", "file download: " + sum + " of " + total);
            }
            fos.flush();
            // 下载完成
            MyApp.getInstance().getHandler().post(() -> {
                listener.onDownLoadSuccess(file.getPath());
                listener.onComplete();
            });
        } catch (final IOException e) {
            Log.e("IOException", "download failed", e);
            // Deletes the partly written file so a failed download does not leave a truncated file
            // at the target path.
            new File(FileUtils.getFilePathByUrl(url)).delete();
            MyApp.getInstance().getHandler().post(() -> {
                listener.onDownloadFailure(e.getMessage());
                listener.onComplete();
            });
        } finally {
            // Both streams are closed after success or failure. A close error is reported to the
            // listener as a failure followed by onComplete.
            try {
                if (is != null) {
                    is.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (final IOException e) {
                MyApp.getInstance().getHandler().post(() -> {
                    listener.onDownloadFailure(e.getMessage());
                    listener.onComplete();
                });
                Log.e("IOException", String.valueOf(e.getMessage()));
            }
        }
    }
}
