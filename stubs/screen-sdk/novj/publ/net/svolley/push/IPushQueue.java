// Stands in for the screen SDK's missing IPushQueue.
package novj.publ.net.svolley.push;

public interface IPushQueue {
    void add(IPushAsync push);
    void cancel(int sequence);
}
