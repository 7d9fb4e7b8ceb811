// Stands in for the screen SDK's missing Api: JSON requests (Gson) over the account's luna session of a
// login type (first argument). The reply code comes from the response argument (RouterUtils); a failed
// reply gives ErrorDetail(code, "errorDiscription" of its body).
package novj.platform.vxkit.handy.net;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

import novj.platform.vxkit.common.CommandUtil;
import novj.platform.vxkit.common.Converter;
import novj.platform.vxkit.common.bean.PickerReceiverInfo;
import novj.platform.vxkit.common.result.DefaultResult;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.CommonUtils;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.speer.LunaDataTransceiver;
import novj.publ.net.speer.PeerUtils;
import novj.publ.net.svolley.IRequestQueue;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.ObjectRequestResult;
import novj.publ.net.svolley.Request.ObjectResultListener;
import novj.publ.net.svolley.Request.RequestResult;
import novj.publ.net.svolley.executor.IRequestExecutor;
import novj.publ.util.JSONUtil;

public class Api {
    private static final Api INSTANCE = new Api();
    private final AtomicInteger mSequence = new AtomicInteger();
    private final Map<String, IRequestExecutor> mPickers = new ConcurrentHashMap<>();

    public static Api getInstance() { return INSTANCE; }

    /** The listener gets the reply code. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public IRequestAsync baseRequest(int loginType, String account, short what, int argument, Object body, final OnResultListenerN listener) {
        return send(loginType, account, what, argument, body, true, (r, res) -> {
            if (listener != null) listener.onSuccess(r, (int) res.code);
        }, (r, e) -> {
            if (listener != null) listener.onError(r, e);
        });
    }

    public <T> IRequestAsync baseRequest(int loginType, String account, short what, int argument, Object body,
                                         ObjectResultListener<T> listener, RequestErrorListener<ErrorDetail> errorListener, Class<T> clazz) {
        return baseRequest(loginType, account, what, argument, body, listener, errorListener, (Type) clazz);
    }

    public <T> IRequestAsync baseRequest(int loginType, String account, short what, int argument, Object body,
                                         ObjectResultListener<T> listener, RequestErrorListener<ErrorDetail> errorListener, Type type) {
        return send(loginType, account, what, argument, body, true,
                (r, res) -> listener.onResult(r, new ObjectRequestResult<>(res.code, parse(res.body, type))), errorListener);
    }

    /** The listener gets the reply body parsed as type. */
    public <T> IRequestAsync baseRequest(int loginType, String account, short what, int argument, Object body,
                                         OnResultListenerN<T, ErrorDetail> listener, Type type) {
        return baseRequest(loginType, account, what, argument, body, (ObjectResultListener<T>) (r, res) -> listener.onSuccess(r, res.bodyObject),
                listener::onError, type);
    }

    /** Asks the device for a picker; its replies and later pushes of what pickerId are converted for the listener. */
    public <S, R> IRequestAsync basePickerRequest(int loginType, String account, short what, short pickerId, int argument,
                                                  PickerReceiverInfo info, OnResultListenerN<R, ErrorDetail> listener, Type type, Converter<S, R> converter) {
        LunaDataTransceiver session = CommonUtils.getSessionManager(loginType).getSession(account);
        if (session != null) {
            IRequestExecutor receiver = new IRequestExecutor() {
                public int getExecutorType() { return 2; }
                public short getWhat() { return pickerId; }
                public void setEncodeType(byte encodeType) {}
                public void performs(byte[] packet) { listener.onSuccess(null, converter.convert(parse(PeerUtils.getBody(packet), type))); }
            };
            IRequestExecutor old = mPickers.put(account + "#" + loginType + "#" + pickerId, receiver);
            if (old != null) session.removeExecutor(old);
            session.addExecutor(receiver);
        }
        return send(loginType, account, what, argument, info, true,
                (r, res) -> listener.onSuccess(r, converter.convert(parse(res.body, type))), listener::onError);
    }

    public void deletePickerReceiver(int loginType, String account, short pickerId) {
        IRequestExecutor receiver = mPickers.remove(account + "#" + loginType + "#" + pickerId);
        LunaDataTransceiver session = CommonUtils.getSessionManager(loginType).getSession(account);
        if (receiver != null && session != null) session.removeExecutor(receiver);
    }

    public DefaultResult<Integer> syncRequest(int loginType, String account, short what, int argument, Object body) {
        return await(loginType, account, what, argument, body, null, o -> (Integer) o);
    }

    public <T> DefaultResult<T> syncRequest(int loginType, String account, short what, int argument, Object body, Class<T> clazz) {
        return await(loginType, account, what, argument, body, clazz, clazz::cast);
    }

    @SuppressWarnings("unchecked")
    public <S, R> DefaultResult<R> syncRequest(int loginType, String account, short what, int argument, Object body,
                                               Class<?> clazz, Converter<S, R> converter) {
        return await(loginType, account, what, argument, body, clazz, o -> converter.convert((S) o));
    }

    /** Blocks until the reply; it is delivered on the receiving thread, so any thread may wait. */
    private <R> DefaultResult<R> await(int loginType, String account, short what, int argument, Object body, Type type,
                                       java.util.function.Function<Object, R> result) {
        CompletableFuture<DefaultResult<R>> f = new CompletableFuture<>();
        send(loginType, account, what, argument, body, false,
                (r, res) -> f.complete(new DefaultResult<>(result.apply(type == null ? Integer.valueOf(res.code) : parse(res.body, type)))),
                (r, e) -> f.complete(new DefaultResult<>(null)));
        return f.join();
    }

    private static <T> T parse(byte[] body, Type type) {
        return body == null || body.length == 0 ? null : JSONUtil.fromJson(new String(body, StandardCharsets.UTF_8), type);
    }

    private IRequestAsync send(int loginType, String account, short what, int argument, Object body, boolean uiThread,
                               BiConsumer<IRequestAsync, RequestResult> onReply, RequestErrorListener<ErrorDetail> onError) {
        byte[] data = body == null ? null : JSONUtil.toJsonString(body).getBytes(StandardCharsets.UTF_8);
        LunaDataTransceiver session = CommonUtils.getSessionManager(loginType).getSession(account);
        Request request = new Request(mSequence.incrementAndGet(), what, argument, data, uiThread, onReply, onError,
                session == null ? null : session.getRequestQueue());
        if (session == null) {
            request.fail(new ErrorDetail(3, "no session to " + account + " on login type " + loginType));
        } else {
            session.getRequestQueue().add(request);
        }
        return request;
    }

    public interface RequestErrorListener<E> {
        void onResult(IRequestAsync request, E error);
    }

    private static class Request implements IRequestAsync {
        private final int sequence, argument;
        private final short what;
        private final byte[] body;
        private final boolean uiThread;
        private final BiConsumer<IRequestAsync, RequestResult> onReply;
        private final RequestErrorListener<ErrorDetail> onError;
        private final IRequestQueue queue;

        Request(int sequence, short what, int argument, byte[] body, boolean uiThread,
                BiConsumer<IRequestAsync, RequestResult> onReply, RequestErrorListener<ErrorDetail> onError, IRequestQueue queue) {
            this.sequence = sequence;
            this.what = what;
            this.argument = argument;
            this.body = body;
            this.uiThread = uiThread;
            this.onReply = onReply;
            this.onError = onError;
            this.queue = queue;
        }

        public int getSequence() { return sequence; }

        public int getProtocolVersionCode() { return 1; }

        public int getRequestMode() { return 2; }

        public boolean isResultInUIThread() { return uiThread; }

        public byte[] makeTransferPacket(byte encodeType) {
            return PeerUtils.makeSendPacket(sequence, PeerUtils.PTYPE_REQUEST, what, argument, body, 0, body == null ? 0 : body.length, encodeType);
        }

        public void setOriginalRPacket(byte[] packet) {}

        public void setSrcAddress(int address) {}

        public void cancel() {
            if (queue != null) queue.remove(sequence);
        }

        public void deliver(RequestResult result, boolean success) {
            if (success) {
                onReply.accept(this, result);
            } else if (result == null) {
                fail(new ErrorDetail(-34, "Request timeout"));
            } else {
                String text = result.body == null || result.body.length == 0 ? null : CommandUtil.fetchErrorDetails(result.body);
                fail(new ErrorDetail(result.code, text != null ? text : "Request failed: " + result.code));
            }
        }

        void fail(ErrorDetail error) {
            if (onError != null) onError.onResult(this, error);
        }

        @Override
        public String toString() { return "Request{what=" + what + ", argument=0x" + Integer.toHexString(argument) + ", sequence=" + sequence + "}"; }
    }
}
