/*
 * Builds a Relation for a play solution: a task id and source, then a list of schedule
 * constraints, each with its own playlists. addScheduleConstraint returns an inner decorator bound
 * to one new constraint. Completing that decorator returns the outer relation builder, so one
 * chain can add several constraints in turn. Both the schedule list and each decorator's playlist
 * list are set on their parent once and then grown in place.
 */
package novj.platform.vxkit.handy.play.maker;

import java.util.ArrayList;
import java.util.List;

import novj.platform.vxkit.common.bean.programinfo.ConstraintPlaylist;
import novj.platform.vxkit.common.bean.programinfo.ConstraintSchedule;
import novj.platform.vxkit.common.bean.programinfo.Relation;
import novj.platform.vxkit.handy.play.PlaySolutionRelationBuilder;

public class RelationMaker {
    private PlaySolutionRelationBuilder playSolutionRelationBuilder;
    private Relation relation;
    /**
     * Set on the relation by the first addScheduleConstraint and reused for every later one.
     */
    private List<ConstraintSchedule> schedules = new ArrayList<>();

    public RelationMaker(Relation relation, PlaySolutionRelationBuilder relationBuilder) {
        this.relation = relation;
        this.playSolutionRelationBuilder = relationBuilder;
    }

    public RelationMaker setPlaySolutionSource(int scene, String scheduleSource) {
        // The scene argument is stored as the relation's task id.
        relation.setTaskId(scene);
        relation.setPlaySolutionSource(scheduleSource);
        return this;
    }

    public class ScheduleConstraintDecorator {
        private ConstraintSchedule constraintSchedule;
        /**
         * Each decorator has its own list, so playlists of different constraints never mix.
         */
        private List<ConstraintPlaylist> playList = new ArrayList<>();

        ScheduleConstraintDecorator(ConstraintSchedule constraintSchedule) {
            this.constraintSchedule = constraintSchedule;
        }

        public ScheduleConstraintDecorator setConstraintSource(int scheduleId, String scheduleSource) {
            constraintSchedule.setConstraintId(scheduleId);
            constraintSchedule.setConstraintSource(scheduleSource);
            return this;
        }

        public ScheduleConstraintDecorator addPlaylist(int playlistId, String playlistName) {
            playList.add(new ConstraintPlaylist(playlistId, playlistName));
            constraintSchedule.setPlaylists(playList);
            return this;
        }

        /**
         * Returns the builder given to this RelationMaker's constructor, not the RelationMaker
         * itself.
         */
        public PlaySolutionRelationBuilder completeScheduleConstraint() {
            return playSolutionRelationBuilder;
        }

    }

    public ScheduleConstraintDecorator addScheduleConstraint() {
        ConstraintSchedule constraintSchedule = new ConstraintSchedule();
        ScheduleConstraintDecorator decorator = new ScheduleConstraintDecorator(constraintSchedule);
        // The constraint is listed before the caller fills it in, and the decorator's setters then
        // change that same object in place.
        schedules.add(constraintSchedule);
        relation.setScheduleConstraints(schedules);
        return decorator;
    }

}
