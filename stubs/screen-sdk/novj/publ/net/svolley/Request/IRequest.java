// Stands in for the screen SDK's missing IRequest: a luna request matched to its response by sequence.
package novj.publ.net.svolley.Request;

public interface IRequest extends IRequestBase {
    int getSequence();
    int getProtocolVersionCode();
    /** 2 = the response body is delivered to the request. */
    int getRequestMode();
    byte[] makeTransferPacket(byte encodeType);
    void setOriginalRPacket(byte[] packet);
    void setSrcAddress(int address);
    /** Hands the outcome over; result is null when none came (timeout). */
    void deliver(RequestResult result, boolean success);
}
