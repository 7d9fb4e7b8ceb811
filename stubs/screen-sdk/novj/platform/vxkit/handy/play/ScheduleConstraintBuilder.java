// Stands in for the screen SDK's missing ScheduleConstraintBuilder: schedule_constraint.json playing always.
package novj.platform.vxkit.handy.play;

import java.util.ArrayList;
import java.util.Collections;

import novj.platform.vxkit.common.bean.programinfo.ConstraintScheduler;
import novj.platform.vxkit.common.bean.programinfo.Constraints;

public class ScheduleConstraintBuilder {
    public Constraints createDefaultConstraint() {
        ConstraintScheduler item = new ConstraintScheduler();
        item.setId(1);
        item.setName("schedule_item1");
        item.setType("NORMAL");
        item.setPriority(1000);
        item.setStartTime("1970-01-01T00:00:00Z+08:00");
        item.setEndTime("4012-01-01T23:59:59Z+08:00");
        item.setCron(new ArrayList<>(Collections.singletonList("0 0 0 ? * 1,2,3,4,5,6,7")));
        Constraints constraints = new Constraints();
        constraints.setId(0);
        constraints.setName("schedule_constraint");
        constraints.setConstraints(new ArrayList<>(Collections.singletonList(item)));
        return constraints;
    }
}
