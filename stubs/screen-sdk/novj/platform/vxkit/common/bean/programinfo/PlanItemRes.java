// Stands in for the screen SDK's missing bean PlanItemRes.
package novj.platform.vxkit.common.bean.programinfo;

public class PlanItemRes {
    private int id;
    private String fileName;
    private String md5;
    private String type;
    private long size;
    private String url;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getFileName() { return fileName; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getMd5() { return md5; }
    public void setMd5(String md5) { this.md5 = md5; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public long getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
}
