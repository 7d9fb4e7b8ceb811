// Stands in for the screen SDK's missing RouterUtils. A luna response argument carries the result code in
// bits 16-31 and the executed state (0 = done) in bits 0-7. The router (Europa/Ganymede) protocols are not
// spoken by this stand-in: their address helpers refuse.
package novj.publ.net.router.common;

import novj.publ.net.speer.PeerUtils;

public class RouterUtils {
    public static short fetchCode(int argument) { return (short) (argument >>> 16); }

    public static byte fetchExecutedState(int argument) { return (byte) (argument & 0xFF); }

    public static int getArgument(byte[] data) { return PeerUtils.getArgument(data); }

    public static int getSequence(byte[] data) { return PeerUtils.getSequence(data); }

    public static short getWhat(byte[] data) { return PeerUtils.getWhat(data); }

    public static byte[] cloneBody(byte[] data, int length) { return PeerUtils.getBody(java.util.Arrays.copyOf(data, length)); }

    public static int getDestinationAddress(byte[] data) { throw new UnsupportedOperationException("router protocol"); }

    public static int getSourceAddress(byte[] data) { throw new UnsupportedOperationException("router protocol"); }
}
