// Stands in for the screen SDK's missing StaticSoftTimer: one process-wide SoftTimer.
package novj.publ.os;

public class StaticSoftTimer {
    private static final SoftTimer TIMER = new SoftTimer();

    public static void schedule(SoftTimer.SoftTimerTask task, long delay, long period) { TIMER.schedule(task, delay, period); }
}
