/*
 * Defines the view, presenter and model roles for browsing categorized styles and downloading
 * their media files. The presenter turns view requests into model calls. The model reports list
 * results through HttpCallback and file downloads through a listener, which the presenter relays
 * to the View methods.
 */
package com.elrivia.desonapp.ui.main.smart_control.mvp;

import android.app.Activity;

import com.elrivia.desonapp.bean.StyleListBean;
import com.elrivia.desonapp.bean.StyleTitleBean;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.mvp.BaseView;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.ui.main.smart_control.screen.projection.ProjectionContract;

import java.util.Map;

public interface DeviceContract {

    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract void getTitles(Activity activity);

        public abstract void getGalleryData(String categoryId, int current);

        /**
         * Declared without a modifier, like downloadVideoWithType, so these two download entry
         * points are package-private and only callable from this package.
         */
        abstract void downLoadVideo(boolean isImg, String url);

        abstract void downloadVideoWithType(StyleListBean.DataBean.RecordsBean bean, String type);
    }

    interface Model extends BaseModel {

        interface OnDownLoadVideoListener {

            void onDownLoadSuccess(String path);

            void onDownloadFailure(String msg);

            void onDownload(int progress);

            void onComplete();
        }

        void getTitles(HttpCallback<StyleTitleBean> callback);

        void getGalleryData(Map<String, String> map, HttpCallback<StyleListBean> callback);

        void downLoadVideo(String url, ProjectionContract.Model.OnDownLoadVideoListener listener);
    }

    interface View extends BaseView {

        default void onGetData(StyleListBean list) {
        }

        default void onGetTitles(StyleTitleBean list) {
        }

        default void showProgressLoading(String msg) {
        }

        /**
         * This is the only View method without a default body, so every implementation must handle
         * progress values, while the other callbacks may stay no-ops.
         */
        void setDownLoadProgress(int progress);

        default void showLoading() {
        }

        default void hideLoading() {
        }

        default void onDownLoadSuccess(boolean isImg, String path) {
        }

        /**
         * Returns the record and type given to downloadVideoWithType together with the saved file
         * path.
         */
        default void onDownloadSuccess(String path, StyleListBean.DataBean.RecordsBean bean, String type) {
        }
    }

}
