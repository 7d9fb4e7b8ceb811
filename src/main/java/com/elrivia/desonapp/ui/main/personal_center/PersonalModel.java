/*
 * Sends the personal center requests as HttpHelper GET calls against one fixed base URL. Each
 * HttpCallback is passed straight through, so replies go directly to the caller. getMoments picks
 * its endpoint by whether a user id is given, and follow is handled by RelationModel with the id
 * under the userId key.
 */
package com.elrivia.desonapp.ui.main.personal_center;

import com.elrivia.desonapp.bean.BaseResult;
import com.elrivia.desonapp.bean.MomentListBean;
import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.bean.UserInfoBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.ui.main.personal_center.relation.mvp.RelationModel;

import java.util.HashMap;
import java.util.Map;

public class PersonalModel implements PersonalContract.Model {
    /**
     * Every endpoint path below is appended to this base.
     */
    private static final String URL = "http://203.0.113.10:8083/example-app/api/v1/";

    @Override
    public void getUserInfo(HttpCallback<UserInfoBean> callback) {
        HttpHelper.obtain().get(URL + "user/personalCenter", null, callback);
    }

    @Override
    public void getUserInfoById(String userId, HttpCallback<UserInfoBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        HttpHelper.obtain().get(URL + "user/getFollowMessage", params, callback);
    }

    @Override
    public void getMessageNum(HttpCallback<BaseResult> callback) {
        HttpHelper.obtain().get(URL + "message/unreadCount", null, callback);
    }

    @Override
    public void getMoments(String userId, Map<String, String> params, HttpCallback<MomentListBean> callback) {
        // For the own-moments endpoint, params go out unchanged. For another user, userId is
        // written into the caller's map, so that map must be mutable.
        if (userId == null) {
            HttpHelper.obtain().get(URL + "dynamic/viewYourOwnActivity", params, callback);
        } else {
            params.put("userId", userId);
            HttpHelper.obtain().get(URL + "dynamic/getFollowMessages", params, callback);
        }
    }

    @Override
    public void follow(String userId, HttpCallback<ResultBean> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("userId", userId);
        // The follow request goes through RelationModel rather than an endpoint of this class.
        new RelationModel().follow(params, callback);
    }
}
