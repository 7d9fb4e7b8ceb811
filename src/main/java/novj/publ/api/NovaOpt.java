/*
 * Gives client code one entry point to display devices and to program building. Each public method
 * passes its arguments unchanged to either the DeviceManager singleton or the ProgramManager
 * singleton, and returns what that call returns. NovaOpt holds no data except its own lazily made
 * instance, so sessions, the program being built and timing parameter lists all live behind those
 * two managers. Device calls take a serial string and a listener typed by the expected result and
 * ErrorDetail, and return a request or transfer handle. Program-building calls take no serial and
 * return ints or model objects.
 */
package novj.publ.api;

import java.io.File;
import java.io.IOException;
import java.util.List;

import novj.platform.vxkit.common.SessionManager;
import novj.platform.vxkit.common.bean.APOpen;
import novj.platform.vxkit.common.bean.AdjustModeInfo;
import novj.platform.vxkit.common.bean.BrightnessAdjustBean;
import novj.platform.vxkit.common.bean.BrightnessAdjustPolicyEntity;
import novj.platform.vxkit.common.bean.CareConfigInfo;
import novj.platform.vxkit.common.bean.EthernetBean;
import novj.platform.vxkit.common.bean.FirmwareInfo;
import novj.platform.vxkit.common.bean.FunctionCardPowerBean;
import novj.platform.vxkit.common.bean.FunctionCardPowerStateBean;
import novj.platform.vxkit.common.bean.GlobalSpotsControlInfo;
import novj.platform.vxkit.common.bean.MobileData;
import novj.platform.vxkit.common.bean.RatioBean;
import novj.platform.vxkit.common.bean.TimeZoneParam;
import novj.platform.vxkit.common.bean.TransferInfo;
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
import novj.platform.vxkit.common.bean.programinfo.Constraints;
import novj.platform.vxkit.common.bean.programinfo.PageItem;
import novj.platform.vxkit.common.bean.programinfo.PlayProgramMediaInfoBean;
import novj.platform.vxkit.common.bean.programinfo.PlaySolutionRelation;
import novj.platform.vxkit.common.bean.programinfo.Playlist;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.platform.vxkit.common.bean.search.SearchResult;
import novj.platform.vxkit.common.bean.task.BaseTaskItemBean;
import novj.platform.vxkit.common.bean.task.ScreenTaskBean;
import novj.platform.vxkit.common.bean.task.VolumeTaskBean;
import novj.platform.vxkit.common.bean.version.SoftwareBean;
import novj.platform.vxkit.common.bean.wifi.WifiListBean;
import novj.platform.vxkit.common.result.DefaultOnResultListener;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.api.ProgramSendManager;
import novj.platform.vxkit.handy.api.SearchManager;
import novj.platform.vxkit.handy.net.transfer.ITransfer;
import novj.platform.vxkit.handy.net.transfer.OnFileTransferListener;
import novj.publ.api.actions.DeviceManager;
import novj.publ.api.actions.ProgramManager;
import novj.publ.api.beans.ProgramInfoBean;
import novj.publ.api.beans.TimingParamBean;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.IRequestBase;

/**
 * Stateless facade. Because it has no instance fields, any instance, including one built with the
 * default constructor, acts the same as the shared one from GetInstance.
 */
public class NovaOpt {
    /**
     * Holds the lazily created shared instance. It stays null until the first GetInstance call.
     */
    private static NovaOpt opt;
    /**
     * Returns the shared instance, creating it on first use with a double-checked lock.
     */
    public static NovaOpt GetInstance(){
        // The first check skips locking on every call after the instance exists.
        if(opt == null){
            // Locks on the class object, so concurrent first callers wait for one another here.
            synchronized (NovaOpt.class){
                // A thread that waited on the lock checks again, so it sees the instance the
                // previous holder made and does not replace it with a second one.
                if(opt==null){
                    opt = new NovaOpt();
                }
            }
        }
        return opt;
    }

    /**
     * Call this before searching. The timeout value goes straight to DeviceManager, which alone
     * decides its unit and how it is used.
     */
    public void initialize(int searchDeviceTimeout){
        DeviceManager.getInstance().initialize(searchDeviceTimeout);
    }

    /**
     * Searches with no message and no serial. Both are passed as null, leaving DeviceManager to
     * treat null as "not given".
     */
    public void searchScreen(SearchManager.OnScreenSearchListener listener){
        DeviceManager.getInstance().searchScreen(listener, null , null);
    }

    /**
     * Same search with a caller-supplied message. The serial is still null.
     */
    public void searchScreen(SearchManager.OnScreenSearchListener listener ,String message){
        DeviceManager.getInstance().searchScreen(listener, message , null );
    }

    /**
     * The fullest overload. The other two searchScreen versions reduce to this one with nulls in
     * place of the missing arguments.
     */
    public void searchScreen(SearchManager.OnScreenSearchListener listener, String message , String sn){
        DeviceManager.getInstance().searchScreen(listener, message , sn );
    }

    /**
     * Opens a connection with every port and the encode type given explicitly. Use this when the
     * values did not come from a SearchResult.
     */
    public void connectDevice(final String sn, final String key, final String ip,
                              final int tcpPort, final int ftpPort, final int systemFtpPort, final int systemTcpPort,
                              final byte encodeType, final DefaultOnResultListener listener,
                              SessionManager.DisconnectedListener<String> disconnectedListener){
        // Passes the arguments through unchanged and in the same order. DeviceManager owns the
        // session and any later call of disconnectedListener.
        DeviceManager.getInstance().connectDevice(sn, key, ip, tcpPort, ftpPort, systemFtpPort, systemTcpPort,
                encodeType, listener, disconnectedListener);
    }

    /**
     * Convenience overload that unpacks a search result. A null result throws NullPointerException
     * before DeviceManager is reached.
     */
    public void connectDevice(final SearchResult result, final DefaultOnResultListener listener,
                              SessionManager.DisconnectedListener<String> disconnectedListeners){
        // The result's syssetFtpPort and syssetTcpPort become the systemFtpPort and systemTcpPort
        // arguments. Keep this order if either signature changes, because all the ports are plain
        // ints and a swap would still compile.
        DeviceManager.getInstance().connectDevice(result.sn, result.key, result.ipAddress,
                result.tcpPort, result.ftpPort, result.syssetFtpPort, result.syssetTcpPort, result.encodeType,
                listener, disconnectedListeners);
    }

    /**
     * Sends a login for the device with the given serial. The LoginResultBean or ErrorDetail
     * reaches the listener, and the returned handle comes from DeviceManager.
     */
    public IRequestBase login(String sn, String password, String nickName,
                              OnResultListenerN<LoginResultBean, ErrorDetail> listener){
        return DeviceManager.getInstance().login(sn, password, nickName, listener);
    }


    /**
     * Immediate reboot. The raw OnResultListenerN means the result type is not checked at compile
     * time.
     */
    public IRequestBase reboot(String sn, OnResultListenerN listener){
        return DeviceManager.getInstance().reboot(sn, listener);
    }

    /**
     * Scheduled reboot. It forwards the start time string, time conditions and repeat flag
     * unchanged, and the manager interprets their format.
     */
    public IRequestBase reboot(String sn, String startTime, List<BaseTaskItemBean.ConditionsBean> timeConditions,
                               boolean repeatable, OnResultListenerN listener){
        return DeviceManager.getInstance().reboot(sn, startTime, timeConditions,  repeatable, listener);
    }

    /**
     * Clears all programs on the device. The listener is typed to receive an Integer result.
     */
    public IRequestBase clearAllPrograms(String sn, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().clearAllPrograms(sn, listener);
    }

    /**
     * Like clearAllPrograms, but forwards to clearOtherPrograms. Which programs count as "other"
     * is decided by the manager.
     */
    public IRequestBase clearOtherPrograms(String sn, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().clearOtherPrograms(sn, listener);
    }

    /**
     * Named differently from what it calls: it forwards to getFirmwareInfos and returns
     * IRequestAsync rather than IRequestBase.
     */
    public IRequestAsync getVersionMessage(String sn, OnResultListenerN<FirmwareInfo, ErrorDetail> listener){
        return DeviceManager.getInstance().getFirmwareInfos(sn, listener);
    }

    /**
     * Forwards the package name array as given. An empty or null array is handled, or not, by
     * DeviceManager.
     */
    public IRequestBase getInstalledPackageVersions(String sn, String[] packageNames,
                                                    OnResultListenerN<List<SoftwareBean.SoftwareResult>, ErrorDetail> listener){
        return DeviceManager.getInstance().getInstalledPackageVersions(sn, packageNames, listener);
    }

    /**
     * The listener receives a Float value.
     */
    public IRequestBase getAvailableMemoryData(String sn, OnResultListenerN<Float, ErrorDetail> listener){
        return DeviceManager.getInstance().getAvailableMemoryData(sn, listener);
    }

    /**
     * Public name differs from the target, which is getAvailableStorage. The listener receives a
     * DiskSizeBean.
     */
    public IRequestBase getAvailableStorageData(String sn, OnResultListenerN<DiskSizeBean, ErrorDetail> listener){
        return DeviceManager.getInstance().getAvailableStorage(sn, listener);
    }

    /**
     * Fetches monitor data as a SendCardMonitorInfo.
     */
    public IRequestBase getSendCardMonitorInfo(String sn, OnResultListenerN<SendCardMonitorInfo, ErrorDetail> listener){
        return DeviceManager.getInstance().getSendCardMonitorInfo(sn, listener);
    }

    /**
     * Its ReceiveRegionInfo result is the input expected by getMonitorInfoByReceiveCards below.
     */
    public IRequestBase getReceiveCardRegionInfo(String sn, OnResultListenerN<ReceiveRegionInfo, ErrorDetail> listener){
        return DeviceManager.getInstance().getReceiveCardRegionInfo(sn, listener);
    }

    /**
     * Takes a ReceiveRegionInfo, such as one delivered by getReceiveCardRegionInfo, and returns
     * per-card monitor data.
     */
    public IRequestBase getMonitorInfoByReceiveCards(String sn, ReceiveRegionInfo regionInfo,
                                                     OnResultListenerN<ScreenMonitorDataBaseReceive, ErrorDetail> listener){
        return DeviceManager.getInstance().getMonitorInfoByReceiveCards(sn, regionInfo, listener);
    }

    /**
     * The size, quality and save location pass through unchanged. Progress and completion go to an
     * OnFileTransferListener, not a result listener.
     */
    public IRequestBase downLoadScreenshot(String sn, int screenshotWidth, int screenshotHeight, int quality,
                                           String savePath, String saveName, OnFileTransferListener listener){
        return DeviceManager.getInstance().downLoadScreenshot(sn, screenshotWidth, screenshotHeight, quality, savePath, saveName, listener);
    }

    /**
     * Raw listener, so the result type of this call is not fixed at compile time.
     */
    public IRequestBase getEnvironmentBrightness(String sn, OnResultListenerN listener){
        return DeviceManager.getInstance().getEnvironmentBrightness(sn, listener);
    }

    /**
     * Sends a TimeZoneParam, and the listener gets a TimeZoneParam back.
     */
    public IRequestBase calibrateTime(String sn, TimeZoneParam timeZoneParam, OnResultListenerN<TimeZoneParam, ErrorDetail> listener){
        return DeviceManager.getInstance().calibrateTime(sn, timeZoneParam, listener);
    }

    /**
     * Read-only counterpart of calibrateTime. It returns IRequestAsync.
     */
    public IRequestAsync getCurrentTimeAndZone(String sn, OnResultListenerN<TimeZoneParam, ErrorDetail> listener){
        return DeviceManager.getInstance().getCurrentTimeAndZone(sn, listener);
    }

    /**
     * Sets how brightness is adjusted, using the same AdjustModeInfo type that getScreenPowerMode
     * delivers.
     */
    public IRequestBase setBrightnessAdjustMode(String sn, AdjustModeInfo adjustModeInfo, OnResultListenerN listener){
        return DeviceManager.getInstance().setBrightnessAdjustMode(sn, adjustModeInfo, listener);
    }

    /**
     * The brightness float is forwarded as given. Its range is checked, if at all, in
     * DeviceManager.
     */
    public IRequestBase setScreenBrightness(String sn, float brightness, OnResultListenerN listener ){
        return DeviceManager.getInstance().setScreenBrightness(sn, brightness, listener);
    }

    /**
     * The result arrives as a RatioBean of Float. Compare setScreenBrightness, which takes a bare
     * float.
     */
    public IRequestBase getScreenBrightness(String sn, OnResultListenerN<RatioBean<Float>, ErrorDetail> listener){
        return DeviceManager.getInstance().getScreenBrightness(sn, listener);
    }

    /**
     * Writes a BrightnessAdjustPolicyEntity, but getBrightnessPolicy reads back a
     * BrightnessAdjustBean, so the write type and read type differ.
     */
    public IRequestBase setBrightnessPolicy(String sn, BrightnessAdjustPolicyEntity adjustPolicyEntity, OnResultListenerN listener){
        return DeviceManager.getInstance().setBrightnessPolicy(sn, adjustPolicyEntity, listener);
    }

    /**
     * Reads the policy that setBrightnessPolicy writes, typed as BrightnessAdjustBean.
     */
    public IRequestBase getBrightnessPolicy(String sn,  OnResultListenerN<BrightnessAdjustBean, ErrorDetail> listener ){
        return DeviceManager.getInstance().getBrightnessPolicy(sn, listener);
    }

    /**
     * Its VideoControlInfo result can be changed and passed to setVideoControlInfo.
     */
    public IRequestAsync getVideoControlInfo(String sn, OnResultListenerN<VideoControlInfo, ErrorDetail> listener){
        return DeviceManager.getInstance().getVideoControlInfo(sn, listener);
    }

    /**
     * Write half of the video control pair. It uses a raw listener.
     */
    public IRequestAsync setVideoControlInfo(String sn, VideoControlInfo videoControlInfo, OnResultListenerN listener){
        return DeviceManager.getInstance().setVideoControlInfo(sn, videoControlInfo, listener);
    }

    /**
     * Its EdidInfo result pairs with setEdidInfo.
     */
    public IRequestAsync getEdidInfo(String sn, OnResultListenerN<EdidInfo, ErrorDetail> listener){
        return DeviceManager.getInstance().getEdidInfo(sn, listener);
    }

    /**
     * Write half of the EDID pair. It uses a raw listener.
     */
    public IRequestAsync setEdidInfo(String sn, EdidInfo edidInfo, OnResultListenerN listener){
        return DeviceManager.getInstance().setEdidInfo(sn, edidInfo, listener);
    }

    /**
     * Sends a built program. Any IOException from ProgramManager propagates to the caller instead
     * of reaching the listener.
     */
    public void startTransfer(String sn, String programName, String sourcePath, String programId , boolean autoPlay,
                              ProgramSendManager.OnProgramTransferListener listener) throws IOException {
        ProgramManager.getInstance().startTransfer(sn, programName, sourcePath, programId, autoPlay, listener);
    }

    /**
     * Play control by program name. startPlay, stopPlay, pausePlay and resumePlay share this shape
     * and differ only in the ProgramManager method they reach.
     */
    public IRequestBase startPlay(String sn, String programName, OnResultListenerN listener){
        return ProgramManager.getInstance().startPlay(sn, programName, listener);
    }

    /**
     * Same shape as startPlay, routed to stopPlay.
     */
    public IRequestBase stopPlay(String sn, String programName, OnResultListenerN listener){
        return ProgramManager.getInstance().stopPlay(sn, programName, listener);
    }

    /**
     * Same shape as startPlay, routed to pausePlay.
     */
    public IRequestBase pausePlay(String sn, String programName, OnResultListenerN listener){
        return ProgramManager.getInstance().pausePlay(sn, programName, listener);
    }

    /**
     * Same shape as startPlay, routed to resumePlay.
     */
    public IRequestBase resumePlay(String sn, String programName, OnResultListenerN listener){
        return ProgramManager.getInstance().resumePlay(sn, programName, listener);
    }

    /**
     * The ProgramInfoBean list is forwarded as given.
     */
    public IRequestBase deletePlayList(String sn, List<ProgramInfoBean> programInfoBeen, OnResultListenerN listener){
        return ProgramManager.getInstance().deletePlayList(sn, programInfoBeen, listener);
    }

    /**
     * The listener receives TransferInfo.ProgramInfos.
     */
    public IRequestBase getProgramInfo(String sn, OnResultListenerN<TransferInfo.ProgramInfos,  ErrorDetail> listener){
        return ProgramManager.getInstance().getProgramInfo(sn, listener);
    }

    /**
     * The flag goes straight through. getSyncPlay reads the setting back as a Boolean.
     */
    public IRequestAsync setSyncPlay(String sn, boolean isPowerLevelSyncEnabled, OnResultListenerN listener){
        return ProgramManager.getInstance().setSyncPlay(sn, isPowerLevelSyncEnabled, listener);
    }

    /**
     * Read half of setSyncPlay.
     */
    public IRequestAsync getSyncPlay(String sn, OnResultListenerN<Boolean, ErrorDetail> listener){
        return ProgramManager.getInstance().getSyncPlay(sn, listener);
    }

    /**
     * Its GlobalSpotsControlInfo result is the same type that setGlobalSpotsEnable takes.
     */
    public IRequestBase getGlobalSpotsEnable(String sn, OnResultListenerN<GlobalSpotsControlInfo, ErrorDetail> listener){
        return ProgramManager.getInstance().getGlobalSpotsEnable(sn, listener);
    }

    /**
     * Write half of the global spots pair. The listener receives an Integer.
     */
    public IRequestBase setGlobalSpotsEnable(String sn, GlobalSpotsControlInfo globalSpotsControlInfo, OnResultListenerN<Integer, ErrorDetail> listener){
        return ProgramManager.getInstance().setGlobalSpotsEnable(sn, globalSpotsControlInfo, listener);
    }


    /**
     * Public name differs from the target, which is initProgram. It starts local program building;
     * the page and widget calls below carry no program handle and act on what ProgramManager
     * holds.
     */
    public int createProgram(String programName, double width, double height){
        return ProgramManager.getInstance().initProgram(programName, width, height);
    }

    /**
     * Adds a caller-built page, and the int from ProgramManager is returned as is.
     */
    public int addPage(PageItem pageItem){
        return ProgramManager.getInstance().addPage(pageItem);
    }

    /**
     * Overload with no page argument. ProgramManager supplies whatever page it adds.
     */
    public int addPage(){
        return ProgramManager.getInstance().addPage();
    }

    /**
     * Takes the same pageIndex values used by the other page and widget calls.
     */
    public void deletePage(int pageIndex){
        ProgramManager.getInstance().deletePage(pageIndex);
    }

    /**
     * A widget is addressed by its page index plus a widget index.
     */
    public void deleteWidget(int pageIndex, int widgetIndex){
        ProgramManager.getInstance().deleteWidget(pageIndex, widgetIndex);
    }

    /**
     * The param is an untyped Object. What it must contain for each WidgetMediaType is decided in
     * ProgramManager.
     */
    public int addWidget(int pageIndex, ProgramManager.WidgetMediaType mediaType, Object param){
        return ProgramManager.getInstance().addWidget(pageIndex, mediaType, param);
    }

    /**
     * Finishes the program built through the calls above, passing the type string unchanged.
     */
    public int makeProgram(String programType){
        return ProgramManager.getInstance().makeProgram(programType);
    }

    /**
     * Here the second index is named widgetId, where deleteWidget calls it widgetIndex. Both are
     * plain ints forwarded as given.
     */
    public Widget getWidgetParam(int pageIndex, int widgetId){
        return ProgramManager.getInstance().getWidgetParam(pageIndex, widgetId);
    }

    /**
     * Write counterpart of getWidgetParam. It returns ProgramManager's int.
     */
    public int setWidgetParam(int pageIndex, int widgetId, Widget widget){
        return ProgramManager.getInstance().setWidgetParam(pageIndex, widgetId, widget);
    }

    /**
     * Its PageItem can be edited and passed back through setPageParam.
     */
    public PageItem getPageItem(int pageIndex){
        return ProgramManager.getInstance().getPageItem(pageIndex);
    }

    /**
     * Write counterpart of getPageItem.
     */
    public int setPageParam(int pageIndex, PageItem pageItem){
        return ProgramManager.getInstance().setPageParam(pageIndex, pageItem);
    }

    /**
     * Starts the timing-program flow, which uses the timing parameter calls that follow.
     */
    public int initTimingProgram(){
        return ProgramManager.getInstance().initTimingProgram();
    }

    /**
     * Returns a TimingParamBean built by ProgramManager for the caller to fill in before
     * addTimingPlayParam.
     */
    public TimingParamBean createDefaultTimingParam(){
        return ProgramManager.getInstance().createDefaultTimingParam();
    }

    /**
     * Returns the list straight from ProgramManager. Whether it is a copy is decided there.
     */
    public List<TimingParamBean> getTimingPlayParams(){
        return ProgramManager.getInstance().getTimingPlayParams();
    }

    /**
     * Adds one timing parameter set, and the int from ProgramManager is returned.
     */
    public int addTimingPlayParam(TimingParamBean timingParamBean){
        return ProgramManager.getInstance().addTimingPlayParam(timingParamBean);
    }

    /**
     * Builds the timing program under the given name and path.
     */
    public int makeTimingProgram(String programName, String path){
        return ProgramManager.getInstance().makeTimingProgram(programName, path);
    }

    /**
     * Timing-program version of startTransfer. An IOException likewise propagates to the caller.
     */
    public void startTransferTimingProgram(String sn, String programName, String sourcePath, String programId,
                                           boolean autoPlay , ProgramSendManager.OnProgramTransferListener listener ) throws IOException {
        ProgramManager.getInstance().startTransferTimingProgram(sn, programName, sourcePath, programId, autoPlay, listener);
    }

    /**
     * Public name says upload, but it forwards to startUpdateApk. It returns an ITransfer, and
     * progress goes to the OnFileTransferListener.
     */
    public ITransfer startUploadApk(String sn, File file, String packageName, boolean isTrustPackage , OnFileTransferListener listener){
        return DeviceManager.getInstance().startUpdateApk(sn, file, packageName, isTrustPackage, listener);
    }

    /**
     * Runs synchronously: the boolean comes straight back from DeviceManager with no listener.
     */
    public boolean logOut(String sn){
        return DeviceManager.getInstance().logOut(sn);
    }

    /**
     * The int volume is forwarded unchecked. getVolume returns a Volume object, not a bare int.
     */
    public IRequestAsync setVolume(String sn, int value, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setVolume(sn, value, listener);
    }

    /**
     * Read half of setVolume.
     */
    public IRequestAsync getVolume(String sn, OnResultListenerN<Volume, ErrorDetail> listener){
        return DeviceManager.getInstance().getVolume(sn, listener);
    }

    /**
     * Writes a VolumeTaskBean schedule, which getTimingVolumePolicy reads back as the same type.
     */
    public IRequestAsync setTimingVolumePolicy(String sn, VolumeTaskBean volumeTaskBean,
                                               OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setTimingVolumePolicy(sn, volumeTaskBean, listener);
    }

    /**
     * Read half of setTimingVolumePolicy.
     */
    public IRequestAsync getTimingVolumePolicy(String sn, OnResultListenerN<VolumeTaskBean, ErrorDetail> listener){
        return DeviceManager.getInstance().getTimingVolumePolicy(sn, listener);
    }

    /**
     * File transfer like startUploadApk, but with no package name or trust flag.
     */
    public ITransfer startUpdateSoftware(String sn, File file, OnFileTransferListener listener){
        return DeviceManager.getInstance().startUpdateSoftware(sn, file, listener);
    }

    /**
     * Same shape as startUpdateSoftware, routed to startUpdateSystem.
     */
    public ITransfer startUpdateSystem(String sn, File file, OnFileTransferListener listener){
        return DeviceManager.getInstance().startUpdateSystem(sn, file, listener);
    }

    /**
     * Uses a raw listener and forwards the package name unchanged.
     */
    public IRequestAsync uninstallPackage(String sn, String packageName, OnResultListenerN listener){
        return DeviceManager.getInstance().uninstallPackage(sn, packageName, listener);
    }

    /**
     * Loads a program from a path. The getters below then read parts of what ProgramManager holds.
     */
    public int readProgram(String programPath){
        return ProgramManager.getInstance().readProgram(programPath);
    }

    /**
     * Public name differs in case from the target, which is getPlaylist.
     */
    public Playlist getPlayList(){
        return ProgramManager.getInstance().getPlaylist();
    }

    /**
     * Returns ProgramManager's PlaySolutionRelation as is.
     */
    public PlaySolutionRelation getPlaySolutionRelation(){
        return ProgramManager.getInstance().getPlaySolutionRelation();
    }

    /**
     * Returns ProgramManager's Constraints as is.
     */
    public Constraints getConstraints(){
        return ProgramManager.getInstance().getConstraints();
    }

    /**
     * The power state comes back as a FunctionCardPowerStateBean.
     */
    public IRequestAsync getFunctionCardPowerState(String sn, OnResultListenerN<FunctionCardPowerStateBean, ErrorDetail> listener){
        return DeviceManager.getInstance().getFunctionCardPowerState(sn, listener);
    }

    /**
     * Its FunctionCardPowerBean result is the type that setFunctionCardPower takes.
     */
    public IRequestAsync getFunctionCardManualPower(String sn, OnResultListenerN<FunctionCardPowerBean, ErrorDetail> listener){
        return DeviceManager.getInstance().getFunctionCardManualPower(sn, listener);
    }

    /**
     * Write half of the manual power pair.
     */
    public IRequestAsync setFunctionCardPower(String sn, FunctionCardPowerBean functionCardPowerBean, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setFunctionCardPower(sn, functionCardPowerBean, listener);
    }

    /**
     * The time range is passed as two strings. Their format is decided by DeviceManager.
     */
    public IRequestAsync setiCare(String sn, boolean isEnabled, String beginTime, String endTime,
                                  OnResultListenerN<Integer, ErrorDetail> onResultListener){
        return DeviceManager.getInstance().setiCare(sn, isEnabled, beginTime, endTime, onResultListener);
    }

    /**
     * Takes a beginTime even though it is a read. It is forwarded unchanged.
     */
    public IRequestAsync getiCare(String sn, String beginTime, OnResultListenerN<CareConfigInfo, ErrorDetail> listener){
        return DeviceManager.getInstance().getiCare(sn, beginTime, listener);
    }

    /**
     * Returns its result directly instead of through a listener, and passes on any IOException.
     * The token and timestamp strings are forwarded as given.
     */
    public PlayerListBean getCloudPlayerList(String accessToken, String group, String beginTimestamp, String endTimestamp) throws IOException {
        return DeviceManager.getInstance().getCloudPlayerList(accessToken, group, beginTimestamp, endTimestamp);
    }

    /**
     * Runs synchronously and takes no arguments, so the nodes come from what DeviceManager already
     * holds.
     */
    public PlayerNodeBean getCloudPlayerNodes(){
        return DeviceManager.getInstance().getCloudPlayerNodes();
    }

    /**
     * Its PlayerBindingInfo is the same type getBindPlayer returns.
     */
    public IRequestAsync setBindPlayer(String sn, PlayerBindingInfo playerBindingInfo, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setBindPlayer(sn, playerBindingInfo, listener);
    }

    /**
     * Read half of setBindPlayer.
     */
    public IRequestAsync getBindPlayer(String sn, OnResultListenerN<PlayerBindingInfo, ErrorDetail> listener){
        return DeviceManager.getInstance().getBindPlayer(sn, listener);
    }

    /**
     * The state comes back as a StateBean of Integer, while setWifiEnabled takes a boolean.
     */
    public IRequestAsync getWifiEnabled(String sn, OnResultListenerN<StateBean<Integer>, ErrorDetail> listener){
        return DeviceManager.getInstance().getWifiEnabled(sn, listener);
    }

    /**
     * Write half of the Wi-Fi enable pair.
     */
    public IRequestAsync setWifiEnabled(String sn, boolean enabled, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setWifiEnabled(sn, enabled, listener);
    }

    /**
     * Public name differs from the target, which is getScanResult.
     */
    public IRequestAsync getWifiList(String sn, OnResultListenerN<WifiListBean, ErrorDetail> listener){
        return DeviceManager.getInstance().getScanResult(sn, listener);
    }

    /**
     * The SSID and password go through unchanged.
     */
    public IRequestAsync connectWifiNetwork(String sn, String ssid, String password, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().connectWifiNetwork(sn, ssid, password, listener);
    }

    /**
     * Takes only the SSID to disconnect.
     */
    public IRequestAsync disconnectWifiNetwork(String sn, String ssid, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().disconnectWifiNetwork(sn, ssid, listener);
    }

    /**
     * Its EthernetBean is the type setEthernetInfo takes.
     */
    public IRequestAsync getEthernetInfo(String sn, OnResultListenerN<EthernetBean, ErrorDetail> listener){
        return DeviceManager.getInstance().getEthernetInfo(sn, listener);
    }

    /**
     * Write half of the Ethernet pair.
     */
    public IRequestAsync setEthernetInfo(String sn, EthernetBean ethernetBean, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setEthernetInfo(sn, ethernetBean, listener);
    }

    /**
     * Public name differs from the target, which is isMobileExisted. The listener gets a Boolean.
     */
    public IRequestAsync isMobileModuleExisted(String sn, OnResultListenerN<Boolean, ErrorDetail> listener){
        return DeviceManager.getInstance().isMobileExisted(sn, listener);
    }

    /**
     * Its MobileData is the type setMobileNetwork takes.
     */
    public IRequestAsync getMobileNetwork(String sn, OnResultListenerN<MobileData, ErrorDetail> listener){
        return DeviceManager.getInstance().getMobileNetwork(sn, listener);
    }

    /**
     * Write half of the mobile network pair.
     */
    public IRequestAsync setMobileNetwork(String sn, MobileData mobileData, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setMobileNetwork(sn, mobileData, listener);
    }

    /**
     * Forwards to getMobileNetworkAPNSettings.
     */
    public IRequestAsync getMobileNetworkAPN(String sn, OnResultListenerN<APNDataBean, ErrorDetail> listener){
        return DeviceManager.getInstance().getMobileNetworkAPNSettings(sn, listener);
    }

    /**
     * Forwards to setMobileNetworkAPNSettings. Unlike most setters here, its listener is typed to
     * receive MobileData rather than Integer.
     */
    public IRequestAsync setMobileNetworkAPN(String sn, APNDataBean apnDataBean, OnResultListenerN<MobileData, ErrorDetail> listener){
        return DeviceManager.getInstance().setMobileNetworkAPNSettings(sn, apnDataBean, listener);
    }

    /**
     * Its WifiApAccount is the type setAPNetwork takes.
     */
    public IRequestAsync getAPNetwork(String sn, OnResultListenerN<WifiApAccount, ErrorDetail> listener){
        return DeviceManager.getInstance().getAPNetwork(sn, listener);
    }

    /**
     * Write half of the access point account pair.
     */
    public IRequestAsync setAPNetwork(String sn, WifiApAccount wifiApAccount, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setAPNetwork(sn, wifiApAccount, listener);
    }

    /**
     * The status arrives as an APOpen, while setAPNetworkStatus takes a boolean.
     */
    public IRequestAsync getAPNetworkStatus(String sn, OnResultListenerN<APOpen, ErrorDetail> listener){
        return DeviceManager.getInstance().getAPNetworkStatus(sn, listener);
    }

    /**
     * Write half of the access point status pair.
     */
    public IRequestAsync setAPNetworkStatus(String sn, boolean enabled, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setAPNetworkStatus(sn, enabled, listener);
    }

    /**
     * The state arrives as a StateBean of String, while setScreenPowerState takes a boolean.
     */
    public IRequestAsync getScreenPowerState(String sn, OnResultListenerN<StateBean<String>, ErrorDetail> listener){
        return DeviceManager.getInstance().getScreenPowerState(sn, listener);
    }

    /**
     * The mode is a free string forwarded unchanged. getScreenPowerMode reads it back as an
     * AdjustModeInfo.
     */
    public IRequestAsync setScreenPowerMode(String sn, String mode, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setScreenPowerMode(sn, mode, listener);
    }

    /**
     * Write half of the power state pair.
     */
    public IRequestAsync setScreenPowerState(String sn, boolean enabled, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setScreenPowerState(sn, enabled, listener);
    }

    /**
     * Read half of setScreenPowerMode.
     */
    public IRequestAsync getScreenPowerMode(String sn, OnResultListenerN<AdjustModeInfo, ErrorDetail> listener){
        return DeviceManager.getInstance().getScreenPowerMode(sn, listener);
    }

    /**
     * Its ScreenTaskBean is the type setScreenPowerPolicy takes.
     */
    public IRequestAsync getScreenPowerPolicy(String sn, OnResultListenerN<ScreenTaskBean, ErrorDetail> listener){
        return DeviceManager.getInstance().getScreenPowerPolicy(sn, listener);
    }

    /**
     * Write half of the power policy pair.
     */
    public IRequestAsync setScreenPowerPolicy(String sn, ScreenTaskBean screenTaskBean, OnResultListenerN<Integer, ErrorDetail> listener){
        return DeviceManager.getInstance().setScreenPowerPolicy(sn, screenTaskBean, listener);
    }

    /**
     * The start and end times are longs passed unchanged.
     */
    public int makeInsertPlayProgram(String programName, String programPath, long startTime, long endTime){
       return ProgramManager.getInstance().makeInsertPlayProgram(programName, programPath, startTime, endTime);
    }

    /**
     * Adds an isTrustPackage flag compared with startTransfer. An IOException propagates to the
     * caller.
     */
    public void startInsertplayTransfer(String sn, String programName, String sourcePath, String programId,
                                        boolean isTrustPackage, boolean autoplay , ProgramSendManager.OnProgramTransferListener listener) throws IOException {
        ProgramManager.getInstance().startInsertplayTransfer(sn, programName, sourcePath, programId, isTrustPackage, autoplay, listener);
    }

    /**
     * Takes both the program ID and the path.
     */
    public IRequestAsync stopInsertPlay(String sn, String programId, String programPath, OnResultListenerN<Integer, ErrorDetail> listener){
        return ProgramManager.getInstance().stopInsertPlay(sn, programId, programPath, listener);
    }

    /**
     * Raw listener, with the int forwarded unchecked.
     */
    public IRequestAsync setColorTemperature(String sn, int value, OnResultListenerN listener){
        return DeviceManager.getInstance().setColorTemperature(sn, value, listener);
    }

    /**
     * Raw listener, so the result type is not fixed at compile time.
     */
    public IRequestAsync getColorTemperature(String sn, OnResultListenerN listener){
        return DeviceManager.getInstance().getColorTemperature(sn, listener);
    }

    /**
     * The listener receives a Float value.
     */
    public IRequestAsync getCpuTempData(String sn, OnResultListenerN<Float, ErrorDetail> listener){
        return DeviceManager.getInstance().getCpuTempData(sn, listener);
    }

    /**
     * Routed to ProgramManager, unlike the other device-reading calls nearby. The listener
     * receives a PlayProgramMediaInfoBean.
     */
    public IRequestAsync getPlayProgramMediaInfo(String sn, OnResultListenerN<PlayProgramMediaInfoBean, ErrorDetail> listener){
        return ProgramManager.getInstance().getPlayProgramMediaInfo(sn, listener);
    }

}
