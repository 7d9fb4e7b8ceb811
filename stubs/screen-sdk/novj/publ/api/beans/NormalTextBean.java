// Stands in for the screen SDK's missing bean NormalTextBean.
package novj.publ.api.beans;

public class NormalTextBean {
    private String content;
    private Object textAttributes;

    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public Object getTextAttributes() { return textAttributes; }
    public void setTextAttributes(Object textAttributes) { this.textAttributes = textAttributes; }
}
