/*
 * Decodes a zero-terminated UTF-8 string that starts at an offset in a byte array. Both overloads
 * scan forward to the first zero byte or the end of the array, copy the bytes before it and decode
 * them.
 */
package zenlavo.assist;

import java.io.UnsupportedEncodingException;

public class HXStringUnit {
    public static String getStringByByteArray(byte[] data, int offset, int maxbytes) {
        int len = 0;
        int i = offset;
        // The bounds test comes first, so an unterminated string stops at the array end instead of
        // throwing.
        while (i < data.length && data[i] != 0) {
            len++;
            i++;
        }
        // An offset on a zero byte, or at or past the end, gives an empty string.
        if (len == 0) {
            return "";
        }
        byte[] cData = new byte[len];
        len = 0;
        while (len < cData.length) {
            cData[len] = data[offset + len];
            len++;
        }
        String cstr = null;
        try {
            // Every Java platform must support UTF-8, so the empty catch is not reached in
            // practice.
            cstr = new String(cData, "utf-8"); // 转化为UNICODE
        } catch (UnsupportedEncodingException e) {
        }
        return cstr;
    }

    public static String getStringByByteArray(byte[] data, int offset) {
        int len = 0;
        int i = offset;
        while (i < data.length && data[i] != 0) {
            len++;
            i++;
        }
        if (len == 0) {
            return "";
        }
        // Copies the len bytes found: bytes 'h','i',0 at offset 0 give "hi".
        byte[] cData = new byte[len];
        len = 0;
        while (len < cData.length) {
            cData[len] = data[offset + len];
            len++;
        }
        String cstr = null;
        try {
            cstr = new String(cData, "utf-8"); // 转化为UNICODE
        } catch (UnsupportedEncodingException e) {
        }
        return cstr;
    }
}
