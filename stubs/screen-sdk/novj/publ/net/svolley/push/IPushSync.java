// Stands in for the screen SDK's missing IPushSync.
package novj.publ.net.svolley.push;

public interface IPushSync {
    byte[] makeTransferPacket(byte encodeType);
}
