/*
 * Owns a UDP socket bound to one port. The constructor binds it, starts an MSDNetUdpSender that
 * drains queued outgoing datagrams, and starts this thread as the receive loop. Each received
 * datagram, with its sender address, is handed to every registered MSDNetUdpDelegate on this
 * receive thread. sendTo only queues, so it returns before the datagram leaves.
 */
package zenlavo.msd;

import android.util.Log;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Vector;

public class MSDNetUdp extends Thread {
	private DatagramSocket m_socket;
	private boolean m_thread;
	private DatagramPacket m_recvPacket;
	private MSDNetUdpSender udpSender;
	private Vector eventListener =new Vector();
	
	public MSDNetUdp(int port) throws SocketException {
		startNet(port);
	}
	
	public void addListener(MSDNetUdpDelegate listener){
		eventListener.add(listener);
	}
	public void removeListener(MSDNetUdpDelegate listener){
		eventListener.remove(listener);
	}
	
	private void notify_recvfrom(String remoteip, int remoteport, byte[] buf,
			int buflen) {
		// 通知监听
		Enumeration enu = eventListener.elements();
		while (enu.hasMoreElements()) {
			MSDNetUdpDelegate listener = (MSDNetUdpDelegate) enu.nextElement();
			listener.recvfrom(remoteip, remoteport, buf, buflen);
		}
	}
	public void startNet(int port) throws SocketException {
		m_thread = true;
		m_socket = new DatagramSocket(port);
		udpSender = new MSDNetUdpSender(m_socket);
		// m_recvBuf is declared below, but field initializers run before the constructor body, so
		// it is already allocated here.
		m_recvPacket = new DatagramPacket(m_recvBuf, m_recvBuf.length);
		udpSender.startSender();
		start();
	}

	public void stopNet() {
		udpSender.stopSender();
		m_socket.close();
		// Closing the socket makes a blocked receive throw; the loop ends once it sees m_thread
		// false.
		m_thread = false;
	}

	public void sendTo(final String remoteip, final int remoteport,
			final byte[] buf) {
		udpSender.sendTo(remoteip, remoteport, buf);
	}

	public void sendTo(final String remoteip, final int remoteport,
			final byte[] buf, int buflen) {
		udpSender.sendTo(remoteip, remoteport, buf,buflen);
	}

	/**
	 * Datagrams longer than 5000 bytes are truncated to this size.
	 */
	private byte[] m_recvBuf = new byte[5000];
	
	public void run() {
		while (m_thread) {
			try {
				m_socket.receive(m_recvPacket);
				// The clone keeps listener data from being overwritten by the next receive; the
				// copy is the full 5000 bytes, so listeners must use the length argument.
				notify_recvfrom(m_recvPacket.getAddress().getHostAddress(),
						m_recvPacket.getPort(), m_recvPacket.getData().clone(),
						m_recvPacket.getLength());
			} catch (Throwable e) {
				// Errors are only logged; the loop continues while m_thread is true.
				Log.d("MSDNetUdp", "MSDNetUdp Error close thread."+e.getMessage());
				e.printStackTrace();
			}
			try {
				sleep(10);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
