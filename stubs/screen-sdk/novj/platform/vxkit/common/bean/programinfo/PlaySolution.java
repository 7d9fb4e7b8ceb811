// Stands in for the screen SDK's missing bean PlaySolution.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class PlaySolution {
    private String version;
    private Source source;
    private String uuid;
    private String name;
    private String pickType;
    private List<Integer> target;
    private int itemCount;
    private List<ItemPlayProgram> items;

    public String getVersion() { return version; }
    public void setVersion(String version) { this.version = version; }
    public Source getSource() { return source; }
    public void setSource(Source source) { this.source = source; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPickType() { return pickType; }
    public void setPickType(String pickType) { this.pickType = pickType; }
    public List<Integer> getTarget() { return target; }
    public void setTarget(List<Integer> target) { this.target = target; }
    public int getItemCount() { return itemCount; }
    public void setItemCount(int itemCount) { this.itemCount = itemCount; }
    public List<ItemPlayProgram> getItems() { return items; }
    public void setItems(List<ItemPlayProgram> items) { this.items = items; }
}
