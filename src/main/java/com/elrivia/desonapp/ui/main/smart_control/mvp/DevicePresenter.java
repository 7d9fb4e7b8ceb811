/*
 * Translates view requests into model calls and relays the results back to the view. List requests
 * build query parameters, send success to onGetData or onGetTitles, and send failure to
 * onLoadFailed. The two download methods show a progress dialog, forward progress and success to
 * the view, and toast failures. Uses mModel, mView and mContext inherited from BasePresenter,
 * which must be set before any method runs.
 */
package com.elrivia.desonapp.ui.main.smart_control.mvp;

import android.app.Activity;
import android.util.Log;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.bean.StyleTitleBean;
import com.elrivia.desonapp.dialog.LoadingDialog;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.ui.main.smart_control.screen.projection.ProjectionContract;
import com.elrivia.desonapp.utils.ImgUrlUtil;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class DevicePresenter extends DeviceContract.Presenter {

    @Override
    public void getGalleryData(String categoryId, int current) {
        // Builds the query with a fixed page size, so categoryId "7" and current 2 give
        // categoryId=7, current=2, size=20.
        Map<String, String> map = new HashMap<>();
        map.put("categoryId", categoryId);
        map.put("current", String.valueOf(current));
        map.put("size", "20");
        mModel.getGalleryData(map, new HttpCallback<StyleListBean>() {
            @Override
            public void onFailed(String message) {
                mView.onLoadFailed();
            }

            @Override
            public void onSuccess(StyleListBean data) {
                mView.onGetData(data);
            }
        });
    }

    @Override
    public void getTitles(Activity activity) {
        mModel.getTitles(new HttpCallback<StyleTitleBean>() {
            @Override
            public void onFailed(String message) {
                // The loading dialog is dismissed on both outcomes, so a dialog opened before
                // getTitles is closed either way.
                LoadingDialog.cancelDialogForLoading();
                mView.onLoadFailed();
                ToastUtil.showLong(mContext, message);
            }

            @Override
            public void onSuccess(StyleTitleBean data) {
                LoadingDialog.cancelDialogForLoading();
                mView.onGetTitles(data);
            }
        });
    }

    @Override
    public void downLoadVideo(boolean isImg, String url) {
        mView.showProgressLoading(mContext.getString(R.string.downloading));
        mModel.downLoadVideo(url, new ProjectionContract.Model.OnDownLoadVideoListener() {
            @Override
            public void onDownloadFailure(String msg) {
                Log.e("save failure", String.valueOf(msg));
                ToastUtil.showLong(mContext, msg);
            }

            @Override
            public void onDownLoadSuccess(String path) {
                // isImg plays no part in the download and is only passed back to the view with the
                // path.
                mView.onDownLoadSuccess(isImg, path);
            }

            @Override
            public void onDownload(int progress) {
                mView.setDownLoadProgress(progress);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }

    @Override
    public void downloadVideoWithType(StyleListBean.DataBean.RecordsBean bean, String type) {
        mView.showProgressLoading(mContext.getString(R.string.downloading));
        // The record's stored URL is resolved through ImgUrlUtil before the download, and the bean
        // and type are captured for the success callback.
        mModel.downLoadVideo(ImgUrlUtil.getUrl(bean.getUrl()), new ProjectionContract.Model.OnDownLoadVideoListener() {
            @Override
            public void onDownloadFailure(String msg) {
                Log.e("save failure", String.valueOf(msg));
                ToastUtil.showLong(mContext, msg);
            }

            @Override
            public void onDownLoadSuccess(String path) {
                mView.onDownloadSuccess(path, bean, type);
            }

            @Override
            public void onDownload(int progress) {
                mView.setDownLoadProgress(progress);
            }

            @Override
            public void onComplete() {
                mView.hideLoading();
            }
        });
    }
}
