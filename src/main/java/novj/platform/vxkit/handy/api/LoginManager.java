/*
 * Logs in to a device by sending a LoginBean built from the caller's details, and turns the
 * LoginResultBean reply into either success or a readable error. Validation is checked before
 * login state. A reply failing isValidition becomes a wrong-password error. A valid reply that is
 * not logged in becomes an "other user" error with their names appended. Only a valid, logged-in
 * reply reaches onSuccess.
 */
package novj.platform.vxkit.handy.api;

import java.util.List;

import novj.platform.vxkit.common.bean.login.LoginBean;
import novj.platform.vxkit.common.bean.login.LoginResultBean;
import novj.platform.vxkit.common.bean.programinfo.Source;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

/**
 *
 * 登录管理
 */

public class LoginManager {
    /**
     * 登录
     * @param username
     * @param password
     * @param androidDevice
     * @param clientType
     * @param listener
     */
    public IRequestAsync login(String username, String password, String androidDevice, int clientType, Source source
            , final OnResultListenerN<LoginResultBean,ErrorDetail> listener) {
        // The username string is also used as baseRequest's address argument. clientType goes in
        // as the first argument, where the other managers pass 0, and both the type and the
        // command are 0.
        String ip=username;
        LoginBean loginBean=new LoginBean(username,password,androidDevice,clientType,source);

        return Api.getInstance().baseRequest(clientType,ip, (short) 0, 0, loginBean, new ObjectResultListener<LoginResultBean>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<LoginResultBean> result) {
                // If the listener or the body is null, the reply is dropped and no callback runs.
                if(listener!=null && result.bodyObject!=null) {
                    if (!result.bodyObject.isValidition()) {
                        listener.onError(iRequestAsync,new ErrorDetail(1, "Password is wrong"));
                        return;
                    }
                    if (result.bodyObject.isLogined()) {
                        listener.onSuccess(iRequestAsync, result.bodyObject);
                    } else {
                        List<String> names=result.bodyObject.getLoginedUsernames();
                        // The suffix is built from getLoginedUsernames. For ["a","b"] the loop
                        // gives " : a, b", making "Other user is login : a, b". A null or empty
                        // list leaves the suffix empty.
                        String nameStr="";
                        if(names!=null && names.size()>0){
                            nameStr=" : ";
                            for(int i=0;i<names.size();i++) {
                                nameStr+=names.get(i);
                                if(i!=names.size()-1)
                                nameStr+=", ";
                            }
                        }
                        listener.onError(iRequestAsync,new ErrorDetail(1, "Other user is login"+nameStr));
                    }
                }
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync,errorDetail);
            }
        },LoginResultBean.class);
    }
}
