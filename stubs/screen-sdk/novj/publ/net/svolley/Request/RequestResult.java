// Stands in for the screen SDK's missing RequestResult: code and body of a response.
package novj.publ.net.svolley.Request;

public class RequestResult {
    public final short code;
    public final int destAddress, srcAddress, sequence;
    public final byte[] body;

    public RequestResult(short code, byte[] body, int sequence) { this(code, 0, 0, body, sequence); }

    public RequestResult(short code, int destAddress, int srcAddress, byte[] body, int sequence) {
        this.code = code;
        this.destAddress = destAddress;
        this.srcAddress = srcAddress;
        this.body = body;
        this.sequence = sequence;
    }
}
