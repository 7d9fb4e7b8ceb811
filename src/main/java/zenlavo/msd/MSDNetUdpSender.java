/*
 * Background sender for a shared DatagramSocket. sendTo resolves the host and appends a datagram
 * to a queue under the write lock. The run loop takes the read lock every 10 ms and sends
 * everything queued, so sending and queueing never overlap.
 */
package zenlavo.msd;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class MSDNetUdpSender extends Thread {
	DatagramSocket m_socket;
	 ReadWriteLock lock = new ReentrantReadWriteLock();
	 Lock read = lock.readLock();
	 Lock write = lock.writeLock();
	
	public MSDNetUdpSender(DatagramSocket socket) {
		m_socket = socket;
	}

	/**
	 * Checked once per pass; stopSender clears it, and the loop ends after its current pass.
	 */
	boolean isRuning = false;
	Queue<DatagramPacket> queue = new LinkedList<DatagramPacket>();

	@Override
	public void run() {
		synchronized (queue) {

			System.out.println("JzhNetUdp Start to send");
			while (isRuning) {
				read.lock();
				try {
					// Drains the whole queue in one pass, stopping when poll returns null.
					while (m_socket != null) {
						DatagramPacket packet = queue.poll();
						if (packet == null) {
							break;
						}
						m_socket.send(packet);
					}
				} catch (Throwable e) {
					e.printStackTrace();
				}
				read.unlock();
				try {
					sleep(10);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
		}
	}

	public void sendTo(final String remoteip, final int remoteport,
			final byte[] buf) {
		write.lock();
		try {
			// If the host cannot be resolved, the error is printed and the datagram is dropped
			// without telling the caller.
			DatagramPacket packet = new DatagramPacket(buf, buf.length,
					InetAddress.getByName(remoteip), remoteport);
			queue.add(packet);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		write.unlock();
	}

	public void sendTo(final String remoteip, final int remoteport,
			final byte[] buf, int buflen) {
		write.lock();
		try {
			// Only the first buflen bytes of buf are sent.
			DatagramPacket packet = new DatagramPacket(buf, buflen,
					InetAddress.getByName(remoteip), remoteport);
			queue.add(packet);
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		write.unlock();
	}

	public void startSender() {
		isRuning = true;
		// A Thread can be started only once, so a second startSender call throws
		// IllegalThreadStateException.
		start();
	}

	public void stopSender() {
		isRuning = false;
	}

}
