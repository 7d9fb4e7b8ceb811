/*
 * Reads a function card's power state, and reads or writes its manual power setting, all as
 * request type 66 through Api.getInstance(). The middle command byte differs by item: 4 for the
 * state read and 1 for the manual-power pair. The last byte is 5 for both reads and 4 for the
 * write. Reads parse the reply into their bean with a class literal and forward it unchanged. The
 * write hands the caller's listener straight to baseRequest.
 */
package novj.platform.vxkit.handy.api;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.FunctionCardPowerBean;
import novj.platform.vxkit.common.bean.FunctionCardPowerStateBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

/**
 *
 * 手持 功能卡供电管理
 */

public class FunctionCardPowerManager {


    /**
     * 获取功能卡供电信息
     *
     * @param listener
     * @return
     */
    public IRequestAsync getFunctionCardPowerState(String ip,
                                                   final OnResultListenerN<FunctionCardPowerStateBean,ErrorDetail> listener) {
        // Middle byte 4 here, against 1 in the two manual-power calls, keeps this read apart from
        // getFunctionCardManualPower, which shares the same type and last byte.
        int command = CommandUtil.jointArgument((short) 0, (byte) 4, (byte) 5);
        return Api.getInstance().baseRequest(0, ip, (short) 66, command, null, new ObjectResultListener<FunctionCardPowerStateBean>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<FunctionCardPowerStateBean> result) {
                listener.onSuccess(iRequestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync, errorDetail);
            }
        }, FunctionCardPowerStateBean.class);
    }

    /**
     * 获取功能卡手动供电信息
     *
     * @param listener
     * @return
     */
    public IRequestAsync getFunctionCardManualPower(String ip,
                                                    final OnResultListenerN<FunctionCardPowerBean,ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 1, (byte) 5);
        // This call shares type 66 and middle byte 1 with setFunctionCardPower and differs from it
        // only in the last byte, 5 instead of 4.
        return Api.getInstance().baseRequest(0, ip, (short) 66, command, null, new ObjectResultListener<FunctionCardPowerBean>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<FunctionCardPowerBean> result) {
                listener.onSuccess(iRequestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync, errorDetail);
            }
        }, FunctionCardPowerBean.class);
    }

    /**
     * 设置功能卡手动供电信息
     *
     * @param functionCardPowerBean
     * @param listener
     * @return
     */
    public IRequestAsync setFunctionCardPower(String ip, FunctionCardPowerBean functionCardPowerBean,
                                              final OnResultListenerN<Integer,ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 1, (byte) 4);
        // The bean goes out as the request body. The listener is typed for an Integer result, but
        // that value is produced by Api's handling of the reply, not by this method.
        return Api.getInstance().baseRequest(0, ip, (short) 66, command, functionCardPowerBean, listener);
    }



}
