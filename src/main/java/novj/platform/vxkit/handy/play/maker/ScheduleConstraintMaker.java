/*
 * Edits the last ConstraintScheduler in a list supplied by the builder; each setter changes one
 * field of that entry and returns this. When the list is empty, every setter does nothing, so an
 * entry must be appended elsewhere before these calls take effect. The list must not be null,
 * since every setter reads its size first.
 */
package novj.platform.vxkit.handy.play.maker;

import java.util.ArrayList;
import java.util.List;

import novj.platform.vxkit.common.bean.programinfo.ConstraintScheduler;
import novj.platform.vxkit.handy.play.ScheduleConstraintBuilder;

public class ScheduleConstraintMaker extends BaseMaker<List<ConstraintScheduler>, ScheduleConstraintBuilder> {
    public ScheduleConstraintMaker(List<ConstraintScheduler> source, ScheduleConstraintBuilder result) {
        super(source, result);
    }

    public ScheduleConstraintMaker setConstraintName(String name) {
        // Targets the last entry, so once a new scheduler is appended, later calls edit the new
        // one and leave earlier entries unchanged.
        if (source.size() > 0) {
            source.get(source.size() - 1).setName(name);
        }
        return this;
    }

    public ScheduleConstraintMaker setConstraintStartTime(String startTime) {
        if (source.size() > 0) {
            source.get(source.size() - 1).setStartTime(startTime);
        }
        return this;
    }

    public ScheduleConstraintMaker setConstraintEndTime(String endTime) {
        if (source.size() > 0) {
            source.get(source.size() - 1).setEndTime(endTime);
        }
        return this;
    }

    public ScheduleConstraintMaker addConstraintCron(String cron) {
        if (source.size() > 0) {
            List<String> schedulerCron = source.get(source.size() - 1).getCron();
            // Starts a list when there is none; an existing list is appended to, so two calls
            // leave two cron expressions in call order.
            if (schedulerCron == null) {
                schedulerCron = new ArrayList<>();
            }
            schedulerCron.add(cron);
            // Needed for a newly created list; when the list already existed, this sets the same
            // object back.
            source.get(source.size() - 1).setCron(schedulerCron);
        }
        return this;
    }

    public ScheduleConstraintMaker setConstraintPriority(int priority) {
        if (source.size() > 0) {
            source.get(source.size() - 1).setPriority(priority);
        }
        return this;
    }

    public ScheduleConstraintMaker setConstraintRules(String rules) {
        if (source.size() > 0) {
            source.get(source.size() - 1).setRules(rules);
        }
        return this;
    }

    public ScheduleConstraintMaker setConstraintPlayType(String playType) {
        if (source.size() > 0) {
            source.get(source.size() - 1).setType(playType);
        }
        return this;
    }

    public ScheduleConstraintMaker setConstraintDuration(int duration) {
        if (source.size() > 0) {
            source.get(source.size() - 1).setDuration(duration);
        }
        return this;
    }
    public ScheduleConstraintMaker setConstraintRepeatCount(int repeatCount) {
        if (source.size() > 0) {
            source.get(source.size() - 1).setRepeatCount(repeatCount);
        }
        return this;
    }

}
