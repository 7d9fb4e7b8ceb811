// Stands in for the screen SDK's missing PlaySolutionRelationBuilder: task 0 plays playlist.json under
// schedule item 1.
package novj.platform.vxkit.handy.play;

import java.util.Collections;

import novj.platform.vxkit.common.bean.programinfo.ConstraintPlaylist;
import novj.platform.vxkit.common.bean.programinfo.ConstraintSchedule;
import novj.platform.vxkit.common.bean.programinfo.PlaySolutionRelation;
import novj.platform.vxkit.common.bean.programinfo.Relation;

public class PlaySolutionRelationBuilder {
    public PlaySolutionRelation createDefaultPlaySolutionRelation() {
        ConstraintSchedule schedule = new ConstraintSchedule();
        schedule.setConstraintId(1);
        schedule.setConstraintSource("schedule_constraint.json");
        schedule.setPlaylists(Collections.singletonList(new ConstraintPlaylist(1, "playlist.json")));
        Relation relation = new Relation();
        relation.setTaskId(0);
        relation.setPlaySolutionSource("play_solution.json");
        relation.setScheduleConstraints(Collections.singletonList(schedule));
        PlaySolutionRelation result = new PlaySolutionRelation();
        result.setId(1);
        result.setName("playSolutionRelation");
        result.setPlaySolutionSource("play_solution.json");
        result.setRelations(Collections.singletonList(relation));
        return result;
    }
}
