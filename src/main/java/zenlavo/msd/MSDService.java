/*
 * Adds acknowledged delivery on top of MSDNetUdp. sendMSUDP puts a four-byte marker and a two-byte
 * id in front of the data and queues it. A service thread resends the first queued packet every 50
 * ms until an acknowledgement from the same ip, port and id removes it, or until 3000 ms pass and
 * it is dropped with an err callback. Incoming packets with the data marker get an acknowledgement
 * back and are delivered once per id. Any other datagram passes through unchanged. A read-write
 * lock keeps the resend pass apart from sendMSUDP and from the receive handler.
 */
package zenlavo.msd;

import android.util.Log;

import zenlavo.assist.HXNumberTrByte;

import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MSDService {
	/**
	 * Milliseconds the first packet may wait, counted from its initPacketTime.
	 */
	int reSendKeepTime = 3000;
	int reSendDelay = 50;

	boolean isThreadRuning = false;
	private Vector eventListener = new Vector();

	/**
	 * Pending packets in send order; each pass handles only the first, so later packets wait until
	 * it leaves.
	 */
	List<MSDPacket> listMSDData = new ArrayList<MSDPacket>();
	public Runnable servThread = new Runnable() {
		public void run() {
			try {
				System.out.println("MSDService Start to send");
				synchronized (listMSDData) {
					while (isThreadRuning) {
						// The read lock keeps sendMSUDP and the receive handler, which take the
						// write lock, out while the first packet is checked.
						read.lock();
						Iterator<MSDPacket> it = listMSDData.iterator();
						if (it.hasNext()) {
							long mSystemTime = System.currentTimeMillis();
							MSDPacket packet = it.next();
							if (mSystemTime - packet.initPacketTime > reSendKeepTime) {
								notify_err(100, "timeout packet remove", packet);
								Log.d("MSDService", "" + packet.packetID);
								// After a removal every remaining packet's clock restarts, so the
								// next one gets a full 3000 ms from now.
								it.remove();
								Iterator<MSDPacket> its = listMSDData.iterator();
								while (its.hasNext()) {
									MSDPacket pac2 = its.next();
									pac2.initPacketTime = mSystemTime;
								}
							} else if (mSystemTime - packet.sendPacketLastTime > reSendDelay) {
								packet.sendPacketLastTime = mSystemTime;
								// Goes through MSDNetUdp's queue, so the sender thread does the
								// actual send.
								m_udp.sendTo(packet.ip, packet.port, packet.data);
								Log.d("MSDService", "" + packet.packetID+" time="+(mSystemTime-packet.initPacketTime)+"");
							}
						}
						read.unlock();
						Thread.sleep(10);
					}
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
	};

	MSDNetUdp m_udp = null;

	public MSDService(int port) {
		try {
			// If binding fails, m_udp stays null and the err callback fires before any listener
			// could have been added; the service thread still starts.
			m_udp = new MSDNetUdp(port);
			m_udp.addListener(ull);
			int n1 = new Random().nextInt();
			// Math.abs(Integer.MIN_VALUE) stays negative, so that one draw gives -48; every other
			// draw gives 0 to 99.
			_msudp_id = (short) (Math.abs(n1) % 100);
		} catch (SocketException e) {
			e.printStackTrace();
			notify_err(101, "init udp fail", null);
		}
		startService();
	}

	public void startService() {
		if (true == isThreadRuning)
			return;
		isThreadRuning = true;
		(new Thread(servThread)).start();
	}

	public void stopService() {
		isThreadRuning = false;
		if (m_udp != null)
			m_udp.stopNet();
	}

	public void sendDUDP(byte[] data, String remoteip, int remoteport, String name) {
		sendDUDP(data, remoteip, remoteport, new String[] { name });
	}

	public void sendto(byte[] data, String remoteip, int remoteport) {
		if (m_udp != null) {
			m_udp.sendTo(remoteip, remoteport, data, data.length);
		}
	}

	public void sendDUDP(byte[] data, String remoteip, int remoteport, String[] name) {
		// Joins names with commas and no trailing comma: {"a","b"} gives "a,b".
		String namestr = "";
		int i = 0;
		for (String s : name) {
			i++;
			if (name.length != i) {
				namestr = namestr + s + ",";
			} else {
				namestr = namestr + s;
			}
		}
		byte[] dst = new byte[data.length + 1024];
		byte[] packetData = new byte[] {};
		int start = 0;
		System.arraycopy(packetData, 0, dst, start, 4);
		start = start + 4;

		byte[] nameStringData = namestr.getBytes();
		System.arraycopy(nameStringData, 0, dst, start, nameStringData.length);
		start = start + nameStringData.length;

		byte[] splitData = new byte[] {};
		System.arraycopy(splitData, 0, dst, start, 1);
		start = start + 1;

		System.arraycopy(data, 0, dst, start, data.length);
		start = start + data.length;

		m_udp.sendTo(remoteip, remoteport, dst, start);
	}

	/**
	 * Next id for sendMSUDP; it goes up by one per packet and wraps at the short range.
	 */
	short _msudp_id = 0;

	public int sendMSUDP(byte[] data, String remoteip, int remoteport) {
		write.lock();
		try {
			// Layout: 4 marker bytes, 2 id bytes, then the data.
			byte[] dst = new byte[data.length + 6];
			byte[] packetData = new byte[] { 0x4D, 0x55, 0x44, 0x50 };
			int start = 0;
			System.arraycopy(packetData, 0, dst, start, 4);
			start = start + 4;

			// The receiver must decode the id with the matching HXNumberTrByte.byteToShort.
			byte[] packetNo = HXNumberTrByte.shortToByte(_msudp_id);
			System.arraycopy(packetNo, 0, dst, start, 2);
			start = start + 2;

			System.arraycopy(data, 0, dst, start, data.length);
			start = start + data.length;

			int packetLen = (data.length);
			// The packet is only queued here; the returned id is the packetID that send_cb and err
			// report later.
			MSDPacket packet = new MSDPacket(_msudp_id, remoteip, remoteport, dst);
			listMSDData.add(packet);
			_msudp_id++;
			return packet.packetID;
		} finally {
			write.unlock();
		}
	}

	public void addListener(MSDListener listener) {
		eventListener.add(listener);
	}

	public void removeListener(MSDListener listener) {
		eventListener.remove(listener);
	}

	String recvMSip = null;
	int recvMSport = 0;
	/**
	 * Only the single latest id from any peer is remembered, so only back-to-back repeats are
	 * suppressed.
	 */
	short recvMSpackID = 255;

	/**
	 * Field initializers run before the constructor body, so the constructor registers a non-null
	 * delegate.
	 */
	MSDNetUdpDelegate ull = new MSDNetUdpDelegate() {
		@Override
		public void recvfrom(String remoteip, int remoteport, byte[] buf, int buflen) {
			// Runs on MSDNetUdp's receive thread while holding the write lock, so listener
			// callbacks here hold up the resend pass.
			write.lock();
			try {
				// 确认处理
				if (buflen >= 6 && buflen <= buf.length
						&& 0x53 == buf[0] && 0x55 == buf[1] && 0x44 == buf[2] && 0x50 == buf[3]) {
					// Acknowledgement: the two bytes after the marker give the id, matched against
					// pending packets by ip, port and id.
					byte[] str = new byte[2];
					System.arraycopy(buf, 4, str, 0, str.length);
					int local_packetID = HXNumberTrByte.byteToShort(str);
					Iterator<MSDPacket> it = listMSDData.iterator();
					while (it.hasNext()) {
						MSDPacket packet = it.next();
						if (packet.ip.equals(remoteip) && packet.port == remoteport && packet.packetID == local_packetID) {
							notify_send_reback(packet);
							it.remove();
							Log.d("MSDService", "" + packet.packetID);
							// The same clock restart as the timeout path, giving the next pending
							// packet a fresh 3000 ms.
							long mSystemTime = System.currentTimeMillis();
							Iterator<MSDPacket> its = listMSDData.iterator();
							while (its.hasNext()) {
								MSDPacket pac2 = its.next();
								pac2.initPacketTime = mSystemTime;
							}
						}
					}
				} else if (buflen >= 6 && buflen <= buf.length
						&& 0x4D == buf[0] && 0x55 == buf[1] && 0x44 == buf[2] && 0x50 == buf[3]) {
					// 发送一个确认数据包
					byte[] str = new byte[2];
					System.arraycopy(buf, 4, str, 0, str.length);
					// The acknowledgement echoes the received id bytes unchanged, so byte order
					// needs no conversion.
					byte[] dst = new byte[6];
					byte[] packetD = new byte[] { 0x53, 0x55, 0x44, 0x50 };
					int start = 0;
					System.arraycopy(packetD, 0, dst, start, 4);
					start = start + 4;
					System.arraycopy(str, 0, dst, start, str.length);
					start = start + str.length;
					// Sent even for repeats, so a peer whose first acknowledgement was lost can
					// stop resending.
					m_udp.sendTo(remoteip, remoteport, dst);

					int local_packetID = HXNumberTrByte.byteToShort(str);
					if (recvMSpackID != local_packetID) {
						// 避免短时间内重复处理相同数据包，同样的数据包只触发一次
						byte[] msg = new byte[buflen-6];
						System.arraycopy(buf, 6, msg, 0, msg.length);
						notify_recvfrom(msg, msg.length, remoteip, remoteport);
						recvMSip = remoteip;
						recvMSport = remoteport;
						recvMSpackID = (short)local_packetID;
					}
				} else {
				
					// Datagrams with neither marker, including those shorter than 6 bytes, pass
					// through with the full buffer and its length.
					notify_recvfrom(buf, buflen, remoteip, remoteport);
				}
			} finally {
				write.unlock();
			}
		}
	};

	private void notify_err(int module_id, String msg, MSDPacket packet) {
		// 通知监听
		Enumeration enu = eventListener.elements();
		while (enu.hasMoreElements()) {
			MSDListener listener = (MSDListener) enu.nextElement();
			listener.err(module_id, msg, packet);
		}
	}

	private void notify_recvfrom(byte[] msg, int len, String fromip, int fromport) {
		// 通知监听
		Enumeration enu = eventListener.elements();
		while (enu.hasMoreElements()) {
			MSDListener listener = (MSDListener) enu.nextElement();
			listener.recvfrom(msg, len, fromip, fromport);
		}
	}

	private void notify_send_reback(MSDPacket packet) {
		// 通知监听
		Enumeration enu = eventListener.elements();
		while (enu.hasMoreElements()) {
			MSDListener listener = (MSDListener) enu.nextElement();
			listener.send_cb(packet);
		}
	}

	/**
	 * These locks are created before the constructor body runs, so they exist when it starts the
	 * service thread.
	 */
	ReadWriteLock lock = new ReentrantReadWriteLock();
	Lock read = lock.readLock();
	Lock write = lock.writeLock();
}
