// Stands in for the screen SDK's missing IRequestExecutor: handles incoming requests (type 1) or pushes of one what.
package novj.publ.net.svolley.executor;

public interface IRequestExecutor {
    int getExecutorType();
    short getWhat();
    void performs(byte[] packet);
    void setEncodeType(byte encodeType);
}
