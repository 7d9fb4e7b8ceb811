/*
 * Reads and writes a colour temperature value on a device at the given address, sending both
 * requests as type 25 through the instance from Api.getInstance(). The setter wraps the int in a
 * ColorTempertureBean and hands the caller's listener straight to baseRequest. The getter supplies
 * its own success and error callbacks, runs the parsed bean through ColorTempConverter and
 * forwards the converted result.
 */
package novj.platform.vxkit.handy.api;

import com.google.gson.reflect.TypeToken;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.ColorTempertureBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.api.converter.ColorTempConverter;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

public class ColorTemperatureManager {


    public IRequestAsync setColorTemperature(String ip, final int colorTemperature, final OnResultListenerN listener) {
        ColorTempertureBean<Integer> tempertureBean=new ColorTempertureBean<>();
        tempertureBean.setColorTemperature(colorTemperature);
        // This command differs from the getter's only in its last byte, 4 here and 5 there.
        int command = CommandUtil.jointArgument((short) 0, (byte) 0, (byte) 4);
        return Api.getInstance().baseRequest(0, ip, (short) 25, command, tempertureBean,listener);
    }


    public IRequestAsync getColorTemperature(String ip, final OnResultListenerN listener){
        int command = CommandUtil.jointArgument((short) 0, (byte) 0, (byte) 5);
        // The anonymous TypeToken subclass passed last keeps the Integer type argument, which a
        // plain class literal would lose, so the reply parses as ColorTempertureBean<Integer>.
        return Api.getInstance().baseRequest(0, ip, (short) 25, command, null, new ObjectResultListener<ColorTempertureBean<Integer>>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ObjectRequestResult<ColorTempertureBean<Integer>> result) {
                // The caller receives whatever ColorTempConverter returns for the parsed bean, not
                // the bean itself.
                listener.onSuccess(iRequestAsync,new ColorTempConverter().convert(result.bodyObject));
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync iRequestAsync, ErrorDetail errorDetail) {
                listener.onError(iRequestAsync,errorDetail);
            }
        },new TypeToken<ColorTempertureBean<Integer>>(){}.getType());
    }

}
