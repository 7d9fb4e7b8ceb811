// Stands in for the screen SDK's missing TResult: outcome of a push.
package novj.publ.net.svolley;

public class TResult {
    public final int code;
    public final String message;

    public TResult(int code) { this(code, null); }

    public TResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
