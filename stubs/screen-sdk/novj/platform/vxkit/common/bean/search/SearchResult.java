// Stands in for the screen SDK's missing bean SearchResult.
package novj.platform.vxkit.common.bean.search;

import java.util.List;

public class SearchResult {

    public String sn, key, ipAddress;
    public int tcpPort, ftpPort, syssetTcpPort, syssetFtpPort;
    public byte encodeType;
    public boolean logined;
    public List<String> loginedUsernames;
    public double width, height;
}
