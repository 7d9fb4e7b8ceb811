// Stands in for the screen SDK's missing bean MD5Bean.
package novj.platform.vxkit.common.bean;

public class MD5Bean {
    private String md5;

    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
}
