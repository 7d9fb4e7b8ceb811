// Stands in for the screen SDK's missing SoftTimer: periodic tasks on a daemon timer thread.
package novj.publ.os;

import java.util.Timer;
import java.util.TimerTask;

public class SoftTimer {
    private final Timer timer = new Timer("SoftTimer", true);

    public void schedule(SoftTimerTask task, long delay, long period) { timer.schedule(task, delay, period); }

    public abstract static class SoftTimerTask extends TimerTask {}
}
