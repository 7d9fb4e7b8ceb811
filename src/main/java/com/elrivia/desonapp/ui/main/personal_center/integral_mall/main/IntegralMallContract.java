/*
 * Defines the three roles of the points-mall feature. View receives results, Model performs the
 * network requests, and Presenter connects them. Results travel from Model to Presenter through
 * HttpCallback, then on to View.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall.main;

import com.elrivia.desonapp.bean.IntegralAccountBean;
import com.elrivia.desonapp.bean.IntegralBillBean;
import com.elrivia.desonapp.bean.IntegralGoodsBean;
import com.elrivia.desonapp.bean.IntegralRuleBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.mvp.BaseModel;
import com.elrivia.desonapp.mvp.BasePresenter;
import com.elrivia.desonapp.mvp.BaseView;
import com.elrivia.desonapp.net.volley.HttpCallback;

import java.util.Map;

public interface IntegralMallContract {

    interface View extends BaseView {
        /**
         * Callbacks are default no-ops, so each screen using this contract overrides only the
         * results it shows.
         */
        default void onGetGoodsList(IntegralGoodsBean.DataBean data) {
        }

        default void onGetAccount(IntegralAccountBean.DataBean data) {

        }

        default void onVipExchanged() {
        }

        default void onGoodsExchanged() {
        }

        default void getGetRule(IntegralRuleBean.DataBean data) {

        }

        default void onGetBillList(IntegralBillBean bean) {

        }

        /**
         * Loading display is the one part every View must implement, because the exchange calls
         * show and hide it.
         */
        void hideLoading();

        void showLoading();

        default void finishLoadMore() {

        }
    }


    interface Model extends BaseModel {
        void requestGoodsList(int page, int pageSize, HttpCallback<IntegralGoodsBean> callback);

        void getIntegralAccount(HttpCallback<IntegralAccountBean> callback);

        void getIntegralRule(HttpCallback<IntegralRuleBean> callback);

        void exchangeVip(HttpCallback<ResultBean> callback);

        void getBillList(Map<String, String> params, HttpCallback<IntegralBillBean> callback);

        void exchangeGoods(Map<String, String> params, HttpCallback<ResultBean> callback);

        /**
         * There is no matching Presenter method. IntegralMallPresenter exposes this request
         * through a static method instead.
         */
        void getIntegralPerDay(HttpCallback<ResultBean> callback);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

        /**
         * These abstract methods have package-private access, so only presenters in this package
         * can implement them.
         */
        abstract void getGoodsList(int page, int pageSize);

        abstract void getIntegralAccount();

        abstract void getIntegralRule();

        abstract void exchangeVip();

        abstract void getBillList(Map<String, String> params);

        abstract void exchangeGoods(Map<String, String> params);
    }
}
