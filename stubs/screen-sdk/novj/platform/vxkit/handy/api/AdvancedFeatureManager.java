// Stands in for the screen SDK's missing AdvancedFeatureManager: media clearing, conditional reboot and
// synchronous play under Contract.WHAT_SYS_ADVANCED.
package novj.platform.vxkit.handy.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Contract;
import novj.platform.vxkit.common.bean.task.BaseTaskItemBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;

public class AdvancedFeatureManager {
    private static IRequestAsync send(String sn, int type, byte action, Object body, OnResultListenerN listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_SYS_ADVANCED, CommandUtil.jointArgument((short) 0, (byte) type, action), body, listener);
    }

    public IRequestAsync clearAllMedia(String sn, OnResultListenerN listener) {
        return send(sn, 2, Contract.ACTION_DELETE, Contract.DELETE_USER_ADDED, listener);
    }

    public IRequestAsync clearOtherMedia(String sn, OnResultListenerN listener) {
        return send(sn, 2, Contract.ACTION_DELETE, Contract.DELETE_BY_NAMES, listener);
    }

    public IRequestAsync reboot(String sn, String taskName, List<BaseTaskItemBean.ConditionsBean> conditions, boolean enable, OnResultListenerN listener) {
        Map<String, Object> task = new HashMap<>();
        task.put("name", taskName);
        task.put("type", Contract.ACTION_REBOOT);
        task.put("executionType", Contract.ACTION_BY_CONDITIONS);
        task.put("conditions", conditions);
        task.put("enable", enable);
        return send(sn, 1, Contract.ACTION_SET, task, listener);
    }

    public IRequestAsync setSyncPlay(String sn, boolean enabled, OnResultListenerN listener) {
        return send(sn, 4, Contract.ACTION_SET, enabled, listener);
    }

    public IRequestAsync getSyncPlay(String sn, OnResultListenerN<Boolean, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_SYS_ADVANCED, CommandUtil.jointArgument((short) 0, (byte) 4, Contract.ACTION_GET), null, listener, Boolean.class);
    }
}
