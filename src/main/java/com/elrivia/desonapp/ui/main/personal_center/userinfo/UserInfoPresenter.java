/*
 * Presenter that asks the model to remove the account and turns the reply into user feedback. It
 * uses the model, view and context fields inherited from its base class.
 */
package com.elrivia.desonapp.ui.main.personal_center.userinfo;

import com.elrivia.desonapp.bean.ResultBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.utils.ToastUtil;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    @Override
    public void removeAccount() {
        mModel.removeAccount(new HttpCallback<ResultBean>() {
            @Override
            public void onSuccess(ResultBean data) {
                // The server message is shown whatever the result code.
                ToastUtil.showLong(mContext,data.getMsg());
                // Only code 1 notifies the view. Any other code just leaves the message toast on
                // screen.
                if(data.getCode()==1){
                    mView.onAccountRemove();
                }
            }

            @Override
            public void onFailed(String error) {
                // A network or request failure only shows its error text; the view is not told.
                ToastUtil.showLong(mContext,error);
            }
        });
    }

    @Override
    public void getCaptcha(String mobile) {

    }
}
