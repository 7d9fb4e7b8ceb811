/*
 * Declares the view, model and presenter roles used by the personal center screens. A Presenter
 * calls Model methods with HttpCallbacks and turns their replies into View calls. onFollowed and
 * onGetUnreadNum have empty defaults, so views that ignore follows or unread counts don't have to
 * implement them.
 */
package com.elrivia.desonapp.ui.main.personal_center;

import com.elrivia.desonapp.bean.BaseResult;
import com.elrivia.desonapp.bean.MomentListBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.bean.UserInfoBean;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.mvp.BaseView;
import com.elrivia.desonapp.net.volley.HttpCallback;

import java.util.Map;

public interface PersonalContract {
    interface View extends BaseView {
        void updateUserInfo(UserInfoBean bean);

        /**
         * type is the moment list kind (1 to 3 in PersonalPresenter). isAppend says whether the
         * data extends the shown list or replaces it.
         */
        void setMoments(MomentListBean.DataBean bean, int type, boolean isAppend);

        void showLoading();

        void hideLoading();

        void hideRefresh();

        /**
         * page is the pager index of the list whose refresh should stop; PersonalPresenter passes
         * type minus one.
         */
        void stopRefresh(int page);

        default void onFollowed() {
        }

        default void onGetUnreadNum(int num) {
        }
    }

    interface Model extends BaseModel {
        void getUserInfo(HttpCallback<UserInfoBean> callback);

        void getUserInfoById(String userId, HttpCallback<UserInfoBean> callback);

        void getMessageNum(HttpCallback<BaseResult> callback);

        /**
         * userId null asks for the current user's own moments.
         */
        void getMoments(String userId, Map<String, String> params, HttpCallback<MomentListBean> callback);

        void follow(String userId, HttpCallback<ResultBean> callback);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getUserInfo();

        public abstract void getMessageNum();

        /**
         * Maps a pager index to the moment type used in requests.
         */
        public abstract int getTypeByPage(int page);

        public abstract void refreshMoments(int type);

        public abstract void loadMoreMoments(int type);

        public abstract void getUserInfoById(String userId);

        public abstract void loadMomentsById(String userId, int type);

        public abstract void refreshMomentsById(String userId, int type);

        public abstract void follow(String userId);
    }
}
