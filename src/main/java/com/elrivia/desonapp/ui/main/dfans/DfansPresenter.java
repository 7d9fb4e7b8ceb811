/*
 * Presenter for the dfans screens: it turns view requests into model calls and turns model results
 * into view updates and toasts. It implements four listener interfaces, so list, relation, comment
 * and comment-list results come back through its own methods because it passes itself as the
 * callback. Upload, publish, delete, course-type and block results come back through anonymous
 * callbacks instead. The inherited mModel, mView and mContext must be set before any call;
 * CommentDialogActivity does this with setVM in initPresenter. Every model result ends in a view
 * update, a toast or both.
 */
package com.elrivia.desonapp.ui.main.dfans;

import android.text.TextUtils;
import android.util.Log;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.bean.TechTitleBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DfansPresenter extends DfansContract.Presenter implements DfansContract.Presenter.OnDataLoadListener, DfansContract.Presenter.OnRequestListener, DfansContract.Presenter.OnCommentListener, DfansContract.Presenter.OnGetCommentsListener {

    /**
     * Page size used both for the paged list and for the comment list.
     */
    public static final int SIZE = 10;

    @Override
    public void request(String id, int type, int position) {
        // The position is only carried along so that onRequestSuccess(did, position, type) can
        // tell the view which list item changed.
        mModel.request(id, type, position, this);
    }

    @Override
    void upload(List<String> paths, Map<String, String> params, RxFragmentActivity activity, boolean isVideo) {
        // Publishing happens only inside onFinish, so a post is never sent before every file has
        // uploaded.
        mModel.uploadImages(paths, isVideo, activity, new OnUploadListener() {
            @Override
            public void onProgressUpdate(int done, String lastResult) {
                // done is a percentage, and false means the publish step has not finished yet.
                mView.onUpload(done, false);
                Log.e("onProgressUpdate", done + "%");
            }

            @Override
            public void onFinish(String urls) {
                Log.e("onFinish", "done:100%,urls=" + urls);
                // For a video, the upload result is a comma-separated pair: "v.mp4,c.jpg" gives
                // url=v.mp4 and coverImg=c.jpg. For images, the whole string is sent as url.
                if (isVideo) {
                    String[] urlss = urls.split(",");
                    // Writes into the caller's params map, so the caller's map gains these keys.
                    params.put("url", urlss[0]);
                    params.put("coverImg", urlss[1]);
                } else {
                    params.put("url", urls);
                }

                mModel.publish(params, new HttpCallback<ResultBean>() {
                    @Override
                    public void onSuccess(ResultBean resultBean) {
                        Log.e("publish onSuccess", resultBean.toString());
                        ToastUtil.showLong(mContext, resultBean.getMsg());
                        // Code 1 means success and reports 100 with finished=true. Any other code,
                        // like a network failure, reports -1 so the view can tell failure from
                        // progress.
                        if (resultBean.getCode() == 1) {
                            mView.onUpload(100, true);
                        } else {
                            mView.onUpload(-1, false);
                        }
                    }

                    @Override
                    public void onFailed(String msg) {
                        Log.e("publish onFailed", msg);
                        ToastUtil.showLong(mContext, msg);
                        mView.onUpload(-1, false);
                    }
                });
            }

            @Override
            public void changeUrl(String livePath) {
                mView.changeUrl(livePath);
            }

            @Override
            public void onError(String msg) {
                // Upload errors hide the popup loading but do not call onUpload.
                ToastUtil.showShort(mContext, msg);
                mView.hidePopLoading();
            }
        });
    }

    @Override
    public void getData(int current, int type) {
        // current is the page number; each page asks for SIZE (10) records.
        mModel.getData(current, SIZE, type, this);
    }

    @Override
    public void onLoadData(DfansListBean bean) {
        // Refresh is stopped first, on success and on failure alike.
        mView.stopRefresh();
        boolean isNoData = true;
        // Only code 1 with total > 0 shows data. For example, code 1 with total 0 still shows the
        // empty state.
        if (bean.getCode() == 1 && bean.getData().getTotal() > 0) {
            isNoData = false;
            mView.setData(bean.getData());
        }
        mView.setNoData(isNoData);

    }

    @Override
    public void onLoadFailure(String error) {
        mView.stopRefresh();
        mView.setNoData(true);
    }

    @Override
    public void onRequestSuccess(String did, int position, int type) {
        // Shows the did string returned by the model as the toast text.
        ToastUtil.showShort(mContext, did);
        mView.onUserRelativeChanged(position, type);
    }

    @Override
    public void onRequestFailure(String error) {
        ToastUtil.showLong(mContext, error);
    }

    @Override
    public void getComments(String id, int current) {
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        // The type is always "1" here, matching the "type" that comment() sends.
        params.put("type", "1");
        params.put("current", String.valueOf(current));
        params.put("size", String.valueOf(SIZE));
        mModel.requestCommentList(params, this);
    }

    @Override
    public void request(String id, int type) {
        mView.showLoading();
        mModel.request(id, type, this);
    }

    @Override
    public void comment(String msg, String id, String replyId) {
        mView.showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("articleId", id);
        params.put("text", msg);
        // "-100" means the comment is on the article itself, and it is sent as articleCommentPid
        // "-1". Any other id is sent as the parent comment id.
        if (!TextUtils.equals(replyId, "-100")) {
            params.put("articleCommentPid", replyId);
        } else {
            params.put("articleCommentPid", "-1");
        }
        params.put("type", "1");
        mModel.comment(params, this);
    }

    @Override
    public void onRequestSuccess(String id, int type) {
        // Pairs with showLoading in request(id, type).
        mView.hideLoading();
        mView.onUserRelativeChanged(id, type);
    }

    @Override
    public void onCommentSuccess(String message) {
        mView.hideLoading();
        // The view is told first so it can reload the comments, and then the message is shown.
        mView.onCommentDone();
        ToastUtil.showLong(mContext, message);
    }

    @Override
    public void onCommentFailure(String message) {
        mView.hideLoading();
        ToastUtil.showLong(mContext, message);
    }

    @Override
    public void onGetCommentSuccess(CommentBean.DataBean dataBean) {
        mView.setComments(dataBean);
    }

    @Override
    public void onGetCommentsFailure(String msg) {
        ToastUtil.showShort(mContext, msg);
        // Lets the comment list stop its load-more indicator after a failed page.
        mView.hideLoad();
    }

    @Override
    public void delete(String articleId) {
        mView.showLoading();
        mModel.delete(articleId, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
                mView.hideLoading();
                // The server message is shown whatever the code, but onDeleted runs only when the
                // code is 1.
                ToastUtil.showLong(mContext, result.getMsg());
                if (result.getCode() == 1) {
                    mView.onDeleted();
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.hideLoading();
                Log.e("msg", msg);
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    @Override
    public void getCourseType() {
        mModel.getCourseType(new HttpCallback<TechTitleBean>() {
            @Override
            public void onSuccess(TechTitleBean bean) {
                // hideLoading runs here although getCourseType never called showLoading.
                mView.hideLoading();
                // Titles are passed on only for code 1 with a non-null record list; otherwise
                // nothing reaches the view.
                if (bean.getCode() == 1 && bean.getData().getRecords() != null) {
                    mView.onGetTechTitles(bean.getData().getRecords());
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.hideLoading();
                ToastUtil.showShort(mContext, msg);
            }
        });
    }

    @Override
    public void block(String targetId) {
        mView.showLoading();
        mModel.block(targetId, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean result) {
                mView.hideLoading();
                ToastUtil.showLong(mContext, result.getMsg());
                // As with delete, a non-1 code only shows the message and leaves the view as it
                // is.
                if (result.getCode() == 1) {
                    mView.onBlockSuccess();
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.hideLoading();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }
}
