// Stands in for the screen SDK's missing IPushAsync.
package novj.publ.net.svolley.push;

import novj.publ.net.svolley.TResult;

public interface IPushAsync extends IPushSync {
    int getSequence();
    boolean isResultInUIThread();
    void onResult(TResult result);
}
