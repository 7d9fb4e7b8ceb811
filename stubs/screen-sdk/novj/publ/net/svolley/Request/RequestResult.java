// Stands in for the screen SDK's missing RequestResult: code and body of a response.
package novj.publ.net.svolley.Request;

public class RequestResult {
    public final short code;
    public final byte[] body;

    /** The sequence is not kept. */
    public RequestResult(short code, byte[] body, int sequence) {
        this.code = code;
        this.body = body;
    }

    /** The addresses and the sequence are not kept. */
    public RequestResult(short code, int destAddress, int srcAddress, byte[] body, int sequence) { this(code, body, sequence); }
}
