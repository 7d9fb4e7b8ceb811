/*
 * Defines the three roles of the projection screen. The view shows comments, loading dialogs and
 * download progress. The model sends rating, comment and comment-list requests and downloads
 * media. The presenter turns what the user does on screen into model calls and sends the results
 * back to the view. The download listener links the model's background transfer to the presenter.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.projection;

import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.mvp.BaseView;
import com.elrivia.desonapp.net.volley.HttpCallback;

import java.util.Map;

/**
 * <p>desc   : 投放contract
 * <p>
 */

public interface ProjectionContract {

    interface View extends BaseView {
        void commentDone();

        void showLoading();

        void hideLoading();

        void showProgressLoading(String s);

        void setDownLoadProgress(int progress);

        void setComments(CommentBean.DataBean data);

        void onDownLoadSuccess(String url);

    }

    interface Model extends BaseModel {
        void comment(Map<String, String> map, HttpCallback<ResultBean> callback);

        void getCommentList(Map<String, String> map, HttpCallback<CommentBean> callback);

        void score(Map<String, String> map, HttpCallback<ResultBean> callback);

        void downLoadVideo(String url, OnDownLoadVideoListener listener);

        /**
         * These callbacks are reported by downLoadVideo. In ProjectionModel each one is posted to
         * the app's main handler, and onComplete follows every success or failure report, so the
         * caller can close its progress UI there.
         */
        interface OnDownLoadVideoListener {
            void onDownLoadSuccess(String path);

            void onDownload(int progress);

            void onDownloadFailure(String msg);

            void onComplete();
        }

    }

    abstract class Presenter extends BasePresenter<Model, View> {
        abstract void score(String id, int score);

        abstract void addComment(String text, String id, String pid);

        abstract void getCommentList(String id, int current);

        abstract void downLoadVideo(String url);

    }
}
