// Stands in for the screen SDK's missing bean CloudPackage.
package novj.publ.net.websocket.bean;

public class CloudPackage {
    private Object content;

    public Object getContent() { return content; }
    public void setContent(Object content) { this.content = content; }
}
