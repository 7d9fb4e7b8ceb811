// Stands in for the screen SDK's missing bean PlaySolutionRelation.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class PlaySolutionRelation {
    private int id;
    private String name;
    private String playSolutionSource;
    private List<Relation> relations;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPlaySolutionSource() { return playSolutionSource; }
    public void setPlaySolutionSource(String playSolutionSource) { this.playSolutionSource = playSolutionSource; }
    public List<Relation> getRelations() { return relations; }
    public void setRelations(List<Relation> relations) { this.relations = relations; }
}
