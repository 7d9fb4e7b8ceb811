// Stands in for the screen SDK's missing bean ProgramInfoBean.
package novj.publ.api.beans;

public class ProgramInfoBean {
    private String name;
    private String identifier;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIdentifier() { return identifier; }
    public void setIdentifier(String identifier) { this.identifier = identifier; }
}
