/*
 * Sends the relation screen's network requests through the shared HttpHelper. Each method hands
 * the caller's callback straight through, so reply parsing and delivery are left to that helper.
 */
package com.elrivia.desonapp.ui.main.personal_center.relation.mvp;

import com.elrivia.desonapp.bean.RelationBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;

import java.util.HashMap;
import java.util.Map;

public class RelationModel implements RelationContract.Model {

    @Override
    public void requestRelationList(Map<String, String> params, HttpCallback<RelationBean> httpCallback) {
        HttpHelper.obtain()
                .get("http://203.0.113.10:8083/example-app/api/v1/user/userRelation/obtainingUserInformation", params, httpCallback);

    }

    /**
     * Sent as a POST, with the map the presenter prepared holding only userId.
     */
    @Override
    public void follow(Map<String, String> params, HttpCallback<ResultBean> httpCallback) {
        HttpHelper.obtain()
                .post("http://203.0.113.10:8083/example-app/api/v1/user/userRelation/followUsers", params, httpCallback);
    }

    @Override
    public void getBlackList(Map<String, String> params, HttpCallback<RelationBean> httpCallback) {
        HttpHelper.obtain().get("http://203.0.113.10:8083/example-app/api/v1/block/block/list", params, httpCallback);
    }

    /**
     * Builds its own map holding only userId, unlike the other methods, which take a map prepared
     * by the presenter; the request is sent as a GET.
     */
    @Override
    public void blockOrNot(String userId, HttpCallback<ResultBean> httpCallback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId",userId);
        HttpHelper.obtain().get("http://203.0.113.10:8083/example-app/api/v1/block/block/add", params, httpCallback);

    }
}
