/*
 * Gives callers one shared entry point for talking to display devices, and each device is
 * identified by its serial number. Connecting runs in stages: connectDevice records the target and
 * sets up file-transfer endpoints, connectBizLogic opens the first session, and its success starts
 * connectSysset; the caller's listener hears back only after the second stage. Login keeps one
 * pending listener plus a timer task, and whichever comes first, the device reply or the timeout,
 * reports and clears it. Most other methods create a fresh manager per call and return its request
 * handle. getInstance must run before any method that synchronizes on the static singleton field.
 */
package novj.publ.api.actions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import nova.platform.novasdklibrary.BootUtil;

import novj.platform.vxkit.common.SessionManager;
import novj.platform.vxkit.common.SessionWrapper;
import novj.platform.vxkit.common.bean.APOpen;
import novj.platform.vxkit.common.bean.AdjustModeInfo;
import novj.platform.vxkit.common.bean.BrightnessAdjustBean;
import novj.platform.vxkit.common.bean.BrightnessAdjustPolicyEntity;
import novj.platform.vxkit.common.bean.CareConfigInfo;
import novj.platform.vxkit.common.bean.EthernetBean;
import novj.platform.vxkit.common.bean.FirmwareInfo;
import novj.platform.vxkit.common.bean.FunctionCardPowerBean;
import novj.platform.vxkit.common.bean.FunctionCardPowerStateBean;
import novj.platform.vxkit.common.bean.MobileData;
import novj.platform.vxkit.common.bean.RatioBean;
import novj.platform.vxkit.common.bean.TimeZoneParam;
import novj.platform.vxkit.common.bean.VideoControlInfo;
import novj.platform.vxkit.common.bean.Volume;
import novj.platform.vxkit.common.bean.WifiApAccount;
import novj.platform.vxkit.common.bean.apn.APNDataBean;
import novj.platform.vxkit.common.bean.edid.EdidInfo;
import novj.platform.vxkit.common.bean.login.LoginResultBean;
import novj.platform.vxkit.common.bean.monitor.DiskSizeBean;
import novj.platform.vxkit.common.bean.monitor.ReceiveRegionInfo;
import novj.platform.vxkit.common.bean.monitor.ScreenMonitorDataBaseReceive;
import novj.platform.vxkit.common.bean.monitor.SendCardMonitorInfo;
import novj.platform.vxkit.common.bean.monitor.StateBean;
import novj.platform.vxkit.common.bean.player.PlayerBindingInfo;
import novj.platform.vxkit.common.bean.player.PlayerListBean;
import novj.platform.vxkit.common.bean.player.PlayerNodeBean;
import novj.platform.vxkit.common.bean.programinfo.Source;
import novj.platform.vxkit.common.bean.search.SearchResult;
import novj.platform.vxkit.common.bean.task.BaseTaskItemBean;
import novj.platform.vxkit.common.bean.task.ScreenTaskBean;
import novj.platform.vxkit.common.bean.task.VolumeTaskBean;
import novj.platform.vxkit.common.bean.version.SoftwareBean;
import novj.platform.vxkit.common.bean.wifi.WifiListBean;
import novj.platform.vxkit.common.result.DefaultOnResultListener;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.ConnectionInfo;
import novj.platform.vxkit.handy.api.AdvancedFeatureManager;
import novj.platform.vxkit.handy.api.BrightnessAdjustManager;
import novj.platform.vxkit.handy.api.ColorTemperatureManager;
import novj.platform.vxkit.handy.api.EnvironmentBrightnessManager;
import novj.platform.vxkit.handy.api.EthernetManager;
import novj.platform.vxkit.handy.api.FunctionCardPowerManager;
import novj.platform.vxkit.handy.api.LoginManager;
import novj.platform.vxkit.handy.api.MobileNetworkManager;
import novj.platform.vxkit.handy.api.MonitorManager;
import novj.platform.vxkit.handy.api.NovaTaurusApi;
import novj.platform.vxkit.handy.api.PackageManager;
import novj.platform.vxkit.handy.api.PlayerBindingManager;
import novj.platform.vxkit.handy.api.ScreenPowerManager;
import novj.platform.vxkit.handy.api.ScreenShotManager;
import novj.platform.vxkit.handy.api.SearchManager;
import novj.platform.vxkit.handy.api.SettingAdvancedFeatureManager;
import novj.platform.vxkit.handy.api.TimeManager;
import novj.platform.vxkit.handy.api.UpdateManager;
import novj.platform.vxkit.handy.api.VersionManager;
import novj.platform.vxkit.handy.api.VideoControlManager;
import novj.platform.vxkit.handy.api.VolumeManager;
import novj.platform.vxkit.handy.api.WifiApManager;
import novj.platform.vxkit.handy.api.WifiManager;
import novj.platform.vxkit.handy.net.transfer.ITransfer;
import novj.platform.vxkit.handy.net.transfer.OnFileTransferListener;
import novj.publ.net.NetworkUtil;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.IRequestBase;
import novj.publ.os.ISystemClock;
import novj.publ.util.StringUtil;
import novj.publ.util.trace.Logging;

/**
 * Allows at most one pending connect and one pending login at a time; a second request while one
 * is pending is rejected through the new listener and leaves the first untouched.
 */
public class DeviceManager {
    /* *********************************************************************************************
     * 初始化
     */
    private static DeviceManager deviceManager;
    /**
     * Holds the searches started by the last searchScreen call, one per matching local address;
     * the next call closes and drops them all before starting new ones.
     */
    List<SearchManager> searchManagers = new ArrayList<>();
    /**
     * Static and shared by every login request; initialize overwrites its platform value, and
     * getCurrentPlatform reads it back.
     */
    private static Source source = new Source(0, 1);
    /**
     * Creates the instance lazily on first call without locking; later calls return the same
     * object, which the other methods then use as their lock.
     */
    public static DeviceManager getInstance() {
        if (deviceManager == null) deviceManager = new DeviceManager();
        return deviceManager;
    }
    /**
     * Returns the platform last stored by initialize, or the value the static Source was
     * constructed with if initialize has not run.
     */
    public int getCurrentPlatform() {return source.getPlatform();}
    /**
     * Records the platform in the shared Source, then builds the API with the existing executor as
     * its main-thread executor and a clock that matches the platform.
     */
    public void initialize(final int platform) {
        synchronized (deviceManager) {
            source.setPlatform(platform);
            NovaTaurusApi.build()
                    .setMainThreadExecutor(NovaTaurusApi.getInstance().getExecutor())
                    .setSystemClock(new ISystemClock() {
                        @Override
                        public long uptimeMillis() {
                            // The anonymous clock captures this call's platform argument: with 1
                            // it reads boot time from the nova BootUtil imported at the top, and
                            // with any other value, for example 2, it reads from the novj
                            // library's BootUtil.
                            if (1 == platform) return BootUtil.getBootTime();
                            return novj.platform.novjsdklibrary.BootUtil.getBootTime();
                        }
                    });
        }
    }

    /* *********************************************************************************************
     * 搜索屏幕
     */
    public void searchScreen(SearchManager.OnScreenSearchListener listener, String searchKey, String targetIp) {
        // Closes every search from the previous call first, so results keep arriving only for the
        // searches started now.
        synchronized (deviceManager) {
            if (searchManagers.size() > 0) {
                for (SearchManager searchManager : searchManagers) {
                    searchManager.close();
                }
                searchManagers.clear();
            }
            // With an empty targetIp a search starts on every local address; otherwise only the
            // address equal to targetIp gets one and the loop stops there. For addresses A and B
            // with targetIp B, one search runs, on B; if nothing matches, no search runs and the
            // list stays empty.
            for (String ipAddress : NetworkUtil.getLocalIpAddressList()) {
                if (StringUtil.isEmpty(targetIp)) {
                    SearchManager searchManager = new SearchManager(ipAddress, searchKey);
                    searchManager.setScreenSearchListener(listener);
                    searchManager.search(null);
                    searchManagers.add(searchManager);
                } else {
                    if (ipAddress.equals(targetIp)) {
                        SearchManager searchManager = new SearchManager(ipAddress, searchKey);
                        searchManager.setScreenSearchListener(listener);
                        searchManager.search(null);
                        searchManagers.add(searchManager);
                        break;
                    }
                }
            }
        }
    }

    /* *********************************************************************************************
     * 连接设备
     */
    private SearchResult m_info = null;
    private DefaultOnResultListener m_resultListener = null;
    private SessionManager.DisconnectedListener<String> m_disconnectedListener = null;
    /**
     * Starts the two-stage connection and returns at once; the outcome arrives later through
     * resultListener, and disconnects of either session go through disconnectedListener.
     */
    public void connectDevice(final String sn, String key,
                              String ipAddress, int tcpPort, int ftpPort, int SyssetFtpPort, int SyssetTcpPort, byte encodeType,
                              DefaultOnResultListener resultListener, SessionManager.DisconnectedListener<String> disconnectedListener) {
        synchronized (deviceManager) {
            // A non-null m_resultListener means a connect is still in progress, so the new caller
            // gets error -3 "Connect_Busy" and the pending connect carries on.
            if (m_resultListener != null) {
                resultListener.onError(new ErrorDetail(-3, "Connect_Busy"));
                return;
            }
            // The target details are kept in m_info because the asynchronous callbacks read the
            // serial number, address and ports from it after this method has returned.
            SearchResult info = new SearchResult();
            info.sn = sn;
            info.key = key;
            info.ipAddress = ipAddress;
            info.tcpPort = tcpPort;
            info.ftpPort = ftpPort;
            info.syssetFtpPort = SyssetFtpPort;
            info.syssetTcpPort = SyssetTcpPort;
            info.encodeType = encodeType;
            m_info = info;
            m_resultListener = resultListener;
            m_disconnectedListener = disconnectedListener;
            // Registers the per-device transfer endpoints on the two FTP ports, the transfer key
            // and the encoding before any session is opened.
            NovaTaurusApi.getInstance()
                    .setBizLogicTransfer(sn, new ConnectionInfo(info.ipAddress, info.ftpPort))
                    .setSyssetTransfer(sn, new ConnectionInfo(info.ipAddress, info.syssetFtpPort))
                    .setTransferKey(sn, key)
                    .setEncodeType(sn, encodeType);
            // Opens only the first session here; the sysset session is started from this session's
            // success callback.
            connectBizLogic(m_info.sn, new ConnectionInfo(m_info.ipAddress, m_info.tcpPort));
        }
    }

    /**
     * Hands the APK file to UpdateManager and returns its transfer handle, through which progress
     * is reported to transferListener.
     */
    public ITransfer startUpdateApk(String sn, File file, String appVersion, boolean firInstall, OnFileTransferListener transferListener) {
        return new UpdateManager().updateApk(sn, file, appVersion, firInstall, transferListener);
    }
    /**
     * Delegates to UpdateManager.updateNuzip and returns the transfer handle.
     */
    public ITransfer startUpdateSoftware(String sn, File file, OnFileTransferListener transferListener) {
        return new UpdateManager().updateNuzip(sn, file, transferListener);
    }
    /**
     * Delegates to UpdateManager.updateNuzip with the given file and returns the transfer handle.
     */
    public ITransfer startUpdateSystem(String sn, File file, OnFileTransferListener transferListener) {
        return new UpdateManager().updateNuzip(sn, file, transferListener);
    }
    /**
     * Sends an uninstall request for the named package and returns the asynchronous request
     * handle.
     */
    public IRequestAsync uninstallPackage(String sn, String packageName, OnResultListenerN resultListener){
        return new PackageManager().uninstallPackage(sn, packageName, resultListener);
    }
    /**
     * The callbacks ignore the parameters and read m_info, so they always use the target of the
     * latest accepted connectDevice.
     */
    private void connectBizLogic(final String sn, final ConnectionInfo info) {
        NovaTaurusApi.getInstance().connectBizLogic(sn, info, new DefaultOnResultListener() {
            @Override
            public void onSuccess(Integer session) {
                // A successful first session does not notify the caller yet; it chains into the
                // sysset session on syssetTcpPort.
                connectSysset(m_info.sn, new ConnectionInfo(m_info.ipAddress, m_info.syssetTcpPort));
            }

            @Override
            public void onError(ErrorDetail error) {
                // A failure ends the whole connect: the caller hears the error once, and clearing
                // both listeners lets a new connectDevice be accepted.
                if (m_resultListener != null) {
                    m_resultListener.onError(error);
                    m_resultListener = null;
                    m_disconnectedListener = null;
                }
            }
        }, new SessionManager.DisconnectedListener<String>() {
            @Override
            public void onDisconnected(SessionWrapper<String> wrapper) {
                // Only the first disconnect is forwarded, because both listeners are cleared
                // afterwards; clearing m_resultListener also ends the busy state.
                if (m_disconnectedListener != null) {
                    m_disconnectedListener.onDisconnected(wrapper);
                    m_resultListener = null;
                    m_disconnectedListener = null;
                }
            }
        });
    }
    /**
     * This is the second stage, and it is the only place where a connect attempt can report
     * success to the caller.
     */
    private void connectSysset(final String sn, final ConnectionInfo info) {
        NovaTaurusApi.getInstance().connectSysset(sn, info, new DefaultOnResultListener() {
            @Override
            public void onSuccess(Integer session) {
                // Reports the session value from the sysset connect. Only the result listener is
                // cleared, so m_disconnectedListener stays armed and a later drop of either
                // session still reaches the caller.
                if (m_resultListener != null) {
                    m_resultListener.onSuccess(session);
                    m_resultListener = null;
                }
            }

            @Override
            public void onError(ErrorDetail error) {
                // A sysset failure reports once and clears both listeners, which frees the manager
                // for another connectDevice.
                if (m_resultListener != null) {
                    m_resultListener.onError(error);
                    m_resultListener = null;
                    m_disconnectedListener = null;
                }
            }
        }, new SessionManager.DisconnectedListener<String>() {
            @Override
            public void onDisconnected(SessionWrapper<String> wrapper) {
                // Forwards the first disconnect of this session, then clears both listeners so a
                // disconnect of the other session is not reported again.
                if (m_disconnectedListener != null) {
                    m_disconnectedListener.onDisconnected(wrapper);
                    m_resultListener = null;
                    m_disconnectedListener = null;
                }
            }
        });
    }

    /* *********************************************************************************************
     * 登录
     */
    private static final int defaultTimeOutMills = 3000;
    /**
     * A generation counter that is advanced only when a biz-logic login succeeds; timeout tasks
     * compare it against currentTimeIndex.
     */
    private int timeIndex;
    /**
     * A snapshot of timeIndex taken when a login starts. For example, if timeIndex is 4 when login
     * begins and success moves it to 5, a timeout task that runs late sees 4 != 5 and does
     * nothing.
     */
    private int currentTimeIndex;
    /**
     * The timeout task of the latest login; a login reply cancels it so it does not fire after the
     * result is delivered.
     */
    private TimerTask mTimerTask;
    Logging log = new Logging();
    /**
     * A java.util.Timer that runs every login timeout task on its single background thread.
     */
    private Timer loginTimer = new Timer();
    /**
     * One instance is shared by all three login levels below.
     */
    private LoginManager loginManager = new LoginManager();
    /**
     * Non-null while a login is pending and used as the busy flag. The reply or the timeout,
     * whichever takes the lock first, reports and sets it to null, so the caller gets at most one
     * callback from these paths.
     */
    private OnResultListenerN<LoginResultBean, ErrorDetail> m_listener = null;
    private String m_sn = null;
    private String m_username = null;
    private String m_password = null;
    /**
     * Sends a biz-logic login with the default 3000 ms timeout and returns the request handle, or
     * null when another login is pending.
     */
    public IRequestBase login(String sn, String username, String password, OnResultListenerN<LoginResultBean, ErrorDetail> resultListener) {
        synchronized (deviceManager) {
            // While a login is pending, the new caller gets error -5 "Login_Busy" with a null
            // request, and null is returned instead of a handle.
            if (m_listener != null) {
                resultListener.onError(null, new ErrorDetail(-5, "Login_Busy"));
                return null;
            }
            // The snapshot is taken under the lock before the timer is scheduled, so the timeout
            // task compares against this login's generation.
            currentTimeIndex = timeIndex;
            m_sn = sn;
            m_username = username;
            m_password = password;
            m_listener = resultListener;
            // 启动超时一定时退出
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (deviceManager) {
                        // Runs on the timer thread under the same lock as the reply handlers. If
                        // no reply has cleared the listener and the generation is unchanged, the
                        // caller gets -34 "Login Timeout" with a null request.
                        if (m_listener != null && currentTimeIndex == timeIndex) {
                            m_listener.onError(null, new ErrorDetail(-34, "Login Timeout"));
                            m_listener = null;
                        }
                    }
                }
            };
            // Schedules the default timeout before the request is sent, so even a reply that
            // arrives immediately finds a task to cancel.
            loginTimer.schedule(mTimerTask, defaultTimeOutMills);
            // The login is sent while the lock is still held; the reply callbacks also take this
            // lock, so they wait until this method returns.
            return login_BizLogic(m_sn, m_username, m_password);
        }
    }
    /**
     * Same as the other login, except the timeout is the larger of limitTime and the 3000 ms
     * default.
     */
    public IRequestBase login(String sn, String username, String password, OnResultListenerN<LoginResultBean, ErrorDetail> resultListener,int limitTime) {
        synchronized (deviceManager) {
            if (m_listener != null) {
                resultListener.onError(null, new ErrorDetail(-5, "Login_Busy"));
                return null;
            }
            m_sn = sn;
            m_username = username;
            m_password = password;
            m_listener = resultListener;
            // 启动超时一定时退出
            currentTimeIndex = timeIndex;
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    synchronized (deviceManager) {
                        if (m_listener != null && currentTimeIndex == timeIndex) {
                            m_listener.onError(null, new ErrorDetail(-34, "Login Timeout"));
                            m_listener = null;
                        }
                    }
                }
            };
            // A limitTime of 1000 still waits 3000 ms, while 8000 waits 8000 ms; zero or negative
            // values also fall back to 3000.
            loginTimer.schedule(mTimerTask, limitTime > defaultTimeOutMills ? limitTime : defaultTimeOutMills);
            return login_BizLogic(m_sn, m_username, m_password);
        }
    }
    /**
     * Disconnects both sessions and returns true only if both calls returned true.
     */
    public boolean logOut(String sn) {
        // Both disconnect calls run before the && is evaluated, so the sysset session is closed
        // even when the first disconnect returns false.
        boolean bizLogic = disconnectBizLogic(sn);
        boolean sysset = disconnectSysset(sn);
        boolean k = bizLogic && sysset;
        return k;
    }
    /**
     * Index 0 is the same level number that login_BizLogic passes to the login request.
     */
    private boolean disconnectBizLogic(String sn) {
        return NovaTaurusApi.getInstance().disconnect(sn, 0);
    }
    /**
     * Index 1 is the same level number that login_Sysset passes to the login request.
     */
    private boolean disconnectSysset(String sn) {
        return NovaTaurusApi.getInstance().disconnect(sn, 1);
    }
    /**
     * Logs in at level 0 with the shared Source. The reply handlers take the singleton lock, so
     * they cannot run interleaved with the timeout task.
     */
    private IRequestBase login_BizLogic(String sn, String username, String password) {
        return loginManager.login(sn, username, password, 0, source, new OnResultListenerN<LoginResultBean, ErrorDetail>() {
            @Override
            public void onSuccess(IRequestBase request, LoginResultBean loginResultBean) {
                synchronized (deviceManager) {
                    if (m_listener != null) {
                        m_listener.onSuccess(request, loginResultBean);
                        m_listener = null;
                    }
                    // Advancing the generation on success makes a timeout task that is already
                    // running, or that runs late, fail its currentTimeIndex check.
                    timeIndex++;
                    if (mTimerTask != null) mTimerTask.cancel();
                }
            }

            @Override
            public void onError(IRequestBase request, ErrorDetail error) {
                synchronized (deviceManager) {
                    if (m_listener != null) {
                        m_listener.onError(request, error);
                        m_listener = null;
                    }
                    // On error the timer is only cancelled and timeIndex stays the same; cancel
                    // stops the task if it has not started yet.
                    if (mTimerTask != null) mTimerTask.cancel();
                }
            }
        });
    }
    /**
     * Logs in at level 1 and reports through the same pending listener; it neither takes the lock,
     * cancels the timeout task nor advances timeIndex.
     */
    private void login_Sysset(String SN, String username, String password) {
        loginManager.login(SN, username, password, 1, source, new OnResultListenerN<LoginResultBean, ErrorDetail>() {
            @Override
            public void onSuccess(IRequestBase request, LoginResultBean loginResultBean) {
                if (m_listener != null) {
                    m_listener.onSuccess(request, loginResultBean);
                    m_listener = null;
                }
            }

            @Override
            public void onError(IRequestBase request, ErrorDetail error) {
                if (m_listener != null) {
                    m_listener.onError(request, error);
                    m_listener = null;
                }
            }
        });
    }
    /**
     * Logs in at level 2 and reports through the same pending listener as level 1, without locking
     * or touching the timeout state.
     */
    private void login_Diagnostic(String sn, String username, String password) {
        loginManager.login(sn, username, password, 2, source, new OnResultListenerN<LoginResultBean, ErrorDetail>() {
            @Override
            public void onSuccess(IRequestBase request, LoginResultBean loginResultBean) {
                if (m_listener != null) {
                    m_listener.onSuccess(request, loginResultBean);
                    m_listener = null;
                }
            }

            @Override
            public void onError(IRequestBase request, ErrorDetail error) {
                if (m_listener != null) {
                    m_listener.onError(request, error);
                    m_listener = null;
                }
            }
        });
    }

    /* *********************************************************************************************
     * 业务流程
     */
    // 重启播放器
    public IRequestBase reboot(String sn, OnResultListenerN resultListener) {
        // Sends an immediate reboot tagged with the fixed name "sdk_invoke"; the lock is held only
        // while the request is built and sent, not until the reply.
        synchronized (deviceManager) {
            return new SettingAdvancedFeatureManager().reboot(sn, "sdk_invoke", resultListener);
        }
    }
    /**
     * Creates or updates a reboot task named taskName that runs under the given conditions; enable
     * is passed through unchanged.
     */
    public IRequestBase reboot(String sn, String taskName, List<BaseTaskItemBean.ConditionsBean> conditions, boolean enable, OnResultListenerN resultListener) {
        synchronized (deviceManager) {
            return new AdvancedFeatureManager().reboot(sn, taskName, conditions, enable, resultListener);
        }
    }
    // 清空所有节目
    public IRequestBase clearAllPrograms(String sn, OnResultListenerN resultListener) {
        // Asks the device to remove all media; the result arrives through resultListener.
        synchronized (deviceManager) {
            return new AdvancedFeatureManager().clearAllMedia(sn, resultListener);
        }
    }
    // 清空其他节目
    public IRequestBase clearOtherPrograms(String sn, OnResultListenerN resultListener) {
        // Asks the device to remove the other media, delegating to clearOtherMedia.
        synchronized (deviceManager) {
            return new AdvancedFeatureManager().clearOtherMedia(sn, resultListener);
        }
    }
    //获取固件版本信息
    public IRequestAsync getFirmwareInfos(String sn, OnResultListenerN<FirmwareInfo, ErrorDetail> resultListener) {
        // Requests firmware information without taking the singleton lock.
        return new VersionManager().getFirmwareInfos(sn, resultListener);
    }
    //获取已安装应用版本信息
    public IRequestBase getInstalledPackageVersions(String sn, String[] names, OnResultListenerN<List<SoftwareBean.SoftwareResult>, ErrorDetail> resultListener){
        // Requests the installed versions of the packages listed in names; the listener receives
        // one result entry per returned package.
        return new VersionManager().getInstalledPackageVersions(sn, names, resultListener);
    }
    //获取设备可用内存
    public IRequestBase getAvailableMemoryData(String sn, OnResultListenerN<Float, ErrorDetail> resultListener) {
        // The available memory arrives as a Float through the listener.
        return new MonitorManager().getAvailableMemoryData(sn, resultListener);
    }
    //获取设备可用存储空间
    public IRequestBase getAvailableStorage(String sn, OnResultListenerN<DiskSizeBean, ErrorDetail> resultListener) {
        // Delegates to getMonitorStorageInfo, whose result arrives as a DiskSizeBean.
        return new MonitorManager().getMonitorStorageInfo(sn, resultListener);
    }

    /**
     * Requests send-card monitoring data.
     */
    public IRequestBase getSendCardMonitorInfo(String sn, OnResultListenerN<SendCardMonitorInfo, ErrorDetail> resultListener) {
        return new MonitorManager().getSendCardMonitorInfo(sn, resultListener);
    }

    /**
     * The region info returned here can be passed to getMonitorInfoByReceiveCards.
     */
    public IRequestBase getReceiveCardRegionInfo(String sn, OnResultListenerN<ReceiveRegionInfo, ErrorDetail> resultListener) {
        return new MonitorManager().getReceiveCardRegionInfo(sn, resultListener);
    }

    /**
     * Requests monitoring data for the receive cards described by info.
     */
    public IRequestBase getMonitorInfoByReceiveCards(String sn, ReceiveRegionInfo info, OnResultListenerN<ScreenMonitorDataBaseReceive, ErrorDetail> resultListener) {
        return new MonitorManager().getMonitorInfoByReceiveCards(sn, info, resultListener);
    }

    /**
     * Downloads a screenshot scaled from the original size to screenshotWidth and saves it as
     * savePath plus fileName; progress goes to the file-transfer listener.
     */
    public IRequestBase downLoadScreenshot(String sn, int originalWidth, int originalHeight, int screenshotWidth, String savePath, String fileName, OnFileTransferListener listener) {
        return new ScreenShotManager().downLoadScreenshot(sn, originalWidth, originalHeight, screenshotWidth, savePath, fileName, listener);
    }

    /**
     * Reads the device's current time and time zone.
     */
    public IRequestAsync getCurrentTimeAndZone(String sn, OnResultListenerN<TimeZoneParam, ErrorDetail> resultListener) {
        return new TimeManager().getCurrentTimeAndZone(sn, resultListener);
    }

    /**
     * Sends timeZoneBean to the device; the listener receives a TimeZoneParam result.
     */
    public IRequestBase calibrateTime(String sn, TimeZoneParam timeZoneBean, OnResultListenerN<TimeZoneParam, ErrorDetail> resultListener) {
        return new TimeManager().calibrateTime(sn, timeZoneBean, resultListener);
    }

    /**
     * Reads the ambient brightness under the singleton lock.
     */
    public IRequestBase getEnvironmentBrightness(String sn, OnResultListenerN resultListener) {
        synchronized (deviceManager) {
            return new EnvironmentBrightnessManager().getEnvironmentBrightness(sn, resultListener);
        }
    }

    /**
     * Sends the given adjust-mode setting under the singleton lock.
     */
    public IRequestBase setBrightnessAdjustMode(String sn, AdjustModeInfo currentSetting, OnResultListenerN resultListener) {
        synchronized (deviceManager) {
            return new BrightnessAdjustManager().setBrightnessAdjustMode(sn, currentSetting, resultListener);
        }
    }

    /**
     * Reads the current adjust mode as an AdjustModeInfo.
     */
    public IRequestBase getBrightnessAdjustMode(String sn, OnResultListenerN<AdjustModeInfo, ErrorDetail> resultListener) {
        synchronized (deviceManager) {
            return new BrightnessAdjustManager().getBrightnessAdjustMode(sn, resultListener);
        }
    }

    /**
     * Sends screenBrightness unchanged as a float; no range is checked here.
     */
    public IRequestBase setScreenBrightness(String sn, float screenBrightness, OnResultListenerN resultListener) {
        synchronized (deviceManager) {
            return new BrightnessAdjustManager().setScreenBrightness(sn, screenBrightness, resultListener);
        }
    }

    /**
     * The brightness arrives wrapped in a RatioBean of Float.
     */
    public IRequestBase getScreenBrightness(String sn, OnResultListenerN<RatioBean<Float>, ErrorDetail> resultListener) {
        synchronized (deviceManager) {
            return new BrightnessAdjustManager().getScreenBrightness(sn, resultListener);
        }
    }

    /**
     * Sends the brightness policy entity under the singleton lock.
     */
    public IRequestBase setBrightnessPolicy(String sn, BrightnessAdjustPolicyEntity policy, OnResultListenerN resultListener) {
        synchronized (deviceManager) {
            return new BrightnessAdjustManager().setBrightnessPolicy(sn, policy, resultListener);
        }
    }

    /**
     * The policy comes back as a BrightnessAdjustBean, which is a different type from the entity
     * used to set it.
     */
    public IRequestBase getBrightnessPolicy(String sn, OnResultListenerN<BrightnessAdjustBean, ErrorDetail> resultListener) {
        synchronized (deviceManager) {
            return new BrightnessAdjustManager().getBrightnessPolicy(sn, resultListener);
        }
    }
    /**
     * A single shared instance, unlike the managers created per call; the four video and EDID
     * methods lock on it instead of on the singleton.
     */
    private VideoControlManager videoControlManager = new VideoControlManager();
    public IRequestAsync getVideoControlInfo(String sn, OnResultListenerN<VideoControlInfo, ErrorDetail> resultListener) {
        // Reads video-control settings while holding the shared manager's lock.
        synchronized (videoControlManager) { return videoControlManager.getVideoControlInfo(sn, resultListener); }
    }

    public IRequestAsync setVideoControlInfo(String sn, VideoControlInfo videoControlInfo, OnResultListenerN resultListener) {
        // Writes video-control settings under the same lock as the other three video methods.
        synchronized (videoControlManager) { return videoControlManager.setVideoControlInfo(sn, videoControlInfo, resultListener); }
    }
    // return: EdidInfo
    public IRequestAsync getEdidInfo(String sn, OnResultListenerN<EdidInfo, ErrorDetail> resultListener){
        // Reads EDID data through the shared video manager.
        synchronized (videoControlManager) { return videoControlManager.getEdidInfo(sn, resultListener); }
    }
    public IRequestAsync setEdidInfo(String sn, EdidInfo edidInfo, OnResultListenerN resultListener){
        // Writes the given EDID data through the shared video manager.
        synchronized (videoControlManager) { return videoControlManager.setEdidInfo(sn, edidInfo, resultListener); }
    }

    public IRequestAsync getVolume(String sn, OnResultListenerN<Volume, ErrorDetail> resultListener) {
        // Reads the volume without locking.
        return new VolumeManager().getVolume(sn, resultListener);
    }

    public IRequestAsync setVolume(String sn, float volume, OnResultListenerN<Integer, ErrorDetail> resultListener) {
        // Sends volume as a float; no range is checked here.
        return new VolumeManager().setVolume(sn, volume, resultListener);
    }

    public IRequestAsync getTimingVolumePolicy(String sn, OnResultListenerN<VolumeTaskBean, ErrorDetail> resultListener) {
        synchronized (deviceManager) {
            // Reads the timed volume schedule under the singleton lock.
            return new VolumeManager().getTimingVolumePolicy(sn, resultListener);
        }
    }

    public IRequestAsync setTimingVolumePolicy(String sn, VolumeTaskBean volumeTaskBean, OnResultListenerN resultListener) {
        synchronized (deviceManager) {
            // Sends the timed volume schedule under the singleton lock.
            return new VolumeManager().setTimingVolumePolicy(sn, volumeTaskBean, resultListener);
        }
    }

    // 功能卡电源查询及设置
    public IRequestAsync getFunctionCardPowerState(String sn, OnResultListenerN<FunctionCardPowerStateBean, ErrorDetail> resultListener) {
        // Reads the function card's power state.
        return new FunctionCardPowerManager().getFunctionCardPowerState(sn, resultListener);
    }

    public IRequestAsync getFunctionCardManualPower(String sn, OnResultListenerN<FunctionCardPowerBean, ErrorDetail> resultListener) {
        // Reads the function card's manual power setting.
        return new FunctionCardPowerManager().getFunctionCardManualPower(sn, resultListener);
    }

    public IRequestAsync setFunctionCardPower(String sn, FunctionCardPowerBean bean, OnResultListenerN<Integer, ErrorDetail> resultListener) {
        // Sends bean as the new function-card power setting.
        return new FunctionCardPowerManager().setFunctionCardPower(sn, bean, resultListener);
    }

    //设置iCare配置
    public IRequestAsync setiCare(String sn, boolean enabled, String startTime, String endTime, OnResultListenerN<Integer, ErrorDetail> resultListener){
        // Wraps the three values into a new CareConfigInfo before sending; startTime and endTime
        // are passed through as given.
        return new MonitorManager().setCareConfigInfo(sn, new CareConfigInfo(enabled,startTime,endTime), resultListener);
    }

    //获取iCare配置
    public IRequestAsync getiCare(String sn, String systemName, OnResultListenerN<CareConfigInfo, ErrorDetail> resultListener){
        // Reads the care configuration for systemName.
        return new MonitorManager().getCareConfigInfo(sn, systemName, resultListener);
    }

    /**
     * Sends binding info for the player.
     */
    public IRequestAsync setBindPlayer(String sn, PlayerBindingInfo playerBindingInfo, OnResultListenerN<Integer, ErrorDetail> resultListener){
        return new PlayerBindingManager().setBindPlayer(sn, playerBindingInfo, resultListener);
    }

    public PlayerListBean getCloudPlayerList(String platform, String partnerId, String playerModel, String screenResolution) throws IOException {
        // Unlike the methods around it, this call returns its result directly instead of through a
        // listener, and network failures surface as IOException.
        return new PlayerBindingManager().getCloudPlayerList(platform, partnerId, playerModel, screenResolution);
    }

    public PlayerNodeBean getCloudPlayerNodes(){
        // Returns the node list directly rather than through a listener.
        return new PlayerBindingManager().getCloudPlayerNodes();
    }

    public IRequestAsync getBindPlayer(String sn, OnResultListenerN<PlayerBindingInfo, ErrorDetail> resultListener){
        // Reads the current binding info.
        return new PlayerBindingManager().getBindPlayer(sn, resultListener);
    }

    public IRequestAsync getWifiEnabled(String sn, OnResultListenerN<StateBean<Integer>, ErrorDetail> resultListener){
        // The enabled state arrives as a StateBean of Integer.
        return new WifiManager().getWifiEnabled(sn, resultListener);
    }

    public IRequestAsync setWifiEnabled(String sn, boolean enabled, OnResultListenerN<Integer, ErrorDetail> resultListener){
        // Turns Wi-Fi on or off according to enabled.
        return new WifiManager().setWifiEnabled(sn, enabled, resultListener);
    }

    public IRequestAsync getScanResult(String sn, OnResultListenerN<WifiListBean,ErrorDetail> resultListener){
        // Returns scan results as a WifiListBean.
        return new WifiManager().getScanResult(sn, resultListener);
    }

    public IRequestAsync connectWifiNetwork(String sn, String ssid, String password, OnResultListenerN<Integer,ErrorDetail> resultListener){
        // Asks the device to join ssid with the given password.
        return new WifiManager().connectWifiNetwork(sn, ssid, password, resultListener);
    }

    public IRequestAsync disconnectWifiNetwork(String sn, String ssid, OnResultListenerN<Integer,ErrorDetail> resultListener){
        // Asks the device to leave ssid.
        return new WifiManager().disconnectWifiNetwork(sn, ssid, resultListener);
    }

    public IRequestAsync getEthernetInfo(String sn, OnResultListenerN<EthernetBean, ErrorDetail> resultListener){
        // Reads wired network settings.
        return new EthernetManager().getEthernetInfo(sn, resultListener);
    }

    public IRequestAsync setEthernetInfo(String sn, EthernetBean ethernetBean, OnResultListenerN<Integer, ErrorDetail> resultListener){
        // Sends wired network settings.
        return new EthernetManager().setEthernetInfo(sn, ethernetBean, resultListener);
    }

    public IRequestAsync isMobileExisted(String sn, OnResultListenerN<Boolean, ErrorDetail> resultListener){
        // The listener receives a Boolean.
        return new MobileNetworkManager().isMobileExisted(sn, resultListener);
    }

    public IRequestAsync getMobileNetwork(String sn, OnResultListenerN<MobileData, ErrorDetail> resultListener){
        // Reads mobile data settings.
        return new MobileNetworkManager().getMobileNetwork(sn,resultListener);
    }

    public IRequestAsync setMobileNetwork(String sn, MobileData mobileData, OnResultListenerN<Integer, ErrorDetail> resultListener){
        // Sends mobile data settings.
        return new MobileNetworkManager().setMobileNetwork(sn, mobileData, resultListener);
    }

    public IRequestAsync getMobileNetworkAPNSettings(String sn, OnResultListenerN<APNDataBean, ErrorDetail> resultListener){
        // Reads APN settings.
        return new MobileNetworkManager().getMobileNetworkAPNSettings(sn,resultListener);
    }

    public IRequestAsync setMobileNetworkAPNSettings(String sn, APNDataBean apnDataBean, OnResultListenerN<MobileData, ErrorDetail> resultListener){
        // The reply type is MobileData, not the APN bean that was sent.
        return new MobileNetworkManager().setMobileNetworkAPNSettings(sn, apnDataBean, resultListener);
    }

    public IRequestAsync getAPNetwork(String sn, OnResultListenerN<WifiApAccount, ErrorDetail> resultListener){
        // Reads the hotspot account.
        return new WifiApManager().getAPNetwork(sn, resultListener);
    }

    public IRequestAsync setAPNetwork(String sn, WifiApAccount wifiApAccount, OnResultListenerN<Integer, ErrorDetail> resultListener){
        // Sends the hotspot account.
        return new WifiApManager().setAPNetwork(sn, wifiApAccount, resultListener);
    }

    public IRequestAsync getAPNetworkStatus(String sn, OnResultListenerN<APOpen, ErrorDetail> resultListener){
        // The status arrives as an APOpen.
        return new WifiApManager().getAPNetworkStatus(sn, resultListener);
    }

    public IRequestAsync setAPNetworkStatus(String sn, boolean enabled, OnResultListenerN<Integer, ErrorDetail> resultListener){
        // Turns the hotspot on or off according to enabled.
        return new WifiApManager().setAPNetworkStatus(sn, enabled, resultListener);
    }

    //屏幕电源设置相关
    public IRequestAsync getScreenPowerMode(String sn, OnResultListenerN<AdjustModeInfo, ErrorDetail> resultListener){
        // Delegates to getPowerMode, whose result arrives as an AdjustModeInfo, the same type used
        // for brightness mode.
        return new ScreenPowerManager().getPowerMode(sn, resultListener);
    }

    public IRequestAsync setScreenPowerMode(String sn, String mode, OnResultListenerN<Integer, ErrorDetail> resultListener){
        // mode is passed through as a string without being checked here.
        return new ScreenPowerManager().setPowerMode(sn, mode, resultListener);
    }

    public IRequestAsync getScreenPowerState(String sn, OnResultListenerN<StateBean<String>, ErrorDetail> resultListener){
        // The state arrives as a StateBean of String.
        return new ScreenPowerManager().getPowerState(sn, resultListener);
    }

    public IRequestAsync setScreenPowerState(String sn, boolean on, OnResultListenerN<Integer, ErrorDetail> resultListener){
        // Switches the screen on when on is true and off otherwise.
        return new ScreenPowerManager().setPowerState(sn, on, resultListener);
    }

    public IRequestAsync getScreenPowerPolicy(String sn, OnResultListenerN<ScreenTaskBean, ErrorDetail> resultListener){
        // Reads the scheduled power policy.
        return new ScreenPowerManager().getPowerPolicy(sn, resultListener);
    }

    public IRequestAsync setScreenPowerPolicy(String sn, ScreenTaskBean screenTaskBean, OnResultListenerN<Integer, ErrorDetail> resultListener){
        // Sends the scheduled power policy.
        return new ScreenPowerManager().setPowerPolicy(sn, screenTaskBean, resultListener);
    }

    //色温设置
    public IRequestAsync setColorTemperature(String sn, int kelvin, OnResultListenerN resultListener){
        // Sends kelvin unchanged; no range is checked here.
        return new ColorTemperatureManager().setColorTemperature(sn, kelvin, resultListener);
    }

    public IRequestAsync getColorTemperature(String sn, OnResultListenerN resultListener){
        // Reads the color temperature; the listener is raw-typed.
        return new ColorTemperatureManager().getColorTemperature(sn, resultListener);
    }

    public IRequestAsync getCpuTempData(String sn, OnResultListenerN<Float, ErrorDetail> resultListener){
        // The CPU temperature arrives as a Float through the listener.
        return new MonitorManager().getCpuTempData(sn, resultListener);
    }

}
