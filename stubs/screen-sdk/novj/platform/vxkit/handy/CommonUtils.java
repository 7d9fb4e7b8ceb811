// Stands in for the screen SDK's missing CommonUtils: the session manager of each login type and the
// transfer manager of each account and login type.
package novj.platform.vxkit.handy;

import java.util.HashMap;
import java.util.Map;

import novj.platform.vxkit.common.SessionManager;
import novj.platform.vxkit.handy.net.transfer.TransferUtil;

public class CommonUtils {
    private static final Map<Integer, SessionManager<String>> SESSIONS = new HashMap<>();
    private static final Map<String, TransferUtil> TRANSFERS = new HashMap<>();

    public static synchronized SessionManager<String> getSessionManager(int loginType) {
        return SESSIONS.computeIfAbsent(loginType, t -> new SessionManager<>());
    }

    public static synchronized TransferUtil getTransferManager(String account, int loginType) {
        return TRANSFERS.computeIfAbsent(account + "#" + loginType, k -> new TransferUtil(account));
    }
}
