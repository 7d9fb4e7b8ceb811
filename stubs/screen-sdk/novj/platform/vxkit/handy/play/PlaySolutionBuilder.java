// Stands in for the screen SDK's missing PlaySolutionBuilder: play_solution.json with one full-screen task.
package novj.platform.vxkit.handy.play;

import java.util.Collections;
import java.util.UUID;

import novj.platform.vxkit.common.bean.programinfo.ItemPlayProgram;
import novj.platform.vxkit.common.bean.programinfo.Layout;
import novj.platform.vxkit.common.bean.programinfo.PlaySolution;
import novj.platform.vxkit.common.bean.programinfo.Source;

public class PlaySolutionBuilder {
    public PlaySolution createDefaultPlaySolution() {
        ItemPlayProgram item = new ItemPlayProgram();
        item.setName("local_net_program_task");
        item.setzOrder(1);
        item.setLayout(new Layout("0%", "0%", "100%", "100%"));
        PlaySolution solution = new PlaySolution();
        solution.setVersion("1.0.0");
        solution.setSource(new Source(1, 2));
        solution.setUuid(UUID.randomUUID().toString());
        solution.setName("play_solution");
        solution.setPickType("DEFAULT");
        solution.setTarget(Collections.singletonList(-1));
        solution.setItems(Collections.singletonList(item));
        solution.setItemCount(1);
        return solution;
    }
}
