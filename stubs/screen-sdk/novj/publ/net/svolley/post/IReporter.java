// Stands in for the screen SDK's missing IReporter.
package novj.publ.net.svolley.post;

public interface IReporter {
    int getSessionCode();
    int report(int sequence, short what, int argument, byte[] data, int offset, int length);
}
