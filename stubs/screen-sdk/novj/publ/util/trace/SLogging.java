// Stands in for the screen SDK's missing SLogging: static form of Logging.
package novj.publ.util.trace;

public class SLogging {
    public static void e(String tag, String msg) { Logging.LOG.warning(tag + ": " + msg); }
}
