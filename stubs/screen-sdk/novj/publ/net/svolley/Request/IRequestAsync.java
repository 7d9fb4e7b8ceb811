// Stands in for the screen SDK's missing IRequestAsync.
package novj.publ.net.svolley.Request;

public interface IRequestAsync extends IRequest {
    boolean isResultInUIThread();
}
