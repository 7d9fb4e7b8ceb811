/*
 * Sends requests and asynchronous pushes through one message-handler thread, and routes each
 * incoming packet from the base class's protocol callbacks either to a registered executor or to
 * the pending request with the same sequence. performRequest and performPushAsync post messages to
 * mLightMessageHandlerThread, which builds the transfer packet with the current encode type and
 * calls send. Executor replies take the same path through mSender. Responses are looked up in
 * mRequestQueue by sequence, wrapped in a DeliveryProxyWrapper and handed to the main-thread or
 * the work-thread delivery. Once onDisconnected releases the handler thread, later asynchronous
 * sends are dropped without error.
 */
package novj.publ.net.speer;

import novj.publ.net.IChannel;
import novj.publ.net.ISenderAsync;
import novj.publ.net.router.common.RouterUtils;
import novj.publ.net.svolley.DefaultResponseDelivery;
import novj.publ.net.svolley.DeliveryProxyWrapper;
import novj.publ.net.svolley.INetwork;
import novj.publ.net.svolley.IRequestQueue;
import novj.publ.net.svolley.IResponseDelivery;
import novj.publ.net.svolley.PushedResultProxyWrapper;
import novj.publ.net.svolley.Request.IRequest;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.RequestResult;
import novj.publ.net.svolley.RequestQueue;
import novj.publ.net.svolley.TResult;
import novj.publ.net.svolley.executor.IRequestDoerProxy;
import novj.publ.net.svolley.executor.IRequestExecutor;
import novj.publ.net.svolley.executor.RequestDoerProxy;
import novj.publ.net.svolley.post.IReporter;
import novj.publ.net.svolley.push.IPushAsync;
import novj.publ.net.svolley.push.IPushQueue;
import novj.publ.net.svolley.push.IPushSync;
import novj.publ.net.svolley.push.PushQueue;
import novj.publ.os.LightMessageHandlerThread;

public class LunaDataTransceiver extends WiseDataTransceiver implements IReporter, INetwork {
	private static final String TAG = LunaDataTransceiver.class.getSimpleName();
	/**
	 * Message codes that handleMessage switches on: an outgoing request, raw response bytes from
	 * an executor, and an asynchronous push.
	 */
	private static final int WHAT_PERFORM_REQUEST = 1;
	private static final int WHAT_SEND_RESPONSE_DATA = 2;
	private static final int WHAT_PERFORM_PUSH = 3;
	
	protected IResponseDelivery mWorkThreadDelivery;
	protected IResponseDelivery mMainThreadDelivery;
	public Object tag;
	protected final IRequestQueue mRequestQueue;
	protected final IRequestDoerProxy mRequestDoerProxy;
	protected final IRequestDoerProxy mPushedDoerProxy;
	/**
	 * When true (the default), a matched Lo or Europa response cancels its original request before
	 * delivery; onGanymedeResponse never checks this flag.
	 */
	protected boolean isCancelRequest = true;
	/**
	 * Written as the source address only into requests whose protocol version code is 2.
	 */
	private final int mSelfAddress; //自己的地址。

	private final IPushQueue mPushQueue;//待发送的隧道数据
	/**
	 * Given to mRequestDoerProxy, so executor replies are queued as WHAT_SEND_RESPONSE_DATA and
	 * written on the handler thread, not on the caller's thread. The field is copied to a local
	 * first, so a null written by onDisconnected between the check and the call cannot cause a
	 * NullPointerException.
	 */
	private ISenderAsync mSender = new ISenderAsync() {
		
		@Override
		public void sendAsync(byte[] data, int offset, int length) {
			LightMessageHandlerThread lmht = mLightMessageHandlerThread;
			if (lmht != null) {
				lmht.sendMessage(
						WHAT_SEND_RESPONSE_DATA,
						offset, 
						length, 
						data);
			}
		}
	};
	/**
	 * All outgoing writes that go through this thread (requests, executor responses, async pushes)
	 * are sent one at a time, in the order they were posted.
	 */
	private LightMessageHandlerThread mLightMessageHandlerThread = new LightMessageHandlerThread() {
		
		@Override
		protected void handleMessage(LMessage message) {
			switch (message.what) {
			case WHAT_PERFORM_REQUEST:
				IRequest request = (IRequest) message.obj1;
				byte[] packet = request.makeTransferPacket(getEncodeType());
				// A null packet is still passed to send, with length 0.
				send(packet, 0, packet == null ? 0 : packet.length);
				break;
				
			case WHAT_SEND_RESPONSE_DATA:
				byte[] data = (byte[]) message.obj1;
				int offset = message.arg1;
				int length = message.arg2;
				send(data, offset, length);
				break;
			case WHAT_PERFORM_PUSH:
				IPushAsync ps = (IPushAsync) message.obj1;
				byte[] p = ps.makeTransferPacket(getEncodeType());
				int ret = send(p, 0, p == null ? 0 : p.length);
				TResult res = null;
				// Only a positive send result counts as success. For example, a return of 0 or -1
				// gives a TResult with code Integer.MIN_VALUE + 1 and a message that includes that
				// value.
				if (ret > 0) {
					res = new TResult(0);
				} else {
					res = new TResult(Integer.MIN_VALUE + 1, "send failed ret:" + ret);
				}
				
				if (ps.isResultInUIThread()) {
					if (mMainThreadDelivery != null) {
						mMainThreadDelivery.performs(new PushedResultProxyWrapper(ps, res));
					}
				} else {
					if (mWorkThreadDelivery != null) {
						mWorkThreadDelivery.performs(new PushedResultProxyWrapper(ps, res));
					}
				}
				// The push is removed from mPushQueue by its sequence after its result has been
				// handed off, on success and on failure alike.
				mPushQueue.cancel(ps.getSequence());
				break;
			}
		}
	};
	
	
	/**
	 * Sets up two executor proxies: the request proxy gets mSender so its executors can answer,
	 * while the pushed proxy gets no sender. Both proxies take the encode type given here.
	 */
	public LunaDataTransceiver(IChannel transport, ProtocolType type,
			byte encodeType, boolean autoStartRecv, int selfAddress, IResponseDelivery workThreadDelivery,
			IResponseDelivery mainThreadDelivery, boolean isSendHeartBeat, int heartBeatInterval) {
		super(transport, type, autoStartRecv, encodeType, isSendHeartBeat, heartBeatInterval);
		mSelfAddress = selfAddress;
		mWorkThreadDelivery = workThreadDelivery;
		mMainThreadDelivery = mainThreadDelivery;
		mRequestDoerProxy = new RequestDoerProxy(mSender);
		mRequestDoerProxy.setEncodeType(encodeType);
		mRequestQueue = new RequestQueue(this);
		mPushedDoerProxy = new RequestDoerProxy(null);
		mPushedDoerProxy.setEncodeType(encodeType);
		mPushQueue = new PushQueue(this);
	}
	
	/**
	 * Defaults: Lo protocol, self address 0, a new DefaultResponseDelivery as the work-thread
	 * delivery, the given delivery on the main thread, and heart-beat interval 0.
	 */
	public LunaDataTransceiver(IChannel transport,
			byte encodeType, boolean autoStartRecv,
			IResponseDelivery delivery, boolean isSendHeartBeat) {
		this(transport, ProtocolType.Lo, encodeType, autoStartRecv,
				0, new DefaultResponseDelivery(), delivery, isSendHeartBeat, 0);
	}
	
	public LunaDataTransceiver(IChannel transport,
			byte encodeType, boolean autoStartRecv,
			IResponseDelivery delivery) {
		// Same defaults, with heart-beat sending switched on.
		this(transport, encodeType, autoStartRecv, delivery, true);
	}
	
	public IRequestQueue getRequestQueue() {
		return mRequestQueue;
	}

	/**
	 * @return the mPushQueue
	 */
	public IPushQueue getPushQueue() {
		return mPushQueue;
	}

	/**
	 * An executor of type 1 is registered with the request proxy; any other type goes to the
	 * pushed proxy. In both cases its encode type is overwritten with this transceiver's current
	 * one. A null executor is ignored.
	 */
	public void addExecutor(IRequestExecutor executor) {
		if (executor != null) {
			if (executor.getExecutorType() == 1) {
				if (mRequestDoerProxy != null) {
					executor.setEncodeType(getEncodeType());
					mRequestDoerProxy.addExecutor(executor);
				}
			} else if (mPushedDoerProxy != null) {
				executor.setEncodeType(getEncodeType());
				mPushedDoerProxy.addExecutor(executor);
			}
		}
	}
	
	/**
	 * Uses the same type split as addExecutor to choose which proxy to remove from.
	 */
	public void removeExecutor(IRequestExecutor executor) {
		if (executor != null) {
			if (executor.getExecutorType() == 1) {
				if (mRequestDoerProxy != null) {
					mRequestDoerProxy.removeExecutor(executor);
				}
			}  else if (mPushedDoerProxy != null) {
				mPushedDoerProxy.removeExecutor(executor);
			}
		}
	}
	
	public int getSelfAddress() {
		return mSelfAddress;
	}
	
	@Override
	public void onDisconnected() {
		super.onDisconnected();
		// Releasing the thread and then nulling the field makes sendPerformMessage and mSender
		// drop every later message.
		if (mLightMessageHandlerThread != null) {
			mLightMessageHandlerThread.release();
			mLightMessageHandlerThread = null;
		}
	}
	
	/**
	 * Returns false when the handler thread is gone; performRequest ignores this result.
	 */
	private boolean sendPerformMessage(IRequest req) {
		LightMessageHandlerThread lmht = mLightMessageHandlerThread;
		if (lmht != null) {
			return lmht.sendMessage(
					WHAT_PERFORM_REQUEST, 0, 0, req);
		}
		return false;
	}
	
	private boolean sendPerformMessage(IPushAsync ps) {
		LightMessageHandlerThread lmht = mLightMessageHandlerThread;
		if (lmht != null) {
			return lmht.sendMessage(WHAT_PERFORM_PUSH, 0, 0, ps);
		}
		return false;
	}
		
	@Override
	public void performRequest(IRequest req) {
		if (req.getProtocolVersionCode() == 2) {
			req.setSrcAddress(mSelfAddress);
		}
		sendPerformMessage(req);
	}

	/**
	 * Builds and sends the packet on the caller's thread, bypassing the handler thread, and
	 * returns send's result unchanged.
	 */
	@Override
	public int performPush(IPushSync ps) {
		byte[] data = ps.makeTransferPacket(getEncodeType());
		int retlen = send(data, 0, data == null ? 0 : data.length);
		return retlen;
	}
	
	@Override
	public void performPushAsync(IPushAsync ps) {
		sendPerformMessage(ps);
	}

	/**
	 * Reads the command from Lo header offset 10 and passes the whole packet to the matching
	 * executor; if none matches, the packet is dropped.
	 */
	@Override
	protected void onLoRequest(byte[] data) {
		short what = PeerUtils.getWhat(data);
		IRequestExecutor executor = mRequestDoerProxy.findExecutor(what);
		if (executor != null) {
			executor.performs(data);
		}
	}

	@Override
	protected void onEuropaRequest(byte[] data) {
		short what = RouterUtils.getWhat(data);
		IRequestExecutor executor = mRequestDoerProxy.findExecutor(what);
		if (executor != null) {
			executor.performs(data);
		}
	}

	/**
	 * A response matches its request by header sequence. For request mode 2 the request is treated
	 * as IRequestAsync and gets a RequestResult holding the code and body. Every other mode gets
	 * only the success flag, always on the work-thread delivery.
	 */
	@Override
	protected void onLoResponse(byte[] data) {
		int packetSequence = PeerUtils.getSequence(data);
		IRequest originalRequest = mRequestQueue.getRequestBySequence(packetSequence);
		if (originalRequest != null) {
			if (isCancelRequest) {
				originalRequest.cancel();
			}
			originalRequest.setOriginalRPacket(data);
			int argument = PeerUtils.getArgument(data);
			// The executed state comes from the argument, and only 0 counts as success.
			byte err = RouterUtils.fetchExecutedState(argument);
			boolean isSucc = err == 0;
			if (originalRequest.getRequestMode() == 2) {
				short code = RouterUtils.fetchCode(argument);
				byte[] body = PeerUtils.getBody(data);
				
				RequestResult dataResult = 
						new RequestResult(code, body, packetSequence);
				DeliveryProxyWrapper deliveryAwareResult = 
						new DeliveryProxyWrapper(originalRequest, 
								dataResult, isSucc);
				 
				// The cast requires that every mode-2 request implements IRequestAsync.
				if (((IRequestAsync)originalRequest).isResultInUIThread()) {
					if (mMainThreadDelivery != null) {
						mMainThreadDelivery.performs(deliveryAwareResult);
					}
				} else {
					if (mWorkThreadDelivery != null) {
						mWorkThreadDelivery.performs(deliveryAwareResult);
					}
				}
			} else {
				if (mWorkThreadDelivery != null) {
					mWorkThreadDelivery.performs(new DeliveryProxyWrapper(originalRequest, null, isSucc));
				}
			}
		} else {
			// An unmatched response is only logged.
			getLogger().e(TAG, "onReceived: cannot find request.");
		}
	}

	/**
	 * Pushed packets are looked up in the pushed proxy, not the request proxy.
	 */
	@Override
	protected void onLoPushed(byte[] data) {
		short what = PeerUtils.getWhat(data);
		IRequestExecutor executor = mPushedDoerProxy.findExecutor(what);
		if (executor != null) {
			executor.performs(data);
		}
	}
	
	@Override
	protected void onEuropaPushed(byte[] data) {
		short what = RouterUtils.getWhat(data);
		IRequestExecutor executor = mPushedDoerProxy.findExecutor(what);
		if (executor != null) {
			executor.performs(data);
		}
	}

	/**
	 * Works like onLoResponse but uses the RouterUtils header layout, and also records the
	 * destination and source addresses in the result.
	 */
	@Override
	protected void onEuropaResponse(byte[] data) {
		int len = data.length;
		int destAddr = RouterUtils.getDestinationAddress(data);
		int srcAddr = RouterUtils.getSourceAddress(data);
		int packetSequence = RouterUtils.getSequence(data);
		IRequest originalRequest = mRequestQueue.getRequestBySequence(packetSequence);
		if (originalRequest != null) {
			if (isCancelRequest) {
				originalRequest.cancel();
			}
			originalRequest.setOriginalRPacket(data);
			int argument = RouterUtils.getArgument(data);
			byte err = RouterUtils.fetchExecutedState(argument);
			boolean isSucc = err == 0;
			if (originalRequest.getRequestMode() == 2) {
				short code = RouterUtils.fetchCode(argument);
				byte[] body = RouterUtils.cloneBody(data, len);
				RequestResult dataResult = 
						new RequestResult(code, destAddr, srcAddr, body, packetSequence);
				DeliveryProxyWrapper deliveryAwareResult = 
						new DeliveryProxyWrapper(originalRequest, 
								dataResult, isSucc);
				 
				if (((IRequestAsync)originalRequest).isResultInUIThread()) {
					if (mMainThreadDelivery != null) {
						mMainThreadDelivery.performs(deliveryAwareResult);
					}
				} else {
					if (mWorkThreadDelivery != null) {
						mWorkThreadDelivery.performs(deliveryAwareResult);
					}
				}
			} else {
				if (mWorkThreadDelivery != null) {
					mWorkThreadDelivery.performs(new DeliveryProxyWrapper(originalRequest, null, isSucc));
				}
			}
		} else {
			getLogger().e(TAG, "onReceived: cannot find request."); 
		}
	}

	/**
	 * Same as onEuropaResponse, except that the original request is never cancelled here.
	 */
	@Override
	protected void onGanymedeResponse(byte[] data) {
		int len = data.length;
		int destAddr = RouterUtils.getDestinationAddress(data);
		int srcAddr = RouterUtils.getSourceAddress(data);
		int packetSequence = RouterUtils.getSequence(data);
		IRequest originalRequest = mRequestQueue.getRequestBySequence(packetSequence);
		if (originalRequest != null) {
			originalRequest.setOriginalRPacket(data);
			int argument = RouterUtils.getArgument(data);
			byte err = RouterUtils.fetchExecutedState(argument);
			boolean isSucc = err == 0;
			if (originalRequest.getRequestMode() == 2) {
				short code = RouterUtils.fetchCode(argument);
				byte[] body = RouterUtils.cloneBody(data, len);
				RequestResult dataResult = 
						new RequestResult(code, destAddr, srcAddr, body, packetSequence);
				DeliveryProxyWrapper deliveryAwareResult = 
						new DeliveryProxyWrapper(originalRequest, 
								dataResult, isSucc);
				 
				if (((IRequestAsync)originalRequest).isResultInUIThread()) {
					if (mMainThreadDelivery != null) {
						mMainThreadDelivery.performs(deliveryAwareResult);
					}
				} else {
					if (mWorkThreadDelivery != null) {
						mWorkThreadDelivery.performs(deliveryAwareResult);
					}
				}
			} else {
				if (mWorkThreadDelivery != null) {
					mWorkThreadDelivery.performs(new DeliveryProxyWrapper(originalRequest, null, isSucc));
				}
			}
		} else {
			getLogger().e(TAG, "onReceived: cannot find request."); 
		}
	}

	
	/**
	 * Ganymede requests use the RouterUtils layout and the request proxy, as Europa requests do.
	 */
	@Override
	protected void onGanymedeRequest(byte[] data) {
		short what = RouterUtils.getWhat(data);
		IRequestExecutor executor = mRequestDoerProxy.findExecutor(what);
		if (executor != null) {
			executor.performs(data);
		}
	}
	
	@Override
	protected void onGanymedePushed(byte[] data) {
		super.onGanymedePushed(data);
	}
	
	/**
	 * Report data goes out through the inherited post method, with all arguments unchanged.
	 */
	@Override
	public int report(int sequence, short what,
			int argument, byte[] data, int offset, int length) {
		return post(sequence, what, argument, data, offset, length);
	}

	/**
	 * The session code is this transceiver's hashCode().
	 */
	@Override
	public int getSessionCode() {
		return hashCode();
	}
}
