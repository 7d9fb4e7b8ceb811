// Stands in for the screen SDK's missing bean RebootTaskBean.
package novj.platform.vxkit.common.bean.task;

import novj.platform.vxkit.common.bean.SourceBean;

public class RebootTaskBean {
    private String type;
    private SourceBean source;
    private String reason;
    private String executionType;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public SourceBean getSource() { return source; }
    public void setSource(SourceBean source) { this.source = source; }
    public String getReason() { return reason; }
    public void setReason(String reason) { this.reason = reason; }
    public String getExecutionType() { return executionType; }
    public void setExecutionType(String executionType) { this.executionType = executionType; }
}
