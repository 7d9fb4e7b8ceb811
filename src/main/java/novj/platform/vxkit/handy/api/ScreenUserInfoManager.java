/*
 * Writes and reads the user information stored on a screen, addressed by serial number, through
 * the shared Api singleton using group (short) 21. The setter sends a ScreenUserInfo body with
 * command bytes 0 and 1 and passes the listener straight through. The getter sends no body, uses
 * bytes 0 and 5, and forwards either the parsed ScreenUserInfo or the error to the caller's
 * listener.
 */
package novj.platform.vxkit.handy.api;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.ScreenUserInfo;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

public class ScreenUserInfoManager {

	/**
	 * update screen user information.
	 * 
	 * @param screenSN
	 *            screen SN
	 * @param screenUserInfo
	 *            user information
	 * @param listener
	 *            the call result callback
	 */
	public IRequestAsync setScreenUserInfo(final String screenSN,
			ScreenUserInfo screenUserInfo, final OnResultListenerN listener) {
		int command = CommandUtil.jointArgument(
				(short) 0,
				(byte) 0,
				(byte) 1);
		return Api.getInstance().baseRequest(
				0, screenSN,
				(short) 21, command, screenUserInfo,
				listener);
	}

	/**
	 * get screen user information.
	 * 
	 * @param screenSN
	 *            screen SN
	 * @param listener
	 *            the call result callback
	 */
	public IRequestAsync getScreenUserInfo(final String screenSN,
			final OnResultListenerN<ScreenUserInfo, ErrorDetail> listener) {
		int command = CommandUtil.jointArgument(
				(short) 0,
				(byte) 0,
				(byte) 5);

		// A null body makes this a read. The parsed object, possibly null, goes to onSuccess
		// unchanged, and errors keep their request handle.
		return Api.getInstance().baseRequest(
				0, screenSN,
				(short) 21, command, null,
				new ObjectResultListener<ScreenUserInfo>() {

					@Override
					public void onResult(IRequestAsync request, ObjectRequestResult<ScreenUserInfo> result) {
						listener.onSuccess(request, result.bodyObject);
					}
				}, new Api.RequestErrorListener<ErrorDetail>() {

					@Override
					public void onResult(IRequestAsync request, ErrorDetail error) {
						listener.onError(request, error);
					}
				}, ScreenUserInfo.class);

	}

}
