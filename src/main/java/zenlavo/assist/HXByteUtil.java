/*
 * Static helpers that store primitives into a byte array at a given offset and read them back, all
 * in little-endian order: the least significant byte goes at index, the most significant at the
 * highest offset. Each put has a matching get, so a value written at an offset reads back as the
 * same value from that offset. No bounds checks exist, so an offset without enough room throws
 * ArrayIndexOutOfBoundsException. Floats and doubles travel as their IEEE 754 bit patterns.
 */
package zenlavo.assist;

public class HXByteUtil {
    /**
     * Two bytes, low byte first: 0x1234 gives b[index]=0x34 and b[index+1]=0x12.
     */
    public static void putShort(byte[] b, short s, int index) {
        b[index + 1] = (byte) (s >> 8);
        b[index + 0] = (byte) (s >> 0);
    }

    public static short getShort(byte[] b, int index) {
        // & binds tighter than |, so only the low byte is masked to 0..255 and cannot sign-extend
        // over the high byte, which keeps its sign; bytes 0x34,0x12 give 0x1234, and bytes
        // 0xFF,0xFF give -1.
        return (short) (((b[index + 1] << 8) | b[index + 0] & 0xff));
    }

    public static void putInt(byte[] b, int s, int index) {
        b[index + 3] = (byte) (s >> 24);
        b[index + 2] = (byte) (s >> 16);
        b[index + 1] = (byte) (s >> 8);
        b[index + 0] = (byte) (s >> 0);
    }

    /**
     * Every byte is masked before shifting; without the mask a negative byte would sign-extend and
     * set all the higher bits.
     */
    public static int getInt(byte[] b, int index) {
        return (((b[index + 3] & 0xff) << 24) | ((b[index + 2] & 0xff) << 16) | ((b[index + 1] & 0xff) << 8) | ((b[index
                + 0] & 0xff) << 0));
    }

    public static void putLong(byte[] b, long s, int index) {
        b[index + 7] = (byte) (s >> 56);
        b[index + 6] = (byte) (s >> 48);
        b[index + 5] = (byte) (s >> 40);
        b[index + 4] = (byte) (s >> 32);
        b[index + 3] = (byte) (s >> 24);
        b[index + 2] = (byte) (s >> 16);
        b[index + 1] = (byte) (s >> 8);
        b[index + 0] = (byte) (s >> 0);
    }

    public static long getLong(byte[] b, int index) {
        // 0xffL widens each byte to long before the shift, so shifts of 32 and more do not wrap as
        // they would on an int.
        return (((b[index + 7]) & 0xffL) << 56 | ((b[index + 6]) & 0xffL) << 48 | ((b[index + 5]) & 0xffL) << 40
                | ((b[index + 4]) & 0xffL) << 32 | ((b[index + 3]) & 0xffL) << 24 | ((b[index + 2]) & 0xffL) << 16
                | ((b[index + 1]) & 0xffL) << 8 | ((b[index + 0]) & 0xffL) << 0);
    }

    public static void putChar(byte[] b, char s, int index) {
        // Two rounds write the low byte, then the high byte, of the 16-bit code unit; 'A' (0x41)
        // gives 0x41, 0x00.
        int temp = s;
        for (int i = 0; i < 2; i++) {
            b[index + i] = new Integer(temp & 0xff).byteValue();
            temp = temp >> 8;
        }
    }

    public static char getChar(byte[] b, int index) {
        int value = 0;
        // Adding 256 turns a negative byte into its unsigned value 128..255; the high byte is then
        // scaled by 256 and the low byte added, so bytes 0x41,0x00 give 'A'.
        if (b[index + 1] >= 0) {
            value += b[index + 1];
        } else {
            value += 256 + b[index + 1];
        }
        value *= 256;
        if (b[index + 0] >= 0) {
            value += b[index + 0];
        } else {
            value += 256 + b[index + 0];
        }
        return (char) value;
    }
    
    public static void putFloat(byte[] b, float s, int index) {
        // The raw IEEE 754 bits go out low byte first; byteValue keeps only the lowest 8 bits of
        // temp in each round, so the sign-filling shift cannot leak into the stored bytes.
        int f = Float.floatToIntBits(s);
        int temp = f;
        for (int i = 0; i < 4; i++) {
            b[index + i] = new Integer(temp).byteValue();
            temp = temp >> 8;
        }
    }

    public static float getFloat(byte[] b, int index) {
        // The leading 0 & 0xff adds nothing; 1.0f, stored as 00 00 80 3F, reassembles to bits
        // 0x3F800000.
        return Float.intBitsToFloat(0 & 0xff | (b[index + 0] & 0xff) | (((b[index + 1] & 0xff) << 8))
                | (((b[index + 2] & 0xff) << 16)) | (((b[index + 3] & 0xff) << 24)));
    }
    
    public static void putDouble(byte[] b, double s, int index) {
        // Eight rounds write the 64-bit pattern low byte first; 1.0 (0x3FF0000000000000) ends as
        // six zero bytes, then 0xF0 and 0x3F.
        Long f = Double.doubleToLongBits(s);
        Long temp = f;
        for (int i = 0; i < 8; i++) {
            b[index + i] = new Long(temp).byteValue();
            temp = temp >> 8;
        }
    }

    public static double getDouble(byte[] b, int index) {
    	// Each byte is masked as a long, so the high shifts reach bits 32..63.
    	Long f = 0L 
    			| (b[index + 0] & 0xFFL) 
    			| ((b[index + 1] & 0xFFL) << 8) 
    			| ((b[index + 2] & 0xFFL) << 16)
                | ((b[index + 3] & 0xFFL) << 24)
                | ((b[index + 4] & 0xFFL) << 32)
                | ((b[index + 5] & 0xFFL) << 40)
                | ((b[index + 6] & 0xFFL) << 48)
                | ((b[index + 7] & 0xFFL) << 56);
        return Double.longBitsToDouble(f);
    }
}
