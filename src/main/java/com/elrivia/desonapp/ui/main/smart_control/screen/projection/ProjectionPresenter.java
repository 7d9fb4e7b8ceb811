/*
 * Turns the screen's actions into request maps for the model and maps the replies back to the
 * view, using mModel and mView as the activity sets them through setVM. Rating replies only raise
 * a toast. A successful comment (code 1) triggers a list reload through the view. Downloads drive
 * a progress dialog that onComplete closes.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.projection;

import android.util.Log;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>desc   : 投放Presenter
 * <p>
 */
public class ProjectionPresenter extends ProjectionContract.Presenter {

    @Override
    void score(String articleId, int score) {
        Map<String, String> map = new HashMap<>();
        map.put("materialId", articleId);
        map.put("score", String.valueOf(score));
        mModel.score(map, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                // In both outcomes the server's message or the failure reason is shown as a toast,
                // and no view state changes.
                ToastUtil.showShort(mContext, data.getMsg());
            }

            @Override
            public void onFailed(String reason) {
                ToastUtil.showShort(mContext, reason);
            }
        });
    }

    @Override
    void addComment(String comment, String articleId, String pid) {
        mView.showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("text", comment);
        map.put("articleId", articleId);
        map.put("type", "2");
        // "-100" is the activity's marker for a top-level comment; any other pid is sent as the
        // parent comment id, which makes this post a reply.
        if (!pid.equals("-100")) {
            map.put("articleCommentPid", pid);
        }
        mModel.comment(map, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                mView.hideLoading();
                ToastUtil.showShort(mContext, data.getMsg());
                // Only code 1 counts as success; other codes still show the message as a toast but
                // leave the list unchanged.
                if (data.getCode() == 1) mView.commentDone();


            }

            @Override
            public void onFailed(String reason) {
                mView.hideLoading();
                ToastUtil.showLong(mContext, reason);
            }
        });
    }

    @Override
    void getCommentList(String id, int current) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        map.put("id", id);
        map.put("current", String.valueOf(current));
        // Pages hold a fixed 10 items. current is the page number: 1 on the first load, and the
        // CommentView's page when loading more.
        map.put("size", String.valueOf(10));
        mModel.getCommentList(map, new HttpCallback<CommentBean>() {
            @Override
            public void onSuccess(CommentBean data) {
                // Replies with any other code are dropped without notice.
                if (data.getCode() == 1) {
                    mView.setComments(data.getData());
                }
            }

            @Override
            public void onFailed(String reason) {
                ToastUtil.showLong(mContext, reason);
            }
        });
    }

    @Override
    void downLoadVideo(String url) {
        mView.showProgressLoading(mContext.getString(R.string.downloading));
        mModel.downLoadVideo(url, new ProjectionContract.Model.OnDownLoadVideoListener() {
            @Override
            public void onDownLoadSuccess(String path) {
                mView.onDownLoadSuccess(path);
            }

            @Override
            public void onDownload(int progress) {
                mView.setDownLoadProgress(progress);
            }

            @Override
            public void onDownloadFailure(String msg) {
                Log.e("save failure", String.valueOf(msg));
                ToastUtil.showShort(mContext, msg);
            }

            @Override
            public void onComplete() {
                // Runs after success and after failure, so the loading dialog is hidden in both
                // cases.
                mView.hideLoading();
            }
        });
    }
}
