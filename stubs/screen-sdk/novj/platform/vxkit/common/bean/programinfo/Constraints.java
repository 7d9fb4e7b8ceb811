// Stands in for the screen SDK's missing bean Constraints.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class Constraints {
    private int id;
    private String name;
    private List<ConstraintScheduler> constraints;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public List<ConstraintScheduler> getConstraints() { return constraints; }
    public void setConstraints(List<ConstraintScheduler> constraints) { this.constraints = constraints; }
}
