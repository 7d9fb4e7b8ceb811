/*
 * Receives each found device's address plus the name and version strings that MSDSearchDev passes
 * as platform and devName.
 */
package zenlavo.msd;

import java.util.EventListener;

public interface MSDSearchDevListener extends EventListener {
	void recvDevice(String remoteIP,int remotePort,String platform,String devName);
}
