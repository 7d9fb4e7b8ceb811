/*
 * Sends reboot commands to a screen through the shared Api singleton with group (short) 22 and 1
 * as the first baseRequest argument. reboot sends a full RebootTaskBean for an immediate reboot
 * with command bytes 1 and 4. rebootSwipeUserData uses bytes 3 and 4 and a bean that holds only
 * the reason.
 */
package novj.platform.vxkit.handy.api;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.SourceBean;
import novj.platform.vxkit.common.bean.task.RebootTaskBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.svolley.Request.IRequestAsync;

public class SettingAdvancedFeatureManager {

	/**
	 * Reboot screen
	 * 
	 * @param screenSN
	 *            screen SN
	 * @param reason
	 *            reason
	 * @param listener
	 *            callback
	 */
	public IRequestAsync reboot(String screenSN, String reason,
			OnResultListenerN listener) {
		int commandId = CommandUtil.jointArgument((short) 0,
				(byte) 1,
				(byte) 4);
		int timeout = 1;

		RebootTaskBean rebootTaskBean = new RebootTaskBean();
		// The bean is tagged "REBOOT" and carries a SourceBean(1, 1) and the caller's reason. It
		// also asks for "IMMEDIATELY" as its execution type.
		SourceBean source = new SourceBean(1,
				1);
		rebootTaskBean.setType("REBOOT");
		rebootTaskBean.setSource(source);
		rebootTaskBean.setReason(reason);
		rebootTaskBean.setExecutionType("IMMEDIATELY");
		return Api.getInstance().baseRequest(timeout, screenSN,
				(short) 22, commandId, rebootTaskBean,
				listener);

	}
	
	/**
	 * Reboot SwipeUser screen
	 *
	 * @param screenSN
	 *            screen SN
	 * @param reason
	 *            reason
	 * @param listener
	 *            callback
	 */
	public IRequestAsync rebootSwipeUserData(String screenSN, String reason,
			OnResultListenerN listener) {

		int timeout = 1;
		int commandId = CommandUtil.jointArgument((short) 0, (byte) 3, (byte) 4);

		// Unlike reboot, this leaves type, source and execution type unset; only the reason is
		// sent.
		RebootTaskBean rebootTaskBean = new RebootTaskBean();
		rebootTaskBean.setReason(reason);
		return Api.getInstance().baseRequest(timeout, screenSN,
				(short) 22, commandId, rebootTaskBean,
				listener);
	}

}
