// Stands in for the screen SDK's missing WifiManager: Wi-Fi state (type 0), scan (type 1) and networks
// (type 2) under Contract.WHAT_WIFI.
package novj.platform.vxkit.handy.api;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.reflect.TypeToken;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Contract;
import novj.platform.vxkit.common.bean.monitor.StateBean;
import novj.platform.vxkit.common.bean.wifi.WifiListBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;

public class WifiManager {

    public IRequestAsync getWifiEnabled(String sn, OnResultListenerN<StateBean<Integer>, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_WIFI, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_GET), null, listener, new TypeToken<StateBean<Integer>>() {}.getType());
    }

    public IRequestAsync setWifiEnabled(String sn, boolean enabled, OnResultListenerN<Integer, ErrorDetail> listener) {
        StateBean<Integer> state = new StateBean<>();
        state.setState(enabled ? 1 : 0);
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_WIFI, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_SET), state, listener);
    }

    public IRequestAsync getScanResult(String sn, OnResultListenerN<WifiListBean, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_WIFI, CommandUtil.jointArgument((short) 0, (byte) 1, Contract.ACTION_GET), null, listener, WifiListBean.class);
    }

    public IRequestAsync connectWifiNetwork(String sn, String ssid, String password, OnResultListenerN<Integer, ErrorDetail> listener) {
        Map<String, String> network = new HashMap<>();
        network.put("ssid", ssid);
        network.put("password", password);
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_WIFI, CommandUtil.jointArgument((short) 0, (byte) 2, Contract.ACTION_OPEN), network, listener);
    }

    public IRequestAsync disconnectWifiNetwork(String sn, String ssid, OnResultListenerN<Integer, ErrorDetail> listener) {
        Map<String, String> network = new HashMap<>();
        network.put("ssid", ssid);
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_WIFI, CommandUtil.jointArgument((short) 0, (byte) 2, Contract.ACTION_CLOSE), network, listener);
    }
}
