// Stands in for the screen SDK's missing TResult: outcome of a push.
package novj.publ.net.svolley;

public class TResult {
    public final int code;

    public TResult(int code) { this.code = code; }

    /** The message is not kept. */
    public TResult(int code, String message) { this(code); }
}
