// Stands in for the screen SDK's missing bean Playlist.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.ArrayList;
import java.util.List;

public class Playlist {
    private int id;
    private String name;
    private String uuid;
    private String pickPolicy;
    private double width;
    private double height;
    private ArrayList<Scene> sceneItems;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getPickPolicy() { return pickPolicy; }
    public void setPickPolicy(String pickPolicy) { this.pickPolicy = pickPolicy; }
    public double getWidth() { return width; }
    public void setWidth(double width) { this.width = width; }
    public double getHeight() { return height; }
    public void setHeight(double height) { this.height = height; }
    public ArrayList<Scene> getSceneItems() { return sceneItems; }
    public void setSceneItems(ArrayList<Scene> sceneItems) { this.sceneItems = sceneItems; }
}
