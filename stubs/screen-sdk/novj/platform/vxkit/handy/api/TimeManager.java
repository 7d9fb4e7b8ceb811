// Stands in for the screen SDK's missing TimeManager: time and zone under Contract.WHAT_TIME_ZONE.
package novj.platform.vxkit.handy.api;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Contract;
import novj.platform.vxkit.common.bean.TimeZoneParam;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;

public class TimeManager {
    public IRequestAsync calibrateTime(String sn, TimeZoneParam param, OnResultListenerN<TimeZoneParam, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_TIME_ZONE, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_SET), param, listener, TimeZoneParam.class);
    }

    public IRequestAsync getCurrentTimeAndZone(String sn, OnResultListenerN<TimeZoneParam, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_TIME_ZONE, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_GET), null, listener, TimeZoneParam.class);
    }
}
