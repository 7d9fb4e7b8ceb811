/*
 * Receives raw datagrams from MSDNetUdp; buf may be longer than buflen.
 */
package zenlavo.msd;

import java.util.EventListener;

public interface MSDNetUdpDelegate extends EventListener {
	public void recvfrom(String remoteip, int remoteport, byte[] buf,
			int buflen);
}
