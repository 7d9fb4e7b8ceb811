/*
 * Reads and saves a device's Ethernet settings as an EthernetBean, both as request type 34 via
 * Api.getInstance(). The getter parses the reply into the bean and forwards it unchanged. The
 * setter sends the caller's bean as the body and lets baseRequest report through the caller's
 * listener directly.
 */
package novj.platform.vxkit.handy.api;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.EthernetBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

/**
 * 以太网信息管理
 */
public class EthernetManager {

    /**
     * 获取IP地址
     */
    public IRequestAsync getEthernetInfo(String ip, final OnResultListenerN<EthernetBean,ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 0, (byte) 5);
        // Only the last command byte separates this read (5) from setEthernetInfo (4). The error
        // callback passes the ErrorDetail through untouched.
        return Api.getInstance().baseRequest(0, ip, (short) 34, command, null, new ObjectResultListener<EthernetBean>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<EthernetBean> result) {
                listener.onSuccess(iRequestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync, errorDetail);
            }
        }, EthernetBean.class);
    }


    /**
     * 保存ip地址
     */
    public IRequestAsync setEthernetInfo(String ip,EthernetBean ethernetBean, final OnResultListenerN listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 0, (byte) 4);
        // ethernetBean is serialised as the body, and no reply conversion happens here.
        return Api.getInstance().baseRequest(0, ip, (short) 34, command, ethernetBean, listener);
    }
}
