// Stands in for the screen SDK's missing PushedResultProxyWrapper: hands a push its send outcome.
package novj.publ.net.svolley;

import novj.publ.net.svolley.push.IPushAsync;

public class PushedResultProxyWrapper implements Runnable {
    private final IPushAsync push;
    private final TResult result;

    public PushedResultProxyWrapper(IPushAsync push, TResult result) {
        this.push = push;
        this.result = result;
    }

    @Override
    public void run() { push.onResult(result); }
}
