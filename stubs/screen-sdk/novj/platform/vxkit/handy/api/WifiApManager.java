// Stands in for the screen SDK's missing WifiApManager: the hotspot account (type 0) and its state (type 1)
// under Contract.WHAT_WIFI_AP.
package novj.platform.vxkit.handy.api;

import java.util.Collections;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Contract;
import novj.platform.vxkit.common.bean.APOpen;
import novj.platform.vxkit.common.bean.WifiApAccount;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;

public class WifiApManager {

    public IRequestAsync getAPNetwork(String sn, OnResultListenerN<WifiApAccount, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_WIFI_AP, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_GET), null, listener, WifiApAccount.class);
    }

    public IRequestAsync setAPNetwork(String sn, WifiApAccount account, OnResultListenerN<Integer, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_WIFI_AP, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_SET), account, listener);
    }

    public IRequestAsync getAPNetworkStatus(String sn, OnResultListenerN<APOpen, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_WIFI_AP, CommandUtil.jointArgument((short) 0, (byte) 1, Contract.ACTION_GET), null, listener, APOpen.class);
    }

    public IRequestAsync setAPNetworkStatus(String sn, boolean enabled, OnResultListenerN<Integer, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_WIFI_AP, CommandUtil.jointArgument((short) 0, (byte) 1, Contract.ACTION_SET), Collections.singletonMap("enable", enabled), listener);
    }
}
