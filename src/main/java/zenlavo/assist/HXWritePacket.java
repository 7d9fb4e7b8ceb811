/*
 * Sequential writer that fills a fixed-size byte array from the front, advancing the cursor pos
 * after each field, in the same little-endian layout that HXReadPacket reads. The buffer never
 * grows, so a write that does not fit throws an IndexOutOfBoundsException. getBuff returns the
 * whole backing array, and only its first getBuffSize bytes hold written data.
 */
package zenlavo.assist;

public class HXWritePacket {
    private int pos;
    private byte[] pWritebuf = null;

    public HXWritePacket() {
        // The default capacity is 10240 bytes.
        writeInit(10240);
    }

    public HXWritePacket(int buffsize) {
        writeInit(buffsize);
    }

    public byte[] getBuff() {
        // Returns the live array, not a copy, so later writes show up in it.
        return pWritebuf;
    }

    public int getBuffSize() {
        return pos;
    }

    /**
     * Rewinds without clearing, so old bytes beyond the new writes remain in the array.
     */
    public void writeInit() {
        pos = 0;
    }

    public void writeInit(int size) {
        pos = 0;
        // Replaces the buffer with a new zero-filled array of the given size.
        pWritebuf = new byte[size];
    }

    public void writeChar(char value) {
        HXByteUtil.putChar(pWritebuf, value, pos);
        pos++;
    }

    public void writeUnsignedChar(byte value) {
        pWritebuf[pos] = value;
        pos++;
    }

    public void writeShort(short value) {
        pWritebuf[pos + 1] = (byte) (value >> 8);
        pWritebuf[pos + 0] = (byte) (value >> 0);
        pos += 2;
    }

    public void writeUnsignedShort(int value) {
        // The mask keeps only the low 16 bits, so 65535 and -1 both write FF FF.
        value = value & 0xFFFF;
        pWritebuf[pos + 1] = (byte) (value >> 8);
        pWritebuf[pos + 0] = (byte) (value >> 0);
        pos += 2;
    }

    public void writeInt(int value) {
        // Low byte first: 0x01020304 is stored as 04 03 02 01.
        pWritebuf[pos + 3] = (byte) (value >> 24);
        pWritebuf[pos + 2] = (byte) (value >> 16);
        pWritebuf[pos + 1] = (byte) (value >> 8);
        pWritebuf[pos + 0] = (byte) (value >> 0);
        pos += 4;
    }

    public void writeUnsignedInt(long value) {
        value = value & 0xFFFFFFFFFFFFFFFFL;
        // Only the low 32 bits of the long are stored; 4294967295 writes FF FF FF FF.
        pWritebuf[pos + 3] = (byte) (value >> 24);
        pWritebuf[pos + 2] = (byte) (value >> 16);
        pWritebuf[pos + 1] = (byte) (value >> 8);
        pWritebuf[pos + 0] = (byte) (value >> 0);
        pos += 4;
    }

    public void writeString(String value) {
        // getBytes uses the platform default charset, which is UTF-8 on Android; the trailing zero
        // byte lets HXStringUnit find the end, so "hi" takes three bytes: 68 69 00.
        byte[] a = value.getBytes();
        System.arraycopy(a, 0, pWritebuf, pos, a.length);
        pos += a.length;
        pWritebuf[pos] = (byte) 0;
        pos += 1;
    }

    public void writeByte(byte[] a, int size) {
        // Copies only the first size bytes of a.
        System.arraycopy(a, 0, pWritebuf, pos, size);
        pos += size;
    }

    public void writeByte(byte[] a) {
        System.arraycopy(a, 0, pWritebuf, pos, a.length);
        pos += a.length;
    }
}
