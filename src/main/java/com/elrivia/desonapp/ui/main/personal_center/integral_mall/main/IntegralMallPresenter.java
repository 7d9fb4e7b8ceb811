/*
 * Runs each points-mall request through the Model and turns the result into View calls. Success
 * means a response code of 1, and any other code is dropped silently. Server messages and failures
 * are shown as toasts using mContext. mModel, mView and mContext come from BasePresenter and must
 * be set, as the activity does in initPresenter, before any request. The daily-points request is
 * static and builds its own Model, so it can run without any View attached.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall.main;

import android.content.Context;

import com.elrivia.desonapp.bean.IntegralAccountBean;
import com.elrivia.desonapp.bean.IntegralBillBean;
import com.elrivia.desonapp.bean.IntegralGoodsBean;
import com.elrivia.desonapp.bean.IntegralRuleBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.utils.ToastUtil;

import java.util.Map;

public class IntegralMallPresenter extends IntegralMallContract.Presenter {

    @Override
    public void getGoodsList(int page, int pageSize) {
        mModel.requestGoodsList(page, pageSize, new HttpCallback<IntegralGoodsBean>() {
            @Override
            public void onSuccess(IntegralGoodsBean bean) {
                // finishLoadMore is called before the code check, so the refresh and load-more
                // spinners stop even when the code is not 1.
                mView.finishLoadMore();
                if (bean.getCode() == 1) {
                    mView.onGetGoodsList(bean.getData());
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.finishLoadMore();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    @Override
    public void getIntegralAccount() {
        mModel.getIntegralAccount(new HttpCallback<IntegralAccountBean>() {
            @Override
            public void onSuccess(IntegralAccountBean bean) {
                // Network failures for the account and rule requests show nothing, and the screen
                // keeps its previous values.
                if (bean.getCode() == 1) {
                    mView.onGetAccount(bean.getData());
                }

            }

            @Override
            public void onFailed(String msg) {

            }

        });
    }

    @Override
    public void getIntegralRule() {
        mModel.getIntegralRule(new HttpCallback<IntegralRuleBean>() {
            @Override
            public void onSuccess(IntegralRuleBean bean) {
                if (bean.getCode() == 1) {
                    mView.getGetRule(bean.getData());
                }
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    public void exchangeVip() {
        // The loading dialog is hidden in both callbacks, so it never stays up after the response.
        mView.showLoading();
        mModel.exchangeVip(new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                // The server message is shown for any code. onVipExchanged fires only for code 1.
                ToastUtil.showLong(mContext, bean.getMsg());
                mView.hideLoading();
                if (bean.getCode() == 1) {
                    mView.onVipExchanged();
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.hideLoading();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    @Override
    public void getBillList(Map<String, String> params) {
        mModel.getBillList(params, new HttpCallback<IntegralBillBean>() {
            @Override
            public void onSuccess(IntegralBillBean bean) {
                // The whole bean is passed on without checking the code, leaving that check to the
                // View.
                mView.onGetBillList(bean);
            }

            @Override
            public void onFailed(String msg) {
                ToastUtil.showLong(mContext, msg);
            }

        });
    }

    @Override
    public void exchangeGoods(Map<String, String> params) {
        // Works like exchangeVip, but onGoodsExchanged is the success callback.
        mView.showLoading();
        mModel.exchangeGoods(params, new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                mView.hideLoading();
                ToastUtil.showLong(mContext, bean.getMsg());
                if (bean.getCode() == 1) {
                    mView.onGoodsExchanged();
                }
            }

            @Override
            public void onFailed(String msg) {
                mView.hideLoading();
                ToastUtil.showLong(mContext, msg);
            }
        });
    }

    /**
     * 每日登录积分（每天一次），到账时提示
     */
    public static void getIntegralPerDay(Context context) {
        // A new Model is created on each call because a static method has no mModel.
        new IntegralMallModel().getIntegralPerDay(new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean bean) {
                // Boolean.TRUE.equals treats a null or non-Boolean data value as false, so the
                // toast appears only when data is exactly true.
                if (bean.getCode() == 1 && Boolean.TRUE.equals(bean.getData())) {
                    ToastUtil.showShort(context, bean.getMsg());
                }
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }
}
