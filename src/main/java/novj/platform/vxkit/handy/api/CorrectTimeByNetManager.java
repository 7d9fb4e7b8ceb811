/*
 * Fetches and stores network time-sync settings on a device, both as request type 50 through
 * Api.getInstance(). The getter parses the reply straight into a CorrectTimeBean and passes it on
 * unchanged. The setter sends the caller's bean as the body and gives the caller's listener to
 * baseRequest directly.
 */
package novj.platform.vxkit.handy.api;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.correcttime.CorrectTimeBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

/**
 *
 * 网络校时管理
 */

public class CorrectTimeByNetManager {

    /**
     * 获取网络校时配置信息
     *
     * @param listener
     * @return
     */
    public IRequestAsync getNetTimeConfigInfo(String ip, final OnResultListenerN<CorrectTimeBean, ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 0, (byte) 5);
        // No body is sent, and the reply is parsed with the class literal CorrectTimeBean.class,
        // which is enough because this bean has no type argument to keep. Failures reach the
        // caller as the unchanged ErrorDetail.
        return Api.getInstance().baseRequest(0, ip, (short) 50, command, null, new ObjectResultListener<CorrectTimeBean>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<CorrectTimeBean> result) {
                listener.onSuccess(iRequestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync, errorDetail);
            }
        }, CorrectTimeBean.class);
    }

    /**
     * 设置网络校时配置信息
     *
     * @param ip
     * @param deviceTimeBean
     * @param listener
     * @return
     */
    public IRequestAsync setNetTimeConfigInfo(String ip, CorrectTimeBean deviceTimeBean, final OnResultListenerN listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 0, (byte) 4);
        // deviceTimeBean goes out as the request body. The caller's listener is passed as is, so
        // Api's shorter baseRequest form decides what it receives.
        return Api.getInstance().baseRequest(0, ip, (short) 50, command, deviceTimeBean, listener);
    }


}
