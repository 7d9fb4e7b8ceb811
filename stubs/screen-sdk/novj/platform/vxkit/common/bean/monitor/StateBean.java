// Stands in for the screen SDK's missing bean StateBean.
package novj.platform.vxkit.common.bean.monitor;

import novj.platform.vxkit.common.bean.SourceBean;

public class StateBean<T> {
    private String type;
    private SourceBean source;
    private T state;

    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
    public SourceBean getSource() { return source; }
    public void setSource(SourceBean source) { this.source = source; }
    public T getState() { return state; }
    public void setState(T state) { this.state = state; }
}
