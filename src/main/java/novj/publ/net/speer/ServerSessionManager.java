/*
 * Keeps the list of open server sessions, guarded by one lock. Every added session gets a shared
 * disconnect listener that closes it and removes it from the list. release empties the list under
 * the lock and then closes the removed sessions.
 */
package novj.publ.net.speer;

import java.util.ArrayList;
import java.util.List;

import novj.publ.util.trace.Logging;

public class ServerSessionManager {
	private static final String TAG = ServerSessionManager.class.getSimpleName();
	private final List<WiseDataTransceiver> mSessions = new ArrayList<WiseDataTransceiver>();
	private final Object mLocks = new Object();
	private final static Logging mLogger = new Logging();
	/**
	 * The contains check means a session already cleared by release is not closed again here.
	 */
	private final BaseDataTransceiver.IDisconnectedListener mDisconnectedListener = new BaseDataTransceiver.IDisconnectedListener() {
		@Override
		public void onDisconnected(BaseDataTransceiver b) {
			synchronized (mLocks) {
				if (mSessions.contains(b)) {
					b.close();
					mSessions.remove(b);
					mLogger.i(TAG, "SessionManager: remove a session.");
				}
			}
		}
	};
	
	/**
	 * A null session is ignored. Duplicates are not checked, so adding the same session twice
	 * lists it twice and each disconnect removes only one entry.
	 */
	public void addSession(WiseDataTransceiver b) {
		synchronized (mLocks) {
			if (b != null) {
				b.addOnDisconnectListener(mDisconnectedListener);
				mSessions.add(b);
				mLogger.i(TAG, "SessionManager: add a new session.");
			}
		}
	}
	
	public int getSessionCount() {
		synchronized (mLocks) {
			return mSessions.size();
		}
	}
	
	public void release() {
		List<WiseDataTransceiver> sessions;
		synchronized (mLocks) {
			// Copying and clearing happen under the lock, while close() runs after the lock is
			// released.
			sessions = new ArrayList<WiseDataTransceiver>(mSessions);
			mSessions.clear();
		}
		if (!sessions.isEmpty()) {
			for (WiseDataTransceiver bb : sessions) {
				bb.close();
			}
		}
	}
}
