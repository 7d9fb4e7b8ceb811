/*
 * Finds screens on the network over UDP. search posts a message to a private handler thread, which
 * sends a request to two ports and starts a 200 ms timeout for that round. Replies arrive in
 * onPacketReceived, are parsed into SearchResult objects and are delivered on the executor taken
 * from NovaTaurusApi. The isFinished flag ties both paths together: each round clears it, any
 * delivered result or error sets it, and a timeout that finds it still clear reports "UDP connect
 * failed". Without a listener registered through setScreenSearchListener, nothing is reported.
 */
package novj.platform.vxkit.handy.api;

import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import novj.platform.vxkit.common.bean.search.SearchCondition;
import novj.platform.vxkit.common.bean.search.SearchResult;
import novj.platform.vxkit.common.result.OnResultListener;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.udp.UdpSession;
import novj.publ.os.LightMessageHandlerThread;
import novj.publ.util.JSONUtil;

/**
 * search manager
 */
public class SearchManager extends UdpSession {

	private static final int WHAT_SEARCH = 1;
	private static final int WHAT_SEARCH_DONE = 2;

	private Executor executor;
	/**
	 * Sending and round bookkeeping run on this one thread, so searchTimer and pendingSearchRounds
	 * are changed only inside handleMessage. The timer task only posts a message back to this
	 * thread.
	 */
	private LightMessageHandlerThread mLightMessageHandlerThread = new LightMessageHandlerThread(){
		@Override
		protected void handleMessage(LMessage msg) {
			switch (msg.what) {
			case WHAT_SEARCH:
				SearchCondition condition = (SearchCondition) msg.obj1;
				try {
					// Cleared at the start of every round; any later success or error sets it
					// again and suppresses this round's timeout error.
					isFinished.set(false);
					// With a condition, its JSON text is sent as the payload with type 130. With a
					// null condition, type 129 is sent with no payload.
					if (condition != null) {
						// the search request is sent to both search ports
						byte[] conditionData = JSONUtil.toJsonString(condition)
								.getBytes();
						int broadcast16601Count = broadcastPacket(-1, (short) -30635,
								(short) 130, 0,
								conditionData, 0, conditionData.length, remoteIp, 16601);
						int broadcast15999Count = broadcastPacket(-1, (short) -30635,
								(short) 130, 0,
								conditionData, 0, conditionData.length, remoteIp, 15999);
						// If either port's send count is zero or less, an error is reported even
						// when the other send worked, and the round still goes on to schedule its
						// timeout.
						if (mOnScreenSearchListener != null && (broadcast16601Count <= 0 || broadcast15999Count <= 0)) {
							executor.execute(new Runnable() {

								@Override
								public void run() {
									isFinished.set(true);
									mOnScreenSearchListener
											.onError(new ErrorDetail(1,
													"UDP connect failed"));
								}
							});
						}
					} else {
						// the search request is sent to both search ports
						int broadcast16601Count = broadcastPacket(-1, (short) -30635,
								(short) 129, 0,
								remoteIp, 16601);
						int broadcast15999Count = broadcastPacket(-1, (short) -30635,
								(short) 129, 0,
								remoteIp, 15999);
						if (mOnScreenSearchListener != null && (broadcast16601Count <= 0 || broadcast15999Count <= 0)) {
							executor.execute(new Runnable() {

								@Override
								public void run() {
									isFinished.set(true);
									mOnScreenSearchListener
											.onError(new ErrorDetail(1,
													"UDP connect failed"));
								}
							});
						}
					}

					// One timer serves overlapping rounds. Each round adds its own 200 ms task and
					// increments pendingSearchRounds.
					if (searchTimer == null) {
						searchTimer = new Timer("SearchManagerTimer");
					}
					searchTimer.schedule(new TimerTask() {

						@Override
						public void run() {
							mLightMessageHandlerThread.sendEmptyMessage(WHAT_SEARCH_DONE);
						}
					}, 200L);
					pendingSearchRounds++;

				} catch (Exception e) {
					// An exception while sending skips the timer scheduling, so that round gets no
					// WHAT_SEARCH_DONE and only this error is reported.
					e.printStackTrace();
					if (mOnScreenSearchListener != null) {
						executor.execute(new Runnable() {
							public void run() {
								isFinished.set(true);
								mOnScreenSearchListener
										.onError(new ErrorDetail(1,
												e.getMessage()));
							}
						});
					}
				}
				break;

			case WHAT_SEARCH_DONE:
				// The timer is cancelled only when the last pending round ends. For example, two
				// searches 100 ms apart raise the count to 2; the first timeout brings it to 1 and
				// keeps the timer, and the second brings it to 0 and cancels it.
				pendingSearchRounds--;
				if (searchTimer != null && pendingSearchRounds <= 0) {
					searchTimer.cancel();
					searchTimer = null;
				}
				// If no result or error has set isFinished by the time this round's 200 ms expire,
				// the round is reported as failed.
				if (!isFinished.get() && mOnScreenSearchListener != null) {
					executor.execute(new Runnable() {

						@Override
						public void run() {
							isFinished.set(true);
							mOnScreenSearchListener
									.onError(new ErrorDetail(1,
											"UDP connect failed"));
						}
					});
				}
				break;
			default:
				break;
			}

		}
	};

	/**
	 * The work timer of search, when timeout, call onError method of
	 * OnScreenSearchListener
	 */
	private Timer searchTimer;
	private int pendingSearchRounds;
	private OnScreenSearchListener mOnScreenSearchListener;
	/**
	 * Static, so one flag is shared by every SearchManager instance.
	 */
	static volatile AtomicBoolean isFinished = new AtomicBoolean(false);
	private String localIp;
	/**
	 * Set only by the two-address constructor and used as the destination of every broadcastPacket
	 * call. The other constructors leave it null.
	 */
	private String remoteIp;

	public SearchManager() {
		super(16600, 2048);
		executor = NovaTaurusApi.getInstance().getExecutor();
	}

	public SearchManager(String ip) {
		super(ip, 16600, 2048);
		executor = NovaTaurusApi.getInstance().getExecutor();
	}
	
	public SearchManager(String localIp, String remoteIp){
		super(localIp, 16600, 2048);
		this.localIp = localIp;
		this.remoteIp = remoteIp;
		executor = NovaTaurusApi.getInstance().getExecutor();
	}

	/**
	 * set search listener, if search result is received,
	 * OnScreenSearchListener.onSuccess will be called
	 * 
	 * @param l
	 *            search listener
	 */
	public void setScreenSearchListener(OnScreenSearchListener l) {
		// Every call invokes start() before it stores the listener.
		start();
		mOnScreenSearchListener = l;
	}

	/**
	 * search screen
	 * 
	 * @param condition
	 *            search condition
	 */
	public void search(SearchCondition condition) {
		// With no executor the error is reported directly on the caller's thread. If there is no
		// listener either, the message is still posted.
		if (executor == null && mOnScreenSearchListener != null) {
			mOnScreenSearchListener
					.onError(new ErrorDetail(3,
							"main thread executor is not initialized"));
			return;
		}
		mLightMessageHandlerThread.sendMessage(WHAT_SEARCH, 0, 0, condition);
	}

	/**
	 * call back when the session receive packet package
	 * 
	 * @param connId
	 * @param magic
	 * @param type
	 * @param seq
	 * @param data
	 * @param offset
	 * @param length
	 * @param ip
	 * @param port
	 */
	@Override
	protected void onPacketReceived(int connId, short magic, short type,
			int seq, byte[] data, int offset, int length,String ip,int port) {
		// Only packets with the same magic value used for requests and with type 1 are parsed.
		// Other packets and empty ones are dropped.
		if (magic != -30635
				|| type != 1) {
			return;
		}

		if (length <= 0) {
			return;
		}
		try {
			// Decoded with the platform default charset, which matches getBytes() on the sending
			// side.
			String str = new String(data, offset, length);
			final SearchResult searchResult = JSONUtil.fromJson(str,
					SearchResult.class);
			if (searchResult != null) {
				// The sender's address from the packet replaces whatever the JSON held, and the
				// login name list is dropped when the screen reports it is not logged in.
				searchResult.ipAddress = ip;
				if(!searchResult.logined){
					searchResult.loginedUsernames = null;
				}
				if (mOnScreenSearchListener != null) {
					executor.execute(new Runnable() {
						@Override
						public void run() {
							isFinished.set(true);
							mOnScreenSearchListener.onSuccess(searchResult);
						}
					});
				}

			}
		} catch (Exception e) {
			// A malformed reply is only printed. It does not end the round, so the timeout can
			// still report a failure.
			e.printStackTrace();
		}

	}
	
	@Override
	public void close() {
		// The handler thread is released and nulled before the UDP session itself closes.
		if(mLightMessageHandlerThread != null){
			mLightMessageHandlerThread.release();
			mLightMessageHandlerThread = null;
		}
		super.close();
	}

	public static interface OnScreenSearchListener extends
			OnResultListener<SearchResult, ErrorDetail> {

	}

}
