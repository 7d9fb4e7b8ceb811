/*
 * Model that sends the account-cancellation request as a GET with no parameters.
 */
package com.elrivia.desonapp.ui.main.personal_center.userinfo;

import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;

public class UserInfoModel implements UserInfoContract.Model {
    @Override
    public void removeAccount(HttpCallback<ResultBean> callBack) {
        String url="http://203.0.113.10:8083/example-app/api/v1/user/userCancle";
        // The presenter's callback is passed through unchanged, so all result handling happens in
        // the presenter.
        HttpHelper.obtain().get(url,null,callBack);
    }

    @Override
    public void getCaptcha(String mobile, UserInfoContract.Presenter.OnDataChangedListener listener) {

    }

}
