/*
 * Reads an ambient brightness figure from a device with one request of type 26 through
 * Api.getInstance(). It reduces the parsed ValueBean<Integer> to a plain value with
 * ValueBean2IntegerConverter before handing it to the caller.
 */
package novj.platform.vxkit.handy.api;

import com.google.gson.reflect.TypeToken;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.ValueBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.api.converter.ValueBean2IntegerConverter;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

public class EnvironmentBrightnessManager {

    /**
     * 获取环境亮度
     */
    public IRequestAsync getEnvironmentBrightness(String ip, final OnResultListenerN listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 0, (byte) 5);
        // The TypeToken passed last keeps ValueBean's Integer argument for parsing. On failure,
        // the ErrorDetail from the request layer reaches the caller unchanged. The listener is
        // called without a null check, so it must be non-null.
        return Api.getInstance().baseRequest(0, ip, (short) 26, command, null, new ObjectResultListener<ValueBean<Integer>>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<ValueBean<Integer>> result) {
                listener.onSuccess(iRequestAsync, new ValueBean2IntegerConverter().convert(result.bodyObject));
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync, errorDetail);
            }
        }, new TypeToken<ValueBean<Integer>>(){}.getType());
    }

}
