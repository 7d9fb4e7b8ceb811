/*
 * Sequential reader over a byte array: each read takes its value at the cursor pos, then advances
 * pos by the bytes consumed, so fields must be read in the order they were written. Multi-byte
 * numbers are little-endian, matching HXWritePacket. The array is held by reference, not copied,
 * and readInit or the array constructor must run before any read; numeric reads past the end
 * throw.
 */
package zenlavo.assist;

public class HXReadPacket {
    /**
     * Index of the next unread byte; reset puts it back to 0 without touching the buffer.
     */
    private int pos;
    private byte[] pRecvbuf = null;

    public HXReadPacket() {
        reset();
    }

    public HXReadPacket(byte[] buf) {
        reset();
        readInit(buf);
    }

    public void reset() {
        pos = 0;
    }

    public void readInit(byte[] buf) {
        reset();
        pRecvbuf = buf;
    }

    public char readChar() {
        // Decodes one byte as UTF-8, so a byte of 0x80 or more does not give its own char (see
        // HXNumberTrByte.byteToChar).
        char b = HXNumberTrByte.byteToChar(pRecvbuf[pos]);
        pos++;
        return b;
    }

    /**
     * Returns the raw byte, which Java still treats as signed; mask it with 0xff to get 0..255.
     */
    public byte readUnsignedChar() {
        byte b = pRecvbuf[pos];
        pos++;
        return b;
    }

    public short readShort() {
        // The sign comes from the high byte: bytes FE FF read as -2.
        short b = (short) (((pRecvbuf[pos + 1] << 8) | pRecvbuf[pos + 0] & 0xff));
        pos += 2;
        return b;
    }

    public int readUnsignedShort() {
        // Both bytes are masked, so the result stays in 0..65535: FE FF reads as 65534.
        int b = ((pRecvbuf[pos + 1] & 0xff) << 8) | ((pRecvbuf[pos + 0] & 0xff));
        pos += 2;
        return b;
    }

    public int readInt() {
        int b = ((pRecvbuf[pos + 3] & 0xff) << 24) | ((pRecvbuf[pos + 2] & 0xff) << 16) | ((pRecvbuf[pos + 1] & 0xff) << 8)
                | ((pRecvbuf[pos + 0] & 0xff));
        pos += 4;
        return b;
    }

    public long readUnsignedInt() {
        // The top byte is widened to long before the 24-bit shift, so FF FF FF FF reads as
        // 4294967295 rather than -1.
        long b = ((pRecvbuf[pos + 3] & 0xffL) << 24) | ((pRecvbuf[pos + 2] & 0xff) << 16) | ((pRecvbuf[pos + 1] & 0xff) << 8)
                | ((pRecvbuf[pos + 0] & 0xff));
        pos += 4;
        return b;
    }

    public String readString() {
        // Reads up to the next zero byte. pos then skips the decoded length plus one for the
        // terminator, which equals the bytes consumed only when every char is a single UTF-8 byte;
        // at or past the end, "" is returned and pos still moves by one.
        String readStr = HXStringUnit.getStringByByteArray(pRecvbuf, pos);
        int readsize = readStr.length();
        pos += readsize + 1;
        return readStr;
    }

    public byte[] readByte(int size) {
        // Copies size bytes out, so later changes to the source array don't affect the result; a
        // negative size throws at allocation.
        byte[] bs = new byte[size];
        System.arraycopy(this.pRecvbuf, pos, bs, 0, size);
        pos += size;
        return bs;
    }
}
