/*
 * Sends screen power requests to a device, identified by its serial number, through the shared Api
 * singleton. It covers a mode, an on/off state and a policy, each with a setter and a getter.
 * Every call uses group (short) 31 with a command built by CommandUtil.jointArgument from a short
 * 0 and two bytes. In each pair the setter's last byte is 4 and the getter's is 5, and the middle
 * byte (3 for mode, 1 for state, 2 for policy) picks the topic. Setters hand the caller's listener
 * straight to baseRequest, while getters adapt its success and error callbacks. No state is kept
 * between calls.
 */
package novj.platform.vxkit.handy.api;

import com.google.gson.reflect.TypeToken;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.AdjustModeInfo;
import novj.platform.vxkit.common.bean.SourceBean;
import novj.platform.vxkit.common.bean.monitor.StateBean;
import novj.platform.vxkit.common.bean.task.ScreenTaskBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

public class ScreenPowerManager{

    /**
     * screen power mode adjust
     *
     * @param screenSN      screen SN
     * @param mode          new mode
     * @param listener      callback
     */
    public IRequestAsync setPowerMode(String screenSN, String mode, final OnResultListenerN listener) {
        // The mode request carries a source built with SourceBean(1, 1), while setPowerState sets
        // type 0 and platform 4 on its source instead.
        SourceBean sourceBean = new SourceBean(1, 1);

        // The tag is the same "SCREENPOWER" string that setPowerState writes into its StateBean.
        // The mode string is passed through unchanged and unchecked.
        AdjustModeInfo info = new AdjustModeInfo("SCREENPOWER", sourceBean, mode);

        int command = CommandUtil.jointArgument((short) 0,
                (byte) 3, (byte) 4);
        // The AdjustModeInfo is the request body, and the listener is handed over without being
        // wrapped or converted.
        return Api.getInstance().baseRequest(0, screenSN, (short) 31, command, info,
                listener);
    }

    /**
     * get current screen power mode
     *
     * @param screenSN screen SN
     * @param listener callback with current mode
     */
    public IRequestAsync getPowerMode(String screenSN, final OnResultListenerN<AdjustModeInfo, ErrorDetail> listener) {
        int commandLong = CommandUtil.jointArgument((short) 0,
                (byte) 3, (byte) 5);

        // A null body makes this a pure read. The anonymous listeners only forward, so
        // result.bodyObject reaches onSuccess exactly as parsed, null included, and errors reach
        // onError with the same request handle.
        return Api.getInstance().baseRequest(0, screenSN, (short) 31, commandLong,
                null, new ObjectResultListener<AdjustModeInfo>() {
                    @Override
                    public void onResult(IRequestAsync request, ObjectRequestResult<AdjustModeInfo> result) {
                        listener.onSuccess(request, result.bodyObject);
                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync request, ErrorDetail error) {
                        listener.onError(request, error);
                    }
                }, AdjustModeInfo.class);

    }

    /**
     * set screen power on/off
     *
     * @param screenSN screen SN
     * @param isOn     power on/off
     * @param listener callback
     */
    public IRequestAsync setPowerState(String screenSN, boolean isOn,
                                       final OnResultListenerN<Integer, ErrorDetail> listener) {
        // generate source
        SourceBean sourceBean = new SourceBean();
        // Type 0 and platform 4 are set through setters rather than the two-argument constructor
        // that setPowerMode uses.
        sourceBean.setType(0);
        sourceBean.setPlatform(4);

        StateBean stateBean = new StateBean();
        stateBean.setType("SCREENPOWER");
        stateBean.setSource(sourceBean);

        // true maps to "OPEN" and false to "CLOSE". No other state string is produced here.
        if (isOn) {
            stateBean.setState("OPEN");
        } else {
            stateBean.setState("CLOSE");
        }

        int command = CommandUtil.jointArgument((short) 0,
                (byte) 1, (byte) 4);
        return Api.getInstance().baseRequest(0, screenSN, (short) 31, command, stateBean,
                listener);
    }

    /**
     * get current screen power state
     *
     * @param screenSN screen SN
     * @param listener callback with current state
     */

    public IRequestAsync getPowerState(String screenSN, final OnResultListenerN<StateBean<String>, ErrorDetail> listener) {
        int commandLong = CommandUtil.jointArgument((short) 0,
                (byte) 1, (byte) 5);

        // StateBean is generic, so the parse type is passed as a Gson TypeToken for
        // StateBean<String>. A plain class literal would lose the String parameter through
        // erasure.
        return Api.getInstance().baseRequest(0, screenSN, (short) 31, commandLong,
                null, new ObjectResultListener<StateBean<String>>() {
                    @Override
                    public void onResult(IRequestAsync request, ObjectRequestResult<StateBean<String>> result) {
                        listener.onSuccess(request, result.bodyObject);
                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync request, ErrorDetail error) {
                        listener.onError(request, error);
                    }
                }, new TypeToken<StateBean<String>>() {
                }.getType());

    }

    /**
     * get screen power policy
     *
     * @param screenSN screen SN
     * @param listener callback with power policy
     */
    public IRequestAsync getPowerPolicy(String screenSN,
                                        final OnResultListenerN<ScreenTaskBean, ErrorDetail> listener) {
        int commandLong = CommandUtil.jointArgument((short) 0,
                (byte) 2, (byte) 5);
        // The policy comes back as a ScreenTaskBean, the same type setPowerPolicy sends, so a
        // fetched policy can be edited and passed back to the setter.
        return Api.getInstance().baseRequest(0, screenSN, (short) 31, commandLong,
                null, new ObjectResultListener<ScreenTaskBean>() {
                    @Override
                    public void onResult(IRequestAsync request, ObjectRequestResult<ScreenTaskBean> result) {
                        listener.onSuccess(request, result.bodyObject);
                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync request, ErrorDetail error) {
                        listener.onError(request, error);
                    }
                }, ScreenTaskBean.class);
    }

    /**
     * set screen power policy
     *
     * @param screenSN         screen SN
     * @param screenPolicyBean policy bean
     * @param listener         callback
     */
    public IRequestAsync setPowerPolicy(String screenSN, ScreenTaskBean screenPolicyBean,
                                        final OnResultListenerN listener) {
        int commandLong = CommandUtil.jointArgument((short) 0,
                (byte) 2, (byte) 4);
        // The caller's ScreenTaskBean is sent as the body without any checks, and a null bean is
        // handed to baseRequest as it is.
        return Api.getInstance().baseRequest(0, screenSN, (short) 31, commandLong,
                screenPolicyBean, listener);
    }

}
