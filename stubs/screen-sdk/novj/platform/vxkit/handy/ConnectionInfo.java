// Stands in for the screen SDK's missing ConnectionInfo: address of a device channel.
package novj.platform.vxkit.handy;

public class ConnectionInfo {
    public String ipAddress;
    public int port;
    public String tag;

    public ConnectionInfo(String ipAddress, int port) {
        this.ipAddress = ipAddress;
        this.port = port;
    }
}
