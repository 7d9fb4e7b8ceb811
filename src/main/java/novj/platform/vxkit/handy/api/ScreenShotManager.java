/*
 * Asks a screen for a screenshot at a given size and format, then either reports the resulting
 * path as a string or downloads the picture into a local file. Both public entry points funnel
 * into the private getScreenshot. That method validates download arguments, sends the request with
 * group (short) 23 and, on success, turns the returned PathBean into a URL with PathBeanConverter.
 * The download path hands that URL to this manager's FileTransferUtil, so progress and errors go
 * to an OnFileTransferListener rather than the request listener.
 */
package novj.platform.vxkit.handy.api;

import java.io.File;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.PathBean;
import novj.platform.vxkit.common.bean.screenshot.ScreenShotBean;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.api.converter.PathBeanConverter;
import novj.platform.vxkit.handy.net.Api;
import novj.platform.vxkit.handy.net.transfer.FileTransferUtil;
import novj.platform.vxkit.handy.net.transfer.OnFileTransferListener;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;
import novj.publ.util.StringUtil;

public class ScreenShotManager {

	/**
	 * Created once per manager and reused for every download that this instance starts.
	 */
	private FileTransferUtil fileTransferUtil;

	public class PictureType {
		public static final int PICTURE_PNG = 0;
		public static final int PICTURE_JPG = 1;
	}

	public ScreenShotManager() {
		fileTransferUtil = new FileTransferUtil();
	}

	private IRequestAsync getScreenshot(final String sn, int width, int height,
			int type, final boolean needDownload,
			final String downLoadDirectoryPath, final String pictureName,
			final OnFileTransferListener listener,
			final OnResultListenerN<String, ErrorDetail> requestListener) {
		// Only the download path is checked up front. A failed check reports through
		// listener.onError and returns null, so no request is sent and the caller gets no handle.
		if (needDownload) {
			if (StringUtil.isEmpty(downLoadDirectoryPath)
					|| StringUtil.isEmpty(pictureName)) {
				listener.onError(new ErrorDetail(3,
						"downLoadDirectoryPath and pictureName can not be null"));
				return null;
			}
			if (type != PictureType.PICTURE_PNG && type != PictureType.PICTURE_JPG) {
				listener.onError(new ErrorDetail(3,
						"pictureType is invalid"));
				return null;
			}
			File file = new File(downLoadDirectoryPath);
			// A missing path, or one that exists as a plain file, is passed to File.mkdir, which
			// creates only the last path element. For example, if the parent directory is missing,
			// mkdir fails and the call ends with the invalid-path error.
			if ((!file.exists() || !file.isDirectory()) && !file.mkdir()) {
				listener.onError(new ErrorDetail(3,
						"downLoadDirectoryPath is invalid"));
				return null;
			}
		}

		ScreenShotBean screenShotBean = new ScreenShotBean();
		screenShotBean.setWidth(width);
		screenShotBean.setHeight(height);
		String temp;
		// Without a download, an unknown type is not rejected; it falls to the default branch and
		// is requested as PNG.
		switch (type) {
		case PictureType.PICTURE_PNG:
			temp = "PNG";
			break;
		case PictureType.PICTURE_JPG:
			temp = "JPG";
			break;
		default:
			temp = "PNG";
			break;
		}
		screenShotBean.setType(temp);
		int commandCode = CommandUtil
				.jointArgument(
						(short) 0,
						(byte) 0,
						(byte) 5);
		// A final copy is needed because the anonymous listener below reads the format after this
		// method has returned.
		final String finalTempForDownLoad = temp;
		return Api.getInstance().baseRequest(
				0, sn,
				(short) 23, commandCode,
				screenShotBean, new ObjectResultListener<PathBean>() {
					@Override
					public void onResult(IRequestAsync request, ObjectRequestResult<PathBean> result) {
						String url = new PathBeanConverter()
								.convert(result.bodyObject);
						// Only one branch runs. Without a download the URL goes to
						// requestListener; with a download the transfer starts, and
						// requestListener is null on that path.
						if (!needDownload && requestListener != null) {
							requestListener.onSuccess(request, url);
						}
						if (needDownload) {
							// The file name is built from the directory, the separator,
							// pictureName and the lower-cased format. For example, "shots", "a"
							// and JPG give shots/a.jpg with a "/" separator.
							File downLoadFile = new File(
									downLoadDirectoryPath + File.separator + pictureName
											+ "." + finalTempForDownLoad.toLowerCase());
							fileTransferUtil.downLoad(sn,
									0,
									23,
									listener, false, url, downLoadFile, null);
						}
					}
				}, new Api.RequestErrorListener<ErrorDetail>() {
					@Override
					public void onResult(IRequestAsync request, ErrorDetail error) {
						// Both listeners are null-checked here because each public method leaves
						// one of them null.
						if (listener != null) {
							listener.onError(error);
						}
						if (requestListener != null) {
							requestListener.onError(request, error);
						}
					}
				}, PathBean.class);
	}

	public IRequestAsync downLoadScreenshot(final String sn, int width,
			int height, int pictureType, String downLoadDirectoryPath,
			String pictureName, final OnFileTransferListener listener) {
		// Download form: the request listener is null, and all outcomes reach the transfer
		// listener.
		return getScreenshot(sn, width, height, pictureType, true,
				downLoadDirectoryPath, pictureName, listener, null);

	}

	public IRequestAsync getScreenshotPath(final String sn, int width,
			int height, int pictureType,
			final OnResultListenerN<String, ErrorDetail> listener) {
		// Path-only form: the directory, name and transfer listener are null, so the download
		// checks are skipped.
		return getScreenshot(sn, width, height, pictureType, false, null, null,
				null, listener);

	}

}
