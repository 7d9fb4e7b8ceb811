/*
 * Defines the view, model and presenter roles for a user relation list screen. The presenter takes
 * paging values and user ids from the screen and builds request parameters. It passes them to the
 * model's HTTP calls and reports each outcome back through the view callbacks. Every view method
 * defaults to doing nothing, so a screen overrides only the callbacks it needs.
 */
package com.elrivia.desonapp.ui.main.personal_center.relation.mvp;

import com.elrivia.desonapp.bean.RelationBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.mvp.BaseView;
import com.elrivia.desonapp.net.volley.HttpCallback;

import java.util.Map;

public interface RelationContract {
    interface View extends BaseView {
        default void showLoading() {
        }

        default void hideLoading() {
        }

        /**
         * Receives the parsed data for both the relation list request and the block list request.
         */
        default void setData(RelationBean.DataBean dataBean) {
        }

        default void onUpdateTitleNum(int attentionNum, int fansNum) {

        }

        default void onFollowedChanged(int position) {

        }

        default void onLoadFailed() {
        }

        /**
         * 屏蔽或取消屏蔽
         */
        default void onBlockChanged(int position) {

        }

    }

    interface Model extends BaseModel {
        void requestRelationList(Map<String, String> params, HttpCallback<RelationBean> httpCallback);

        void follow(Map<String, String> params, HttpCallback<ResultBean> httpCallback);

        void getBlackList(Map<String, String> params, HttpCallback<RelationBean> httpCallback);

        void blockOrNot(String userId, HttpCallback<ResultBean> httpCallback);

    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * type is sent to the server unchanged as the type parameter.
         */
        abstract void getRelationList(int type, int startIndex, int pageSize);

        abstract void follow(String relationUserId, int position);

        abstract void getBlackList(int startIndex, int pageSize);

        abstract void blockOrNot(String userId, int position);

    }
}
