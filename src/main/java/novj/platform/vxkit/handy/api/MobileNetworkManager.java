/*
 * Handles mobile networking on a device, all as request type 35 through Api.getInstance(). It
 * reads and writes mobile data settings, checks whether a mobile module exists, and reads and
 * writes APN settings. The middle command byte groups the calls: 1 for mobile data, 2 for the
 * module check and 3 for APN. The last byte is 5 for reads and 4 for writes. Three calls forward
 * the parsed bean unchanged. The module check reduces its MobileModule to a Boolean with
 * MobileModuleConverter. setMobileNetwork alone gives the caller's listener to baseRequest
 * directly.
 */
package novj.platform.vxkit.handy.api;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.MobileData;
import novj.platform.vxkit.common.bean.MobileModule;
import novj.platform.vxkit.common.bean.apn.APNDataBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.api.converter.MobileModuleConverter;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

public class MobileNetworkManager {
    /**
     * 设置移动网络
     *
     * @param listener
     * @return
     */
    public IRequestAsync setMobileNetwork(String ip, MobileData mi,
                                          final OnResultListenerN listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 1, (byte) 4);
        // The MobileData goes out as the body, and how the reply reaches the listener is left to
        // Api's shorter baseRequest form.
        return Api.getInstance().baseRequest(0, ip, (short) 35, command, mi, listener);
    }

    /**
     * 获取移动网络
     * @param listener
     * @return
     */
    public IRequestAsync getMobileNetwork(String ip,
                                          final OnResultListenerN<MobileData,ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 1, (byte) 5);
        // No body is sent. The reply is parsed with MobileData.class and passed to onSuccess as
        // is, and failures pass their ErrorDetail on untouched.
        return Api.getInstance().baseRequest(0, ip, (short) 35, command, null, new ObjectResultListener<MobileData>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<MobileData> result) {
                listener.onSuccess(iRequestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync, errorDetail);
            }
        }, MobileData.class);
    }

    /**
     * 是否存在移动模块
     * @param listener
     * @return
     */
    public IRequestAsync isMobileExisted(String ip,
                                         final OnResultListenerN<Boolean,ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 2, (byte) 5);
        // The caller's listener expects a Boolean, so the MobileModule parsed from the reply goes
        // through MobileModuleConverter and only the converter's result is reported.
        return Api.getInstance().baseRequest(0, ip, (short) 35, command, null, new ObjectResultListener<MobileModule>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<MobileModule> result) {
                listener.onSuccess(iRequestAsync, new MobileModuleConverter().convert(result.bodyObject));
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync, errorDetail);
            }
        }, MobileModule.class);
    }


    /**
     * 获取移动网络APN设置
     *
     * @param listener
     * @return
     */
    public IRequestAsync getMobileNetworkAPNSettings(String ip, final OnResultListenerN<APNDataBean,ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 3, (byte) 5);
        // Middle byte 3 marks the APN pair, and the parsed APNDataBean goes to onSuccess
        // unchanged.
        return Api.getInstance().baseRequest(0, ip, (short) 35, command, null, new ObjectResultListener<APNDataBean>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<APNDataBean> result) {
                listener.onSuccess(iRequestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync, errorDetail);
            }
        }, APNDataBean.class);
    }


    /**
     * 设置移动网络APN
     *
     * @param apnDataBean
     * @param listener
     * @return
     */
    public IRequestAsync setMobileNetworkAPNSettings(String ip,APNDataBean apnDataBean, final OnResultListenerN<MobileData,ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 3, (byte) 4);
        // The APNDataBean is sent as the body, but the reply is parsed as MobileData, which
        // matches the listener's declared result type and is forwarded without conversion.
        return Api.getInstance().baseRequest(0, ip, (short) 35, command, apnDataBean, new ObjectResultListener<MobileData>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<MobileData> result) {
                listener.onSuccess(iRequestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync, errorDetail);
            }
        }, MobileData.class);
    }

}
