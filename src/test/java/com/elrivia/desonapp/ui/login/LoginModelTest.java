package com.elrivia.desonapp.ui.login;

import static com.elrivia.desonapp.testing.Accounts.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.elrivia.desonapp.bean.LoginBean;
import com.elrivia.desonapp.bean.UserInfoBean;
import com.elrivia.desonapp.net.volley.HttpCallback;
import com.elrivia.desonapp.net.volley.HttpHelper;
import com.elrivia.desonapp.testing.Accounts;
import com.elrivia.desonapp.utils.EasySP;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 6: a session made through the app's own RegisterModel, LoginModel and HttpHelper opens a call that needs the token. */
@RunWith(RobolectricTestRunner.class)
public class LoginModelTest {

    @Test
    public void loginThroughLoginModelGivesATokenThatProtectedCallsAccept() throws Exception {
        String mobile = Accounts.register("pass-i6");
        LoginBean bean = Accounts.login(mobile, "pass-i6");
        assertEquals(1, (int) bean.getCode());
        assertFalse(bean.getData().getToken().isEmpty());
        EasySP.init(RuntimeEnvironment.getApplication()).putString("SP_KEYS__token", bean.getData().getToken());

        AtomicReference<UserInfoBean> me = new AtomicReference<>();
        HttpHelper.obtain().get("http://203.0.113.10:8083/deson-app/api/v1/user/personalCenter", null, new HttpCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean result) {
                me.set(result);
            }

            @Override
            public void onFailed(String error) {
                throw new AssertionError(error);
            }
        });
        await(() -> me.get() != null);
        assertEquals(1, (int) me.get().getCode());
        assertEquals(mobile, me.get().getData().getMobile());
    }
}
