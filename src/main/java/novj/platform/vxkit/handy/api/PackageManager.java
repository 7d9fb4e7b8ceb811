/*
 * Sends package queries and actions for a device to module 4 through the Api singleton. The two
 * queries decode a response and pass it, or the error, to the caller's listener. The uninstall and
 * force-stop actions send the package name as the body and hand the listener straight to the
 * shorter baseRequest overload.
 */
package novj.platform.vxkit.handy.api;

import java.util.List;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.pm.InstalledAppInfo;
import novj.platform.vxkit.common.bean.pm.PackageInfo;
import novj.platform.vxkit.common.bean.pm.PackageName;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

public class PackageManager {

    //获取所有已安装应用程序信息
    public IRequestAsync getAllInstalledPackageInfos(String deviceId, final OnResultListenerN<List<PackageInfo>, ErrorDetail> listener) {
        // The middle argument is 1 for installed packages and 6 for running ones below; both
        // queries end in 5.
        int command = CommandUtil.jointArgument((short) 0, (byte) 1, (byte) 5);
        // The decoded body is passed on unchanged together with the request handle, and errors are
        // passed on the same way.
        return Api.getInstance().baseRequest(0, deviceId, (short) 4, command, null, new ObjectResultListener<List<PackageInfo>>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ObjectRequestResult<List<PackageInfo>> result) {
                listener.onSuccess(requestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ErrorDetail error) {
                listener.onError(requestAsync, error);
            }
        }, InstalledAppInfo.class);
    }

    //获取所有程序进程信息
    public IRequestAsync getAllRunningPackageInfos(String deviceId, final OnResultListenerN<List<PackageInfo>, ErrorDetail> listener) {
        int command = CommandUtil.jointArgument((short) 0, (byte) 6, (byte) 5);
        return Api.getInstance().baseRequest(0, deviceId, (short) 4, command, null, new ObjectResultListener<List<PackageInfo>>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ObjectRequestResult<List<PackageInfo>> result) {
                listener.onSuccess(requestAsync, result.bodyObject);
            }
        }, new Api.RequestErrorListener<ErrorDetail>() {
            @Override
            public void onResult(IRequestAsync requestAsync, ErrorDetail error) {
                listener.onError(requestAsync, error);
            }
        }, InstalledAppInfo.class);
    }

    // 卸载 apk
    public IRequestAsync uninstallPackage(String deviceId, String packageName, OnResultListenerN listener) {
        // The name is wrapped in a PackageName bean to form the request body.
        PackageName pn = new PackageName(packageName);
        int command = CommandUtil.jointArgument((short) 0, (byte) 4, (byte) 4);
        // The first argument is 1 here, where the queries use 0. The command ends in 4 rather than
        // the queries' 5.
        return Api.getInstance().baseRequest(1, deviceId, (short) 4, command, pn, listener);
    }

    // 强制停止apk
    public IRequestAsync forceStopPackage(String deviceId, String packageName, OnResultListenerN listener) {
        PackageName pn = new PackageName(packageName);
        // Same as uninstallPackage except for middle argument 5.
        int command = CommandUtil.jointArgument((short) 0, (byte) 5, (byte) 4);
        return Api.getInstance().baseRequest(1, deviceId, (short) 4, command, pn, listener);
    }

}
