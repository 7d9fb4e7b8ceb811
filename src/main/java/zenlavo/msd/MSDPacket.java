/*
 * Record of one datagram awaiting acknowledgement in MSDService; its two timestamps drive the
 * timeout and the spacing between resends.
 */
package zenlavo.msd;

public class MSDPacket {
	public MSDPacket(int id, String ip, int port, byte[] d) {
		packetID = id;
		this.ip = ip;
		this.port = port;
		this.data = d;
		initPacketTime = System.currentTimeMillis();
		// Zero makes the resend-delay check pass at once, so the service sends the packet on its
		// first pass.
		sendPacketLastTime = 0;
	}

	public int packetID = 0;
	public String ip = null;
	public int port = 0;
	public long initPacketTime = 0;
	public long sendPacketLastTime = 0;
	public byte[] data;
}
