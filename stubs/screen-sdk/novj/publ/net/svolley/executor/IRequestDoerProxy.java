// Stands in for the screen SDK's missing IRequestDoerProxy.
package novj.publ.net.svolley.executor;

public interface IRequestDoerProxy {
    void addExecutor(IRequestExecutor executor);
    IRequestExecutor findExecutor(short what);
    void removeExecutor(IRequestExecutor executor);
    void setEncodeType(byte encodeType);
}
