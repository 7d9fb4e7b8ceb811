// Stands in for the screen SDK's missing TransceiverListener: a listening server channel (getServer) whose
// accepted channels reach onAccepted.
package novj.publ.net.speer;

import novj.publ.net.IChannel;

public abstract class TransceiverListener {
    protected String mListenIpAddress;
    protected int mListenPort;
    protected IChannel mServer;
    protected boolean mIsListening;
    protected final Object mListenLock = new Object();

    public TransceiverListener(int port) { this(null, port); }

    public TransceiverListener(String ipAddress, int port) {
        mListenIpAddress = ipAddress;
        mListenPort = port;
    }

    public abstract IChannel getServer();

    protected void onAccepted(IChannel channel) {}

}
