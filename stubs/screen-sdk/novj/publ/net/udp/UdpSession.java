// Stands in for the screen SDK's missing UdpSession: a UDP socket bound to (local ip, port) with a receive
// thread. Datagram = 16-byte little-endian header (magic short, type short, connId int, seq int, payload
// length int) + payload. With no remote ip the packet goes to the system property screen.search.host
// (tests and the start command set 127.0.0.1), else to the broadcast address.
package novj.publ.net.udp;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class UdpSession {
    public static final int HEADER_SIZE = 16;
    private final String localIp;
    private final int port;
    private final int bufferSize;
    private volatile DatagramSocket socket;

    public UdpSession(int port, int bufferSize) { this(null, port, bufferSize); }

    public UdpSession(String localIp, int port, int bufferSize) {
        this.localIp = localIp;
        this.port = port;
        this.bufferSize = bufferSize;
    }

    public synchronized void start() {
        if (socket != null) return;
        try {
            DatagramSocket s = new DatagramSocket(null);
            s.setReuseAddress(true);
            s.setBroadcast(true);
            s.bind(localIp == null ? new InetSocketAddress(port) : new InetSocketAddress(localIp, port));
            socket = s;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        Thread t = new Thread(this::receive, "UdpSession-" + port);
        t.setDaemon(true);
        t.start();
    }

    private void receive() {
        DatagramSocket s = socket;
        byte[] buf = new byte[bufferSize];
        while (s != null && !s.isClosed()) {
            try {
                DatagramPacket p = new DatagramPacket(buf, buf.length);
                s.receive(p);
                if (p.getLength() < HEADER_SIZE) continue;
                ByteBuffer h = ByteBuffer.wrap(buf, 0, HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN);
                int len = Math.min(h.getInt(12), p.getLength() - HEADER_SIZE);
                onPacketReceived(h.getInt(4), h.getShort(0), h.getShort(2), h.getInt(8), buf, HEADER_SIZE, len,
                        p.getAddress().getHostAddress(), p.getPort());
            } catch (Exception e) {
                if (!s.isClosed()) e.printStackTrace();
            }
        }
    }

    public int broadcastPacket(int connId, short magic, short type, int seq, String ip, int port) {
        return broadcastPacket(connId, magic, type, seq, null, 0, 0, ip, port);
    }

    public int broadcastPacket(int connId, short magic, short type, int seq, byte[] data, int offset, int length, String ip, int port) {
        DatagramSocket s = socket;
        if (s == null) return -1;
        ByteBuffer b = ByteBuffer.allocate(HEADER_SIZE + length).order(ByteOrder.LITTLE_ENDIAN);
        b.putShort(magic).putShort(type).putInt(connId).putInt(seq).putInt(length);
        if (length > 0) b.put(data, offset, length);
        try {
            String dest = ip != null ? ip : System.getProperty("screen.search.host", "255.255.255.255");
            s.send(new DatagramPacket(b.array(), b.capacity(), InetAddress.getByName(dest), port));
            return b.capacity();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    protected void onPacketReceived(int connId, short magic, short type, int seq, byte[] data, int offset, int length, String ip, int port) {}

    public void close() {
        DatagramSocket s = socket;
        socket = null;
        if (s != null) s.close();
    }
}
