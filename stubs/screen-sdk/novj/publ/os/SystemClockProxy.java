// Stands in for the screen SDK's missing SystemClockProxy: the registered clock, else the JVM's monotonic clock.
package novj.publ.os;

public class SystemClockProxy {
    private static volatile ISystemClock clock;

    public static void register(ISystemClock c) { clock = c; }

    public static long uptimeMillis() {
        ISystemClock c = clock;
        return c != null ? c.uptimeMillis() : System.nanoTime() / 1000000L;
    }
}
