// Stands in for the screen SDK's missing WiseDataTransceiver: luna framing over an IChannel. A reader thread
// reads whole packets (24-byte header checked by flag and checksum, LZMA bodies decoded) and dispatches them
// by type: REQUEST, RESPONSE, POST (heartbeats only refresh the watchdog). Heartbeats are sent every
// interval (default 3 s); a HeartBeatRecorder closes a link that stays silent.
package novj.publ.net.speer;

import java.util.Arrays;

import novj.publ.net.IChannel;
import novj.publ.net.tcp.HeartBeatRecorder;
import novj.publ.os.SoftTimer;
import novj.publ.os.StaticSoftTimer;
import novj.publ.os.SystemClockProxy;
import novj.publ.util.BitConverter;
import novj.publ.util.EncodeDecodeUtil;

public class WiseDataTransceiver extends BaseDataTransceiver {
    private final IChannel mChannel;
    private final byte mEncodeType;
    private final boolean mSendHeartBeat;
    private final int mHeartBeatInterval;
    private HeartBeatRecorder mWatchdog;
    private SoftTimer.SoftTimerTask mBeat;
    private volatile boolean mClosed, mStarted;

    public WiseDataTransceiver(IChannel channel, ProtocolType type, boolean autoStartRecv, byte encodeType,
                               boolean isSendHeartBeat, int heartBeatInterval) {
        mChannel = channel;
        mEncodeType = encodeType;
        mSendHeartBeat = isSendHeartBeat;
        mHeartBeatInterval = heartBeatInterval > 0 ? heartBeatInterval : 3000;
        if (autoStartRecv) startReceive();
    }

    public byte getEncodeType() { return mEncodeType; }

    /** Starts the reader thread and, if asked for, the heartbeat and its watchdog. */
    public synchronized void startReceive() {
        if (mStarted) return;
        mStarted = true;
        if (mSendHeartBeat) {
            mWatchdog = new HeartBeatRecorder(this::close);
            mWatchdog.start();
            mBeat = new SoftTimer.SoftTimerTask() {
                @Override
                public void run() {
                    byte[] p = PeerUtils.makeHeartBeatPacket();
                    send(p, 0, p.length);
                }
            };
            StaticSoftTimer.schedule(mBeat, mHeartBeatInterval, mHeartBeatInterval);
        }
        Thread t = new Thread(this::readLoop, "WiseDataTransceiver");
        t.setDaemon(true);
        t.start();
    }

    private void readLoop() {
        byte[] head = new byte[PeerUtils.PACKET_HEAD_SIZE];
        while (!mClosed && readFully(head, head.length)
                && BitConverter.bytesToInt(head, PeerUtils.PACKET_FLAG_OFFSET) == PeerUtils.FLAG
                && PeerUtils.checkSum(head, 0, PeerUtils.PACKET_HEAD_CHECKSUM_OFFSET)
                   == BitConverter.bytesToShort(head, PeerUtils.PACKET_HEAD_CHECKSUM_OFFSET)) {
            int len = BitConverter.bytesToInt(head, PeerUtils.PACKET_LEN_OFFSET);
            if (len < 0) break;
            byte[] packet = Arrays.copyOf(head, head.length + len);
            if (!readFully(packet, len)) break;
            if (mWatchdog != null) mWatchdog.refresh(SystemClockProxy.uptimeMillis());
            try {
                dispatch(decode(packet));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        close();
        onDisconnected();
    }

    /** Reads length bytes into the end of buffer. */
    private boolean readFully(byte[] buffer, int length) {
        for (int off = buffer.length - length; off < buffer.length; ) {
            int n = mChannel.read(buffer, off, buffer.length - off);
            if (n <= 0) return false;
            off += n;
        }
        return true;
    }

    private byte[] decode(byte[] packet) {
        if (packet[PeerUtils.PACKET_HEAD_RESEVD] != 1) return packet;
        byte[] body = EncodeDecodeUtil.decodeData(PeerUtils.getBody(packet), (byte) 1);
        byte[] out = Arrays.copyOf(packet, PeerUtils.PACKET_HEAD_SIZE + body.length);
        System.arraycopy(body, 0, out, PeerUtils.PACKET_HEAD_SIZE, body.length);
        out[PeerUtils.PACKET_HEAD_RESEVD] = 0;
        BitConverter.intToBytes(out, PeerUtils.PACKET_LEN_OFFSET, body.length);
        return out;
    }

    private void dispatch(byte[] p) {
        switch (PeerUtils.getType(p)) {
            case PeerUtils.PTYPE_REQUEST: onLoRequest(p); break;
            case PeerUtils.PTYPE_REPONSE: onLoResponse(p); break;
            case PeerUtils.PTYPE_POST: if (PeerUtils.getWhat(p) != PeerUtils.WHAT_HEART_BEAT) onLoPushed(p); break;
            default: getLogger().e("WiseDataTransceiver", "unknown packet type " + PeerUtils.getType(p));
        }
    }

    public synchronized int send(byte[] data, int offset, int length) {
        if (mClosed || data == null) return -1;
        return mChannel.write(data, offset, length);
    }

    public int post(int sequence, short what, int argument, byte[] data, int offset, int length) {
        byte[] body = data == null ? null : Arrays.copyOfRange(data, offset, offset + length);
        byte[] p = PeerUtils.makeSendPacket(sequence, PeerUtils.PTYPE_POST, what, argument, body, 0, length, mEncodeType);
        return send(p, 0, p.length);
    }

    @Override
    public void close() {
        if (mClosed) return;
        mClosed = true;
        if (mBeat != null) mBeat.cancel();
        if (mWatchdog != null) mWatchdog.cancel();
        mChannel.close();
    }

    protected void onLoRequest(byte[] data) {}

    protected void onLoResponse(byte[] data) {}

    protected void onLoPushed(byte[] data) {}

    protected void onEuropaRequest(byte[] data) {}

    protected void onEuropaResponse(byte[] data) {}

    protected void onEuropaPushed(byte[] data) {}

    protected void onGanymedeRequest(byte[] data) {}

    protected void onGanymedeResponse(byte[] data) {}

    protected void onGanymedePushed(byte[] data) {}
}
