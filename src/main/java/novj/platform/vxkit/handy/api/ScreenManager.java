/*
 * Reads and writes a device's screen attributes through Api requests that share one command value
 * and differ only in the operate argument. The setter wraps one attribute in a
 * ScreenAttributeInfos list; the getter has the body parsed as ScreenAttributeInfos and passes its
 * first attribute on. Both return the request handle.
 */
package novj.platform.vxkit.handy.api;

import java.util.ArrayList;
import java.util.List;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.screenattr.ScreenAttribute;
import novj.platform.vxkit.common.bean.screenattr.ScreenAttributeInfos;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

public class ScreenManager {
    /**
     * 设置屏幕属性
     *
     * @param attribute     屏幕属性
     */
    public IRequestAsync setScreenAttribute(String sn, ScreenAttribute attribute, OnResultListenerN iResultListener) {
        // The payload is always a one-element list, even though the body type can hold several
        // attributes.
        List<ScreenAttribute> attributeList = new ArrayList<>();
        attributeList.add(attribute);
        ScreenAttributeInfos attributeInfos = new ScreenAttributeInfos(attributeList);
        int operate = CommandUtil.jointArgument((short) 0,
                (byte) 1, (byte) 4);
        // The caller's listener is handed to baseRequest as is, with no unwrapping here.
        return Api.getInstance().baseRequest(0, sn, (short) 27,
                operate, attributeInfos, iResultListener);
    }

    /**
     *  获取屏幕属性
     *
     * @param listener 结果监听
     *                   onSuccess 结果 ScreenAttribute
     */
    public IRequestAsync getScreenAttribute(String sn, final OnResultListenerN<ScreenAttribute, ErrorDetail> listener) {
        int operate = CommandUtil.jointArgument((short) 0,
                (byte) 1, (byte) 5);
        // This overload takes separate success and error listeners and names the class the
        // response body is parsed into.
        return Api.getInstance().baseRequest(0, sn, (short) 27,
                operate, null,
                new ObjectResultListener<ScreenAttributeInfos>() {

                    // A missing body is reported as onSuccess with a null attribute, not as an
                    // error.
                    @Override
                    public void onResult(IRequestAsync request,
                                         ObjectRequestResult<ScreenAttributeInfos> result) {
                        // The body holds a list, as the set request sends; its one attribute is
                        // passed on.
                        listener.onSuccess(request, result.bodyObject == null ? null : result.bodyObject.getAttributes().get(0));

                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync request, ErrorDetail error) {
                        // Errors reach the caller unchanged, together with the request handle.
                        listener.onError(request, error);
                    }
                }, ScreenAttributeInfos.class);
    }
}
