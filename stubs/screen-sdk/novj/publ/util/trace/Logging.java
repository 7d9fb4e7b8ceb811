// Stands in for the screen SDK's missing Logging: tagged messages to java.util.logging.
package novj.publ.util.trace;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Logging {
    static final Logger LOG = Logger.getLogger("novj");

    public void d(String tag, String msg) { LOG.log(Level.FINE, tag + ": " + msg); }

    public void i(String tag, String msg) { LOG.info(tag + ": " + msg); }

    public void e(String tag, String msg) { LOG.warning(tag + ": " + msg); }
}
