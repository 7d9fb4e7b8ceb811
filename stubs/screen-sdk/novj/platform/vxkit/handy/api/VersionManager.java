// Stands in for the screen SDK's missing VersionManager: firmware and package versions under Contract.WHAT_VERSION.
package novj.platform.vxkit.handy.api;

import java.util.List;

import com.google.gson.reflect.TypeToken;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Contract;
import novj.platform.vxkit.common.bean.FirmwareInfo;
import novj.platform.vxkit.common.bean.version.SoftwareBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;

public class VersionManager {
    public IRequestAsync getFirmwareInfos(String sn, OnResultListenerN<FirmwareInfo, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_VERSION, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_GET), null, listener, FirmwareInfo.class);
    }

    public IRequestAsync getInstalledPackageVersions(String sn, String[] names, OnResultListenerN<List<SoftwareBean.SoftwareResult>, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_VERSION, CommandUtil.jointArgument((short) 0, (byte) 1, Contract.ACTION_GET), names, listener,
                new TypeToken<List<SoftwareBean.SoftwareResult>>() {}.getType());
    }
}
