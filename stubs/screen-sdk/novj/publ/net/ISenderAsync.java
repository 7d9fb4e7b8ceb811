// Stands in for the screen SDK's missing ISenderAsync.
package novj.publ.net;

public interface ISenderAsync {
    void sendAsync(byte[] data, int offset, int length);
}
