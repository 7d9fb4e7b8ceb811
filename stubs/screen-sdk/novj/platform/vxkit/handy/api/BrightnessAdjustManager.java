// Stands in for the screen SDK's missing BrightnessAdjustManager: screen brightness (a ratio), its
// adjust mode and policy under Contract.WHAT_SCREEN_BRIGHTNESS; action 4 sets, 5 reads.
package novj.platform.vxkit.handy.api;

import com.google.gson.reflect.TypeToken;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Contract;
import novj.platform.vxkit.common.bean.AdjustModeInfo;
import novj.platform.vxkit.common.bean.BrightnessAdjustBean;
import novj.platform.vxkit.common.bean.BrightnessAdjustPolicyEntity;
import novj.platform.vxkit.common.bean.RatioBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestBase;

public class BrightnessAdjustManager {
    private static final byte BRIGHTNESS = 0, MODE = 1, POLICY = 2;

    public IRequestBase setScreenBrightness(String sn, float brightness, OnResultListenerN listener) {
        RatioBean<Float> ratio = new RatioBean<>();
        ratio.setRatio(brightness);
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_SCREEN_BRIGHTNESS, CommandUtil.jointArgument((short) 0, BRIGHTNESS, Contract.ACTION_SET), ratio, listener);
    }

    public IRequestBase getScreenBrightness(String sn, OnResultListenerN<RatioBean<Float>, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_SCREEN_BRIGHTNESS, CommandUtil.jointArgument((short) 0, BRIGHTNESS, Contract.ACTION_GET), null, listener,
                new TypeToken<RatioBean<Float>>() {}.getType());
    }

    public IRequestBase setBrightnessAdjustMode(String sn, AdjustModeInfo info, OnResultListenerN listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_SCREEN_BRIGHTNESS, CommandUtil.jointArgument((short) 0, MODE, Contract.ACTION_SET), info, listener);
    }

    public IRequestBase getBrightnessAdjustMode(String sn, OnResultListenerN<AdjustModeInfo, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_SCREEN_BRIGHTNESS, CommandUtil.jointArgument((short) 0, MODE, Contract.ACTION_GET), null, listener, AdjustModeInfo.class);
    }

    public IRequestBase setBrightnessPolicy(String sn, BrightnessAdjustPolicyEntity policy, OnResultListenerN listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_SCREEN_BRIGHTNESS, CommandUtil.jointArgument((short) 0, POLICY, Contract.ACTION_SET), policy, listener);
    }

    public IRequestBase getBrightnessPolicy(String sn, OnResultListenerN<BrightnessAdjustBean, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_SCREEN_BRIGHTNESS, CommandUtil.jointArgument((short) 0, POLICY, Contract.ACTION_GET), null, listener, BrightnessAdjustBean.class);
    }
}
