/*
 * Converts numbers to and from new byte arrays in little-endian order, and converts a single char
 * to and from a single UTF-8 byte. Each array-returning method allocates exactly the width of its
 * type, and each reader uses only the first bytes of its argument, so longer arrays are accepted
 * and shorter ones throw. The byte layout matches the offset-based helpers in HXByteUtil.
 */
package zenlavo.assist;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;

public class HXNumberTrByte {
    public static byte[] longToByte(long number) {
        long temp = number;
        byte[] b = new byte[8];
        for (int i = 0; i < b.length; i++) {
            b[i] = new Long(temp & 0xff).byteValue();// 将最低位保存在最低位
            temp = temp >> 8; // 向右移8位
        }
        return b;
    }

    public static long byteToLong(byte[] b) {
        long s = 0;
        long s0 = b[0] & 0xff;// 最低位
        long s1 = b[1] & 0xff;
        long s2 = b[2] & 0xff;
        long s3 = b[3] & 0xff;
        long s4 = b[4] & 0xff;
        long s5 = b[5] & 0xff;
        long s6 = b[6] & 0xff;
        long s7 = b[7] & 0xff;

        // s0不变
        s1 = s1 << 8;
        s2 = s2 << 16;
        s3 = s3 << 24;
        // 8 * 4 is evaluated before the shift, so s4 moves 32 bits; every part is a long, so
        // shifts past 31 keep their bits.
        s4 = s4 << 8 * 4;
        s5 = s5 << 8 * 5;
        s6 = s6 << 8 * 6;
        s7 = s7 << 8 * 7;

        // The shifted bytes don't overlap, so OR acts as addition: bytes 01 02 00 00 00 00 00 00
        // give 0x0201 = 513.
        s = s0 | s1 | s2 | s3 | s4 | s5 | s6 | s7;
        return s;
    }

    public static byte[] intToByte(int number) {
        int temp = number;
        byte[] b = new byte[4];
        for (int i = 0; i < b.length; i++) {
            b[i] = new Integer(temp & 0xff).byteValue();// 将最低位保存在最低位
            temp = temp >> 8; // 向右移8位
        }
        return b;
    }

    /**
     * * byte数组中取int数值，本方法适用于(低位在前，高位在后)的顺序，和intToByte配套使用
     * * @return int数值
     */
    public static int byteToInt(byte[] b) {
        int s = 0;
        int s0 = b[0] & 0xff;// 最低位s0 + s1 + s2 + s3 = int型
        int s1 = b[1] & 0xff;
        int s2 = b[2] & 0xff;
        int s3 = b[3] & 0xff;
        // s3 is an int, so a top byte of 0x80 or more lands in the sign bit and gives a negative
        // result, matching what intToByte wrote.
        s3 <<= 24;
        s2 <<= 16;
        s1 <<= 8;
        s = s0 | s1 | s2 | s3;
        return s;
    }

    public static byte[] shortToByte(short number) {
        // The short widens with its sign, but only its low 16 bits reach the two bytes; -1 gives
        // FF FF.
        int temp = number;
        byte[] b = new byte[2];
        for (int i = 0; i < b.length; i++) {
            b[i] = new Integer(temp & 0xff).byteValue();// 将最低位保存在最低位
            temp = temp >> 8; // 向右移8位
        }
        return b;
    }

    public static short byteToShort(byte[] b) {

        short s0 = (short) (b[0] & 0xff);// 最低位
        short s1 = (short) (b[1] & 0xff);
        // The compound shift keeps the implicit cast to short; bytes FF FF give -1 after the final
        // cast.
        s1 <<= 8;
        short s = (short) (s0 | s1);
        return s;
    }

    public static byte charToByte(char c) {
        // Encodes one char as UTF-8 and returns only the first byte, so a char from 0x80 upward
        // gives just the lead byte of its multi-byte sequence.
        Charset cs = Charset.forName("UTF-8");
        CharBuffer cb = CharBuffer.allocate(1);
        cb.put(c);
        ((Buffer) cb).flip();
        // The preceding flip sets the limit to the one char written, so encode reads exactly that
        // char.
        ByteBuffer bb = cs.encode(cb);
        return bb.array()[0];
    }

    public static char byteToChar(byte b) {
        // Decodes one byte as UTF-8: bytes 0x00..0x7F give the same ASCII char, while a lone byte
        // of 0x80 or more is not a full sequence and decodes to the replacement char U+FFFD.
        Charset cs = Charset.forName("UTF-8");
        ByteBuffer bb = ByteBuffer.allocate(1);
        bb.put(b);
        ((Buffer) bb).flip();
        CharBuffer cb = cs.decode(bb);
        return cb.array()[0];
    }

}
