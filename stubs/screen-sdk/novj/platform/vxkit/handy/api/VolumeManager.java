// Stands in for the screen SDK's missing VolumeManager: volume (type 0, a ratio) and its timing policy
// (type 1) under Contract.WHAT_VOLUME.
package novj.platform.vxkit.handy.api;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Contract;
import novj.platform.vxkit.common.bean.RatioBean;
import novj.platform.vxkit.common.bean.Volume;
import novj.platform.vxkit.common.bean.task.VolumeTaskBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;

public class VolumeManager {

    public IRequestAsync getVolume(String sn, OnResultListenerN<Volume, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_VOLUME, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_GET), null, listener, Volume.class);
    }

    public IRequestAsync setVolume(String sn, float volume, OnResultListenerN<Integer, ErrorDetail> listener) {
        RatioBean<Float> ratio = new RatioBean<>();
        ratio.setRatio(volume);
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_VOLUME, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_SET), ratio, listener);
    }

    public IRequestAsync getTimingVolumePolicy(String sn, OnResultListenerN<VolumeTaskBean, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_VOLUME, CommandUtil.jointArgument((short) 0, (byte) 1, Contract.ACTION_GET), null, listener, VolumeTaskBean.class);
    }

    public IRequestAsync setTimingVolumePolicy(String sn, VolumeTaskBean policy, OnResultListenerN listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_VOLUME, CommandUtil.jointArgument((short) 0, (byte) 1, Contract.ACTION_SET), policy, listener);
    }
}
