/*
 * Holds process-wide setup for device sessions in a lazily created singleton: the main-thread
 * executor, per-account encode types, and per-account transfer connection info keyed by login
 * type. The connect methods first store the caller's callbacks in listener tables keyed by
 * account. They then point the SessionManager for that login type at the shared dispatchers and
 * start an asynchronous connect. When a session reports a connect, an error or a disconnect, the
 * dispatcher looks up the callback by the session's tag. Transfer clients can be created only
 * after one of the set...Transfer methods has stored connection info for that account and login
 * type.
 */
package novj.platform.vxkit.handy.api;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import novj.platform.vxkit.common.SessionManager;
import novj.platform.vxkit.common.SessionWrapper;
import novj.platform.vxkit.common.result.DefaultOnResultListener;
import novj.platform.vxkit.common.result.OnResultListener;
import novj.platform.vxkit.handy.CommonUtils;
import novj.platform.vxkit.handy.ConnectionInfo;
import novj.platform.vxkit.handy.LoginType;
import novj.platform.vxkit.handy.net.transfer.ITransfer;
import novj.platform.vxkit.handy.net.transfer.TransferUtil;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.os.ISystemClock;
import novj.publ.os.SystemClockProxy;
import novj.publ.util.StringUtil;

public class NovaTaurusApi {

    /**
     * The single shared instance; build and getInstance both create it lazily on their first call.
     */
    private static NovaTaurusApi instance;

    private ErrorListener mErrorListener;
    private ConnectListener mConnectedListener;
    private DisconnectedListener mDisconnectedListener;

    private Executor executor;

    private NovaTaurusApi() {

    }

    /**
     * Identical to getInstance; both return the same instance.
     */
    public static NovaTaurusApi build() {
        if (instance == null) {
            instance = new NovaTaurusApi();
        }
        return instance;
    }
    public static NovaTaurusApi getInstance() {
        if (instance == null) {
            instance = new NovaTaurusApi();
        }
        return instance;
    }

    /**
     * Registers the clock globally through SystemClockProxy, not on this instance.
     */
    public NovaTaurusApi setSystemClock(ISystemClock systemClock) {
        SystemClockProxy.register(systemClock);
        return this;
    }

    /**
     * connect reads this field directly and refuses to run while it is null.
     */
    public NovaTaurusApi setMainThreadExecutor(Executor executor) {
        this.executor = executor;
        return this;
    }

    /**
     * Encode type per account; a later call for the same account replaces the earlier value.
     */
    private Map<String, Byte> mEncodeTypMap = new HashMap<>();
    public NovaTaurusApi setEncodeType(String account, byte encodeType) {
        mEncodeTypMap.put(account, encodeType);
        return this;
    }
    public byte getEncodeType(String account) {
        // Accounts with no entry get 0.
        return mEncodeTypMap.get(account) == null ? (byte) 0 : mEncodeTypMap.get(account);
    }

    public Executor getExecutor() {
        // Falls back to a single-thread executor created on the first call. Once created, it also
        // satisfies connect's executor check.
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
        }
        return executor;
    }

    /**
     * Maps account to (login type to connection info), used by newTransferClient.
     */
    private Map<String, Map<Integer, ConnectionInfo>> transferConnectionMap = new HashMap<>();

    private void putInMap(String name, Map<String, Map<Integer, ConnectionInfo>> targetMap, int loginType, ConnectionInfo connectionInfo) {
        // Creates the inner map the first time an account is used. Otherwise, an existing entry
        // for the same login type is overwritten.
        Map<Integer, ConnectionInfo> info = targetMap.get(name);
        if (info == null) {
            Map<Integer, ConnectionInfo> newInfo = new HashMap<>();
            newInfo.put(loginType, connectionInfo);
            targetMap.put(name, newInfo);
        } else {
            info.put(loginType, connectionInfo);
        }
    }

    private void putTransfer(String name, int loginType, ConnectionInfo transferConnectionInfo) {
        putInMap(name, transferConnectionMap, loginType, transferConnectionInfo);
    }

    public NovaTaurusApi setTransferKey(String account, String key) {
        // The key is stored by TransferUtil, keyed by account.
        TransferUtil.putTransferKey(account, key);
        return this;
    }

    public NovaTaurusApi setBizLogicTransfer(String account, ConnectionInfo connectionInfo) {
        // Login type 0 is biz logic, 1 is sysset and 2 is diagnostic; the connect methods below
        // use the same numbers.
        putTransfer(account, 0, connectionInfo);
        return this;
    }

    public NovaTaurusApi setSyssetTransfer(String account, ConnectionInfo connectionInfo) {
        putTransfer(account, 1, connectionInfo);
        return this;
    }
    public NovaTaurusApi setDiagnosticTransfer(String account, ConnectionInfo connectionInfo) {
        putTransfer(account, 2, connectionInfo);
        return this;
    }

    public void connectBizLogic(String account, ConnectionInfo connectionInfo, DefaultOnResultListener connectListener, SessionManager.DisconnectedListener<String> disconnectedListener) {
        connect(account, 0, connectionInfo, connectListener, disconnectedListener);
    }

    public void connectSysset(String account, ConnectionInfo connectionInfo, DefaultOnResultListener connectListener, SessionManager.DisconnectedListener<String> disconnectedListener) {
        connect(account, 1, connectionInfo, connectListener, disconnectedListener);
    }
    public void connectDiagnostic(String account, ConnectionInfo connectionInfo, DefaultOnResultListener connectListener, SessionManager.DisconnectedListener<String> disconnectedListener) {
        connect(account, 2, connectionInfo, connectListener, disconnectedListener);
    }

    private void connect(String account, final int loginType, ConnectionInfo connectionInfo, final DefaultOnResultListener connectListener, SessionManager.DisconnectedListener<String> disconnectedListener) {
        // These checks run before anything is registered, so a rejected call leaves the listener
        // tables unchanged. Errors use code 3 and reach connectListener synchronously when one is
        // given.
        if (executor == null) {
            if (connectListener != null) {
                connectListener.onError(new ErrorDetail(3, "main thread executor is not initialized"));
            }
            return;
        }
        // A null connection info or an empty ipAddress is rejected with the same error code.
        if (connectionInfo == null || StringUtil.isEmpty(connectionInfo.ipAddress)) {
            if (connectListener != null) {
                connectListener.onError(new ErrorDetail(3, "connection info for login type " + loginType + "is invalid"));
            }
            return;
        }

        // One callback serves both connect success and errors. The tables are keyed by account
        // only, so a second connect for the same account, even with another login type, replaces
        // the earlier callback.
        if (connectListener != null) {
            // The dispatchers are created lazily and then shared by every session manager.
            if (mConnectedListener == null) {
                mConnectedListener = new ConnectListener();
            }
            mConnectedListener.addListener(account, connectListener);

            if (mErrorListener == null) {
                mErrorListener = new ErrorListener();
            }
            mErrorListener.addListener(account, connectListener);
        }

        if (disconnectedListener != null) {
            if (mDisconnectedListener == null) {
                mDisconnectedListener = new DisconnectedListener();
            }
            mDisconnectedListener.addListener(account, disconnectedListener);
        }

        // Each login type has its own SessionManager, but all of them get the same executor and
        // dispatchers. A dispatcher that is still null, because no callback was ever given, is
        // passed as null.
        SessionManager<String> sessionManager = CommonUtils.getSessionManager(loginType);
        sessionManager.setMainThreadExecutor(executor);
        sessionManager.setConnectedListener(mConnectedListener);
        sessionManager.setErrorListener(mErrorListener);
        sessionManager.setDisconnectedListener(mDisconnectedListener);

        sessionManager.connectAsync(account, connectionInfo.ipAddress, connectionInfo.port, connectionInfo.tag);
    }

    public boolean disconnect(String account, int loginType) {
        // Closes only this account's session in that login type's manager and returns the
        // manager's boolean result.
        return CommonUtils.getSessionManager(loginType).close(account);
    }

    public ITransfer newTransferClient(String account, int loginType, OnResultListener<ITransfer, ErrorDetail> listener) {

        // An invalid login type and missing connection info both report error code 3 and return
        // null instead of a client.
        if (!LoginType.isLoginTypeValid(loginType)) {
            if (listener != null) {
                listener.onError(new ErrorDetail(3, "login type is invalid"));
            }
            return null;
        }

        ConnectionInfo info = null;
        // Checks the outer map first, because an account with no transfer info has no inner map.
        if (transferConnectionMap.get(account) != null) {
            info = transferConnectionMap.get(account).get(loginType);
        }
        if (info == null) {
            if (listener != null) {
                listener.onError(new ErrorDetail(3, "transfer connection info for login type " + loginType + "is not initialized"));
            }
            return null;
        }

        // The transfer manager is fetched for this account and login type; it builds the client
        // from the stored info and receives the listener.
        return CommonUtils.getTransferManager(account, loginType).newTransferClient(info, listener);
    }

    /**
     * Base for the three dispatchers: a plain map from account to callback, where adding for an
     * existing account replaces the old callback.
     */
    private class ListenerManager<T> {
        protected Map<String, T> map = new HashMap<>();

        T getListener(String account) {
            return map.get(account);
        }

        void addListener(String account, T listener) {
            map.put(account, listener);
        }
    }

    private class ErrorListener extends ListenerManager<OnResultListener<Integer, ErrorDetail>> implements SessionManager.ErrorListener<String> {
        @Override
        public void onError(final SessionWrapper<String> wrapper, ErrorDetail errorDetail) {
            // The lookup uses the session wrapper's tag, so a callback is found only when that tag
            // equals the account it was registered under.
            OnResultListener<Integer, ErrorDetail> listener = getListener(wrapper.tag);
            if (listener != null) {
                listener.onError(errorDetail);
            }
        }
    }

    private class ConnectListener extends ListenerManager<OnResultListener<Integer, ErrorDetail>> implements SessionManager.ConnectedListener<String> {
        @Override
        public void onConnected(SessionWrapper<String> wrapper) {
            OnResultListener<Integer, ErrorDetail> listener = getListener(wrapper.tag);
            if (listener != null) {
                // Success carries the value 0.
                listener.onSuccess(0);
            }
        }
    }

    private class DisconnectedListener extends ListenerManager<SessionManager.DisconnectedListener<String>> implements SessionManager.DisconnectedListener<String> {
        @Override
        public void onDisconnected(SessionWrapper<String> wrapper) {
            SessionManager.DisconnectedListener<String> listener = getListener(wrapper.tag);
            if (listener != null) {
                // The wrapper is forwarded unchanged to the caller's listener.
                listener.onDisconnected(wrapper);
            }
        }
    }
}
