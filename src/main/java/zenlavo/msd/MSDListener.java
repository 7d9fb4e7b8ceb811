/*
 * Callbacks MSDService raises for received payloads, acknowledged packets and errors such as
 * timed-out packets.
 */
package zenlavo.msd;

import java.util.EventListener;

public interface MSDListener extends EventListener {
	void recvfrom(byte[] msg,int len,String peerip,int peerport);
	void send_cb(MSDPacket packet);
	void err(int module,String msg,MSDPacket packet);
}
