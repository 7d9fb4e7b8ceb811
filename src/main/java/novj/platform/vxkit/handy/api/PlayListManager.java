/*
 * Sends playback-control, transfer and insert-play commands to a device through the shared Api
 * singleton. Each method builds a command id with CommandUtil.jointArgument from a short and two
 * bytes. It then calls baseRequest with the host, a short value (30, 103, 105 or 120), that id and
 * an optional body bean. Query methods wrap the caller's OnResultListenerN in an
 * ObjectResultListener, which unwraps bodyObject into onSuccess, and a RequestErrorListener, which
 * forwards to onError; they also pass the response class used for decoding. Command methods hand
 * the listener straight to baseRequest, and every method returns the IRequestAsync handle it gets
 * back.
 */
package novj.platform.vxkit.handy.api;

import java.util.ArrayList;
import java.util.List;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.bean.GlobalSpotsControlInfo;
import novj.platform.vxkit.common.bean.InsertPlayingConfig;
import novj.platform.vxkit.common.bean.TransferInfo;
import novj.platform.vxkit.common.bean.programinfo.PlayProgramMediaInfoBean;
import novj.platform.vxkit.common.bean.programinfo.Source;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.net.Api;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;

/**
 * The class has no fields, so one instance can serve many hosts; deletePlayList is the only
 * synchronized method, and it locks only this instance.
 */
public class PlayListManager {
    /**
     * 获取节目列表信息
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync getProgramInfo(String host,
                                        final OnResultListenerN<TransferInfo.ProgramInfos, ErrorDetail> listener) {
        // The bytes (1, 5) are also used by getInsertPlayList and getPlayProgramMediaInfo; those
        // requests differ from this one in the short given to baseRequest (103 and 120 there, 30
        // here) and in the response class.
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 1, (byte) 5);
        // No body is sent; on success the decoded ProgramInfos is taken from data.bodyObject and
        // given to onSuccess, so the caller never sees the ObjectRequestResult wrapper.
        return Api.getInstance().baseRequest(0, host, (short) 30, id, null,
                new ObjectResultListener<TransferInfo.ProgramInfos>() {
                    @Override
                    public void onResult(IRequestAsync async, ObjectRequestResult<TransferInfo.ProgramInfos> data) {
                        listener.onSuccess(async, data.bodyObject);
                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync async, ErrorDetail data) {
                        listener.onError(async, data);
                    }
                }, TransferInfo.ProgramInfos.class);
    }

    /**
     * 开启节目播放
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync startPlay(String host, String identifier, final OnResultListenerN listener) {
        // Start, stop, pause and resume share one shape and differ only in the last byte of the
        // id: 9 start, 11 stop, 12 pause, 10 resume, all under the short 30.
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 2, (byte) 9);
        // The identifier string is wrapped in a PlaylistIdentifier bean, which becomes the request
        // body; no check on it is made here.
        TransferInfo.PlaylistIdentifier identifierBean = new TransferInfo.PlaylistIdentifier(identifier);
        // The listener goes to the baseRequest overload that takes no response class, so no result
        // bean is decoded for it here.
        return Api.getInstance().baseRequest(0, host, (short) 30, id, identifierBean, listener);
    }

    /**
     * 关闭节目播放
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync stopPlay(String host, String identifier, final OnResultListenerN listener) {
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 2, (byte) 11);
        TransferInfo.PlaylistIdentifier identifierBean = new TransferInfo.PlaylistIdentifier(identifier);
        return Api.getInstance().baseRequest(0, host, (short) 30, id, identifierBean, listener);
    }

    /**
     * 暂停节目播放
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync pausePlay(String host, String identifier, final OnResultListenerN listener) {
        // Same PlaylistIdentifier body as startPlay; only the last id byte, 12, differs.
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 2, (byte) 12);
        TransferInfo.PlaylistIdentifier identifierBean = new TransferInfo.PlaylistIdentifier(identifier);
        return Api.getInstance().baseRequest(0, host, (short) 30, id, identifierBean, listener);
    }

    /**
     * 恢复节目播放
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync resumePlay(String host, String identifier, final OnResultListenerN listener) {
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 2, (byte) 10);
        TransferInfo.PlaylistIdentifier identifierBean = new TransferInfo.PlaylistIdentifier(identifier);
        return Api.getInstance().baseRequest(0, host, (short) 30, id, identifierBean, listener);
    }

    /**
     * 删除计划列表中的计划
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public synchronized IRequestAsync deletePlayList(String host, List<TransferInfo.ProgramInfo> programInfolist,
                                                     final OnResultListenerN listener) {

        List<TransferInfo.BaseProgramInfo> baseProgramInfoList = new ArrayList<>();
        // The delete body is built around baseProgramInfoList, which the loop below fills.
        TransferInfo.DeleteSolution deleteSolution = new TransferInfo.DeleteSolution(baseProgramInfoList);

        // Each ProgramInfo is reduced to its name and identifier; an empty input list yields a
        // DeleteSolution with an empty list, and a null list throws NullPointerException here.
        for (TransferInfo.ProgramInfo programInfo : programInfolist) {
            TransferInfo.BaseProgramInfo baseProgramInfo = new TransferInfo.BaseProgramInfo(programInfo.getName(),
                    programInfo.getIdentifier());
            baseProgramInfoList.add(baseProgramInfo);
        }


        // The bytes (1, 3) select deletion, next to getProgramInfo's (1, 5); both are sent under
        // the short 30.
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 1, (byte) 3);
        return Api.getInstance().baseRequest(0, host, (short) 30, id,
                deleteSolution, listener);
    }

    /**
     * 请求传输计划或节目列表文件
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */

    public IRequestAsync startTransfer(String host,
                                       TransferInfo.RequestTransferData transferData,
                                       final OnResultListenerN<TransferInfo.ResponseTransferData, ErrorDetail> listener) {
        // The transfer commands share second byte 3: (3, 9) here, (3, 13) in endTransfer and (3,
        // 15) in errorTransfer, all under 30; the insert-play transfer methods below reuse (3, 9)
        // and (3, 13) under 103.
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 3, (byte) 9);
        // The transfer request is the body, and the reply is decoded as ResponseTransferData and
        // unwrapped into onSuccess.
        return Api.getInstance().baseRequest(0, host, (short) 30, id, transferData,
                new ObjectResultListener<TransferInfo.ResponseTransferData>() {
                    @Override
                    public void onResult(IRequestAsync async, ObjectRequestResult<TransferInfo.ResponseTransferData> data) {
                        listener.onSuccess(async, data.bodyObject);
                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync async, ErrorDetail data) {
                        listener.onError(async, data);
                    }
                }, TransferInfo.ResponseTransferData.class);
    }

    /**
     * 传输结束信息
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */

    public IRequestAsync endTransfer(String host, TransferInfo.EndTransferData endTransferData,
                                     final OnResultListenerN listener) {
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 3, (byte) 13);
        // The end-of-transfer data is the body; no response class is given, so the listener gets
        // whatever baseRequest reports.
        return Api.getInstance().baseRequest(0, host, (short) 30, id, endTransferData, listener);
    }

    /**
     * 传输错误信息
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */

    public IRequestAsync errorTransfer(String host, final OnResultListenerN listener) {
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 3, (byte) 15);

        // The error notice carries no body, only the (3, 15) command id.
        return Api.getInstance().baseRequest(0, host, (short) 30, id,
                null, listener);
    }

    //===========插播接口===========

    /**
     * 请求传输插播计划或节目列表文件
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */

    public IRequestAsync startInsertPlayTransfer(String host,
                                                 TransferInfo.RequestTransferData transferData,
                                                 final OnResultListenerN<TransferInfo.ResponseTransferData, ErrorDetail>
                                                         listener) {
        // Same id as startTransfer; the request differs only in the short 103 given to
        // baseRequest.
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 3, (byte) 9);
        return Api.getInstance().baseRequest(0, host, (short) 103, id, transferData,
                new ObjectResultListener<TransferInfo.ResponseTransferData>() {
                    @Override
                    public void onResult(IRequestAsync async, ObjectRequestResult<TransferInfo.ResponseTransferData> data) {
                        listener.onSuccess(async, data.bodyObject);
                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync async, ErrorDetail data) {
                        listener.onError(async, data);
                    }
                }, TransferInfo.ResponseTransferData.class);
    }

    /**
     * 插播-传输结束信息
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync endInsertPlayTransfer(String host,
                                               TransferInfo.EndInsertPlayTransferData data,
                                               final OnResultListenerN<Integer, ErrorDetail> listener) {
        // Same id as endTransfer, sent under 103 with an EndInsertPlayTransferData body and a
        // listener typed for an Integer result.
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 3, (byte) 13);
        return Api.getInstance().baseRequest(0, host, (short) 103, id, data, listener);
    }

    /**
     * 获取插播列表
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync getInsertPlayList(String host,
                                           final OnResultListenerN<TransferInfo.EndInsertPlayTransferData, ErrorDetail> listener) {
        // Uses the same bytes (1, 5) as getProgramInfo but under 103, and decodes the reply as
        // EndInsertPlayTransferData, the bean type endInsertPlayTransfer sends.
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 1, (byte) 5);
        return Api.getInstance().baseRequest(0, host, (short) 103, id, null,
                new ObjectResultListener<TransferInfo.EndInsertPlayTransferData>() {
                    @Override
                    public void onResult(IRequestAsync async, ObjectRequestResult<TransferInfo.EndInsertPlayTransferData> data) {
                        listener.onSuccess(async, data.bodyObject);
                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync async, ErrorDetail data) {
                        listener.onError(async, data);
                    }
                }, TransferInfo.EndInsertPlayTransferData.class);
    }


    /**
     * 关闭插播
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync stopInsertPlay(String host, String identify, String planListUrl, final OnResultListenerN<Integer,
            ErrorDetail> listener) {
        // A fresh ConfirmedInfo carries both the identifier and the plan-list URL as the body of
        // the (2, 17) command.
        TransferInfo.ConfirmedInfo info = new TransferInfo.ConfirmedInfo();
        info.setIdentifier(identify);
        info.setPlanListUrl(planListUrl);
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 2, (byte) 17);

        return Api.getInstance().baseRequest(0, host, (short) 103, id, info, listener);
    }

    /**
     * 获取全局插播开关
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync getGlobalSpotsEnable(String host,
                                              final OnResultListenerN<GlobalSpotsControlInfo, ErrorDetail> listener) {
        // The global switch uses the short 105 with bytes (3, 5) to read and (3, 4) to write.
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 3, (byte) 5);
        // The lambda and method reference do the same work as the anonymous listener classes
        // elsewhere: unwrap bodyObject into onSuccess and forward errors to onError.
        return Api.getInstance().baseRequest(0, host, (short) 105, id, null,
                (async, data) -> listener.onSuccess(async, data.bodyObject), listener::onError, GlobalSpotsControlInfo.class);
    }

    /**
     * 设置全局插播开关
     *
     * @param host     hostName/ip地址
     * @param data     数据
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync setGlobalSpotsEnable(String host,
                                              GlobalSpotsControlInfo data,
                                              final OnResultListenerN<Integer, ErrorDetail> listener) {
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 3, (byte) 4);
        // The caller's GlobalSpotsControlInfo is passed as the body with no changes made here.
        return Api.getInstance().baseRequest(0, host, (short) 105, id, data, listener);
    }

    /**
     * 设置插播开关
     *
     * @param host     节点信息
     * @param enabled  插播是否打开
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync setInsertPlayEnable(String host, boolean enabled, final OnResultListenerN<Integer, ErrorDetail>
            listener) {
        // The body always carries a Source with type 0 and platform 2, whatever the caller passes;
        // only the enable flag varies.
        InsertPlayingConfig data = new InsertPlayingConfig();
        Source source = new Source();
        source.setType(0);
        source.setPlatform(2);

        data.setSource(source);
        data.setEnable(enabled);

        // Bytes (0, 4) write and (0, 5) read this switch, both under 105, next to the global
        // switch's (3, 4) and (3, 5).
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 0, (byte) 4);

        return Api.getInstance().baseRequest(0, host, (short) 105, id, data, listener);
    }

    /**
     * 获取插播开关
     *
     * @param host     节点信息
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync getInsertPlayEnabled(String host, final OnResultListenerN<InsertPlayingConfig, ErrorDetail> listener) {
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 0, (byte) 5);
        return Api.getInstance().baseRequest(0, host, (short) 105, id, null, new
                ObjectResultListener<InsertPlayingConfig>() {
                    @Override
                    public void onResult(IRequestAsync async, ObjectRequestResult<InsertPlayingConfig> data) {
                        listener.onSuccess(async, data.bodyObject);
                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync async, ErrorDetail data) {
                        listener.onError(async, data);
                    }
                }, InsertPlayingConfig.class);
    }

    /**
     * 获取播放信息
     *
     * @param host     hostName/ip地址
     * @param listener 请求结果监听器
     * @return IRequestAsync
     */
    public IRequestAsync getPlayProgramMediaInfo(String host,
                                                 final OnResultListenerN<PlayProgramMediaInfoBean, ErrorDetail> listener) {
        // Under the short 120, bytes (1, 5) read the current playback media, decoded as
        // PlayProgramMediaInfoBean and unwrapped into onSuccess.
        int id = CommandUtil.jointArgument((short) 0,
                (byte) 1, (byte) 5);
        return Api.getInstance().baseRequest(0, host, (short) 120, id, null,
                new ObjectResultListener<PlayProgramMediaInfoBean>() {
                    @Override
                    public void onResult(IRequestAsync async, ObjectRequestResult<PlayProgramMediaInfoBean> data) {
                        listener.onSuccess(async, data.bodyObject);
                    }
                }, new Api.RequestErrorListener<ErrorDetail>() {
                    @Override
                    public void onResult(IRequestAsync async, ErrorDetail data) {
                        listener.onError(async, data);
                    }
                }, PlayProgramMediaInfoBean.class);
    }

}
