// Stands in for the screen SDK's missing SessionWrapper: names a session by its tag (the account).
package novj.platform.vxkit.common;

public class SessionWrapper<T> {
    public final T tag;

    public SessionWrapper(T tag) { this.tag = tag; }
}
