/*
 * Defines the posts feature's contract between view, model and presenter. It holds integer codes
 * for interaction kinds, View callbacks that are mostly empty defaults so each screen overrides
 * only what it uses, Model network operations that report through listeners or HttpCallback, and
 * the abstract Presenter with the listener interfaces the model answers through.
 */
package com.elrivia.desonapp.ui.main.dfans;

import com.trello.rxlifecycle3.components.support.RxFragmentActivity;
import com.elrivia.desonapp.bean.CommentBean;
import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.bean.TechTitleBean;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.mvp.BaseView;
import com.elrivia.desonapp.net.volley.HttpCallback;

import java.util.List;
import java.util.Map;

public interface DfansContract {
  // 动态关注状态
  int FOLLOW = 1;
  // 互动状态【关注、收藏和点赞】 启用 禁用 解锁【撤关】切换
  int ENABLE = 1;
  /**
   * ENABLE and DISABLE are the on and off values of an interaction state.
   */
  int DISABLE = 0;

  /**
   *  用户关系 for the interaction of the dynamic【1.关注  2.收藏 3.点赞 etc.】
   */
  // 2.收藏
  int COLLECTION = 2;
  // 3.点赞
  int LIKE = 3;

  /**
   * Sentinel parent id meaning no parent comment. CommentDialogActivity2 compares against it with
   * TextUtils.equals.
   */
  String NO_ARTICLE_COMMENT_ID = "-100";

  /**
   * Only showLoading and hideLoading have no default, so every implementer must supply those two.
   */
  interface View extends BaseView {
    default void stopRefresh() {

    }

    void showLoading();

    void hideLoading();

    default void hidePopLoading() {

    }

    default void setData(DfansListBean.DataBean data) {

    }

    /**
     * the interaction with the dynamic changed, so the shown interaction count can be refreshed.
     *
     * @param position
     */
    default void onUserRelativeChanged(int type, int position) {

    }

    default void onCommentDone() {

    }

    default void setComments(CommentBean.DataBean commentBeans) {

    }

    default void hideLoad() {

    }

    default void onDeleted() {

    }

    default void setNoData(boolean isNoData) {

    }

    /**
     * when add or block the user relative, we need to notify the activity of the user relative between login user and other.
     */
    default void onUserRelativeChanged(String commentId, int type) {

    }

    default void onBlockSuccess() {

    }

    default void onUpload(int progress, boolean success) {

    }

    default void changeUrl(String url) {

    }

    default void onGetTechTitles(List<TechTitleBean.DataBean.RecordsBean> beans) {

    }
  }

  interface Model extends BaseModel {
    /**
     * current is the 1-based page number and size is the page size.
     */
    void getData(int type, int current, int size, Presenter.OnDataLoadListener listener);

    void getCourseType(HttpCallback<TechTitleBean> httpCallback);

    /**
     * The params map carries the request fields, and results arrive through the listener.
     */
    void requestCommentList(Map<String, String> params,
                            Presenter.OnGetCommentsListener onGetCommentsListener);

    void comment(Map<String, String> params, Presenter.OnCommentListener listener);

    void block(String blockUserId, HttpCallback<ResultBean> httpCallback);

    /**
     * The overload with a position lets the reply say which list row to update, while the other
     * one is for callers without a row.
     */
    void request(String articleId, int type, int position, Presenter.OnRequestListener listener);

    void request(String articleId, int type,
                 Presenter.OnRequestListener openOrCloseMessageListener);

    void delete(String id, HttpCallback<ResultBean> httpCallback);

    void publish(Map<String, String> params, HttpCallback<ResultBean> statusBeanHttpCallback);

    void uploadImages(List<String> images, boolean isVideo, RxFragmentActivity rxFragmentActivity,
                      Presenter.OnUploadListener listener);
  }

  abstract class Presenter extends BasePresenter<Model, View> {
    /**
     * current is the page number that DFansListFragment asks for.
     */
    public abstract void getData(int type, int current);

    public abstract void getCourseType();

    public abstract void getComments(String articleId, int current);

    /**
     * articleIdComment is a parent comment id, or NO_ARTICLE_COMMENT_ID for a top-level comment.
     */
    public abstract void comment(String commentText, String articleId, String articleIdComment);

    public interface OnCommentListener {
      void onCommentSuccess(String s);

      void onCommentFailure(String message);
    }

    public abstract void request(String articleId, int type, int position);

    public abstract void request(String id, int type);

    public abstract void block(String blockUserId);

    public abstract void delete(String id);

    public interface OnRequestListener {
      /**
       * The two success callbacks mirror the two request overloads, with and without a position.
       */
      void onRequestSuccess(String id, int type, int position);

      void onRequestSuccess(String id, int type);

      void onRequestFailure(String msg);
    }

    public interface OnUploadListener {
      void onFinish(String id);

      void onError(String s);

      void changeUrl(String path);

      /**
       * 上传文件的进度
       *
       * @param progress   上传进度
       * @param localPaths 上传的id
       */
      void onProgressUpdate(int progress, String localPaths);
    }

    public interface OnDataLoadListener {
      void onLoadData(DfansListBean data);

      void onLoadFailure(String msg);
    }

    /**
     * Package-private and abstract, so a concrete Presenter must be declared in this package to
     * implement it.
     */
    abstract void upload(List<String> paths, Map<String, String> paramsMap,
                         RxFragmentActivity mContext, boolean isVideo);


    /**
     * Listener through which a page of comments, or a failure message, is returned.
     */
    public interface OnGetCommentsListener {
      void onGetCommentSuccess(CommentBean.DataBean dataBean);

      void onGetCommentsFailure(String msg);
    }
  }
}
