/*
 * Declares the MVP contract for the tech post list. The View receives loading, refresh, data and
 * relation-change callbacks. The Presenter asks for a page or a search. The Model does the work
 * and answers through the Presenter's two listener interfaces, each of which has one success
 * method and one failure method that carries a message.
 */
package com.elrivia.desonapp.ui.main.after_sale.tech;

import com.elrivia.desonapp.bean.DfansListBean;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.mvp.BaseView;

public interface TechContract {
    interface View extends BaseView {
        void stopRefresh();

        void hideLoading();

        void showLoading();

        void setData(DfansListBean.DataBean dataBean);

        void onUserRelativeChanged(int relative, int id);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
        public abstract void getData(int page);

        public abstract void request(String searchContent, int page, int size);


        public interface OnRequestListener {
            void onRequestSuccess(String searchContent, int page, int size);

            void onRequestFailure(String msg);
        }

        public interface OnDataLoadListener {
            void onLoadData(DfansListBean bean);

            void onLoadFailure(String msg);
        }
    }


    interface Model extends BaseModel {

        /**
         * Here size comes before page, while request takes page before size, so callers must match
         * each signature's order.
         */
        void getData(int size, int page, Presenter.OnDataLoadListener dataLoadListener);

        void request(String searchContent, int page, int size, Presenter.OnRequestListener requestListener);
    }
}
