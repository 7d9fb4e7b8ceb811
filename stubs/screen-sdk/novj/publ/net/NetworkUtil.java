// Stands in for the screen SDK's missing NetworkUtil. The system property screen.local.ip (comma-separated)
// replaces the scan of the machine's interfaces; tests and the start command set it to 127.0.0.1.
package novj.publ.net;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkUtil {
    public static List<String> getLocalIpAddressList() {
        List<String> list = new ArrayList<>();
        String setting = System.getProperty("screen.local.ip");
        if (setting != null) {
            for (String ip : setting.split(",")) if (!ip.trim().isEmpty()) list.add(ip.trim());
            return list;
        }
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!ni.isUp() || ni.isLoopback()) continue;
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address) list.add(a.getHostAddress());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    public static boolean isIPAddress(String s) {
        return s != null && s.matches("((25[0-5]|2[0-4]\\d|1?\\d?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1?\\d?\\d)");
    }
}
