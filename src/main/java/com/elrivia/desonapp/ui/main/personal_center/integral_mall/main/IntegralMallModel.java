/*
 * Implements the points-mall Model by sending each request through HttpHelper and passing the
 * caller's HttpCallback through unchanged. Goods, account, rule and daily-points requests use GET.
 * The VIP exchange uses a form POST, and the bill list and goods exchange send their params as a
 * JSON POST.
 */
package com.elrivia.desonapp.ui.main.personal_center.integral_mall.main;

import com.elrivia.desonapp.bean.IntegralAccountBean;
import com.elrivia.desonapp.bean.IntegralBillBean;
import com.elrivia.desonapp.bean.IntegralGoodsBean;
import com.elrivia.desonapp.bean.IntegralRuleBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.constants.Constants;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class IntegralMallModel implements IntegralMallContract.Model {

    @Override
    public void requestGoodsList(int page, int pageSize, HttpCallback<IntegralGoodsBean> callback) {
        Map<String, String> params = new HashMap<>();
        // Page and size go as query params named current and size. This matches getCurrent in the
        // response that the activity reads back.
        params.put("current", String.valueOf(page));
        params.put("size", String.valueOf(pageSize));
        HttpHelper.obtain().get("http://203.0.113.10:8083/shop-app/api/v1/goods/getMallInformation", params, callback);
    }

    @Override
    public void getIntegralAccount(HttpCallback<IntegralAccountBean> callback) {
        HttpHelper.obtain().get("http://203.0.113.10:8083/shop-app/api/v1/user/accountBill/afterMoney", null, callback);
    }

    @Override
    public void getIntegralRule(HttpCallback<IntegralRuleBean> callback) {
        HttpHelper.obtain().get("http://203.0.113.10:8083/shop-app/api/v1/goods/getPointsRedemptionRule", null, callback);
    }

    @Override
    public void exchangeVip(HttpCallback<ResultBean> callback) {
        // The VIP exchange sends no fields, only an empty map.
        Map<String, String> resultBeanMap = new HashMap<>();
        HttpHelper.obtain().post("http://203.0.113.10:8083/shop-app/api/v1/order/payVip", resultBeanMap, callback);

    }

    @Override
    public void getBillList(Map<String, String> params, HttpCallback<IntegralBillBean> callback) {
        // The caller's map is forwarded unchanged, so its keys must be the ones the endpoint
        // expects.
        HttpHelper.obtain().postJSON("http://203.0.113.10:8083/shop-app/api/v1/user/accountBill/pointsDetails", params, callback);
    }

    @Override
    public void exchangeGoods(Map<String, String> params, HttpCallback<ResultBean> callback) {
        HttpHelper.obtain().postJSON("http://203.0.113.10:8083/shop-app/api/v1/order/generateOrders", params, callback);
    }

    @Override
    public void getIntegralPerDay(HttpCallback<ResultBean> callback) {
        // This is the one request here whose endpoint comes from Constants.
        HttpHelper.obtain().get(Constants.GET_INTEGRAL_PER_DAY, null, callback);
    }
}
