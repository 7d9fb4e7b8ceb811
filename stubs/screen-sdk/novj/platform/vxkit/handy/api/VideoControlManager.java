// Stands in for the screen SDK's missing VideoControlManager: video control (type 0) and EDID (type 1)
// under Contract.WHAT_VIDEO_CONTROL.
package novj.platform.vxkit.handy.api;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Contract;
import novj.platform.vxkit.common.bean.VideoControlInfo;
import novj.platform.vxkit.common.bean.edid.EdidInfo;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;

public class VideoControlManager {

    public IRequestAsync getVideoControlInfo(String sn, OnResultListenerN<VideoControlInfo, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_VIDEO_CONTROL, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_GET), null, listener, VideoControlInfo.class);
    }

    public IRequestAsync setVideoControlInfo(String sn, VideoControlInfo info, OnResultListenerN listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_VIDEO_CONTROL, CommandUtil.jointArgument((short) 0, (byte) 0, Contract.ACTION_SET), info, listener);
    }

    public IRequestAsync getEdidInfo(String sn, OnResultListenerN<EdidInfo, ErrorDetail> listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_VIDEO_CONTROL, CommandUtil.jointArgument((short) 0, (byte) 1, Contract.ACTION_GET), null, listener, EdidInfo.class);
    }

    public IRequestAsync setEdidInfo(String sn, EdidInfo info, OnResultListenerN listener) {
        return Api.getInstance().baseRequest(0, sn, Contract.WHAT_VIDEO_CONTROL, CommandUtil.jointArgument((short) 0, (byte) 1, Contract.ACTION_SET), info, listener);
    }
}
