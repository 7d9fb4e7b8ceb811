/*
 * Static helpers for moving between bytes and their text forms, and for parsing strings with
 * fallback values. Hex text is decoded two digits per byte and encoded as lowercase pairs. Shorts
 * and ints are packed and unpacked in little-endian order at a caller-given offset. Strings
 * convert to and from UTF-8 and UTF-16 bytes. None of the methods keep state, so they can be
 * called in any order.
 */
package novj.publ.util;

import java.io.UnsupportedEncodingException;

public class BitConverter
{
    /**
     * Digit table shared by both toHexString overloads, indexed by a nibble value 0–15.
     */
    public static char[] hexDigits = {
            '0','1', '2', '3', '4', '5',
            '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f' };

    /**
     * Takes two ASCII hex digit bytes, e.g. '1' and 'f', and decodes each through Byte.decode("0x"
     * + digit). It then joins them as high and low nibble: 1 << 4 ^ 15 = 0x1f. Because the nibbles
     * never overlap, XOR acts as OR. A non-hex byte makes Byte.decode throw NumberFormatException.
     */
    public static byte unitByte(byte b1, byte b2) {
        byte iRet = (byte) (( (Byte.decode("0x" +
                new String(new byte[]{b1}))
                .byteValue()) << 4)
                ^ Byte.decode("0x" +
                new String(new byte[]{b2}))
                .byteValue());
        return iRet;
    }

    /**
     * Returns the value of a hex character, trying uppercase digits first and then lowercase, e.g.
     * 'B' gives 11. Any other character yields -1, e.g. 'g' gives -1.
     */
    public static byte toByte(char c)
    {
        byte b = (byte) "0123456789ABCDEF".indexOf(c);
        if (b == -1)
            b = (byte) "0123456789abcdef".indexOf(c);
        return b;
    }

    //两个16进制字符合并成一个byte
    public static byte unitChar(char iHex1, char iHex2)
    {
        // The & 0xf0 keeps only the shifted nibble. For example 'a','3' gives 0xa0 ^ 0x03 = 0xa3,
        // which as a signed byte is -93.
        byte iRet = (byte)((hexChar2Byte(iHex1) << 4 & 0xf0)
                ^ hexChar2Byte(iHex2));
        return iRet;
    }

    //16进制字符转byte
    public static byte hexChar2Byte(char iHex)
    {
        // Characters outside 0–9, a–f and A–F match no case and come back as 0, so bad input is
        // not reported.
        byte byteRet=0 ;
        switch(iHex)
        {
            case '0':
                byteRet = 0;
                break;
            case '1':
                byteRet = 1;
                break;
            case '2':
                byteRet = 2;
                break;
            case '3':
                byteRet = 3;
                break;
            case '4':
                byteRet = 4;
                break;
            case '5':
                byteRet = 5;
                break;
            case '6':
                byteRet = 6;
                break;
            case '7':
                byteRet = 7;
                break;
            case '8':
                byteRet = 8;
                break;
            case '9':
                byteRet = 9;
                break;
            case 'A':
            case 'a':
                byteRet = 10;
                break;
            case 'B':
            case 'b':
                byteRet = 11;
                break;
            case 'C':
            case 'c':
                byteRet = 12;
                break;
            case 'D':
            case 'd':
                byteRet = 13;
                break;
            case 'E':
            case 'e':
                byteRet = 14;
                break;
            case 'F':
            case 'f':
                byteRet = 15;
                break;
        }
        return byteRet;
    }

    /*************************************************
     把16进制字符串转换成字节数组
     ************************************************/
    public static byte[] hexStringToBytes(String hexString)
    {
        // Null and empty input both yield null rather than an empty array.
        if (hexString == null || hexString.length() <= 0) {
            return null;
        }
        else {
            // Expects an even number of digits. Each pass consumes two characters, so an odd
            // length makes charAt(i + 1) throw StringIndexOutOfBoundsException on the last pass.
            byte[] byteArray = new byte[hexString.length() / 2];

            for (int i = 0,j=0; i < hexString.length(); i+=2) {
                byte value = unitChar(hexString.charAt(i), hexString.charAt(i + 1));
                byteArray[j++] = value;
            }

            return byteArray;
        }
    }


    public static String toHexString(byte[] b)
    { // byte[] to hex string
        StringBuilder sb = new StringBuilder (b.length * 2);
        for (int i = 0; i < b.length; i++)
        {
            // Masking with 0xf0 before the unsigned shift stops a negative byte from
            // sign-extending, so the index stays within 0–15 and (byte)-1 becomes "ff".
            sb.append (hexDigits[(b[i] & 0xf0) >>> 4]);
            sb.append (hexDigits[b[i] & 0x0f]);
        }
        return sb.toString ();
    }


    public static String toHexString(byte b)
    { // byte to hex string
        StringBuilder sb = new StringBuilder (2);
            sb.append (hexDigits[(b & 0xf0) >>> 4]);
            sb.append (hexDigits[b & 0x0f]);
        return sb.toString ();
    }
    //将int的每一位放到一个byte[]中
    public static void shortToBytes(byte[] data, int idx, short v) {
        // Writes the low byte first (little-endian) at idx and idx + 1, so 0x1234 is stored as 34
        // 12. The caller must leave room for both bytes.
        data[idx + 0] = (byte) v;
        data[idx + 1] = (byte) (v >> 8);
    }

    public static void intToBytes(byte[] data, int idx, int v) {
        // Stores four bytes from idx in little-endian order, so 0x12345678 becomes 78 56 34 12.
        // idx + 3 must be inside the array.
        data[idx + 0] = (byte) v;
        data[idx + 1] = (byte) (v >> 8);
        data[idx + 2] = (byte) (v >> 16);
        data[idx + 3] = (byte) (v >> 24);
    }
    //将byte[]中的每一位放到一个int中
    public static short bytesToShort(byte[] data, int idx)
    {
        // The & 0xFF stops a negative byte from sign-extending into the high bits. So {0x34, 0x12}
        // reads back as 0x1234, and {0xFF, 0xFF} reads back as -1.
        int r1 = (short) data[idx] & 0xFF;
        int r2 = ((short) data[idx + 1] & 0xFF) << 8;

        return (short) (r1 | r2);
    }

    public static int bytesToInt(byte[] data, int idx)
    {
        // Inverse of intToBytes: each byte is masked to 0–255 before shifting, so sign bits do not
        // spill into the higher bytes.
        int r1 = data[idx] & 0xFF;
        int r2 = (data[idx + 1] & 0xFF) << 8;
        int r3 = (data[idx + 2] & 0xFF) << 16;
        int r4 = (data[idx + 3] & 0xFF) << 24;
        return r1 | r2 | r3 | r4;
    }

    /**
     * 将字节数组转换为utf-8编码的字符串
     * @param data
     * @return
     */
    public static String bytesToStringUtf8(byte[] data){
        String stringUtf8=null;
        // Null or empty input returns null, not "". The catch also leaves the result null.
        if(data!=null&&data.length>0){
            try{
                stringUtf8 = new String(data,"utf-8");
            }catch(UnsupportedEncodingException e){
            }
        }

        return stringUtf8;
    }
    /**
     * 转换byte[] 到Unicode 字符
     * */
    public  static  String byteToStringByUnicode(byte[] resourceData,int offset,int length,boolean isIncludeTag) {
        byte[] data;
        // In the JDK the charset name "unicode" is an alias of UTF-16. UTF-16 reads a leading FF
        // FE as a little-endian mark, and without a mark it decodes big-endian. So with
        // isIncludeTag the copied bytes are read as UTF-16LE. Without it, the bytes must carry
        // their own mark or be big-endian.
        if(isIncludeTag) {

            byte []unicodeBytes = new byte[2];
            unicodeBytes[0] = (byte)0xFF;
            unicodeBytes[1] = (byte)0xFE;

            data = new byte[length+2];
            System.arraycopy(unicodeBytes, 0, data, 0, 2);
            System.arraycopy(resourceData, offset, data, 2, length);
        }
        else{
            data = new byte[length];
            System.arraycopy(resourceData, offset, data, 0, length);
        }

        // If the charset is unsupported, the stack trace is printed and the empty string is
        // returned.
        String gString="";
        try {
            gString=new String(data,"unicode");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return gString;
    }
    /**
     * 转换Unicode 字符到byte[]
     * */
    public  static  byte[] stringToByteByUnicode(String str,boolean isIncludeTag) {
        byte []data = null;
        try {
            if(isIncludeTag){
                // UTF-16 encoding writes the two-byte mark FE FF before big-endian code units, so
                // "A" becomes FE FF 00 41. isIncludeTag strips that mark, leaving 00 41, while the
                // else branch keeps it. A null str throws NullPointerException at getBytes.
                byte [] resourceData = str.getBytes("unicode");
                // When the encoded form is no longer than the mark, data stays null instead of
                // becoming an empty array.
                if(null!=resourceData && resourceData.length>2){
                    data = new byte[resourceData.length-2];
                    System.arraycopy(resourceData, 2, data, 0, resourceData.length-2);
                }
            }
            else {
                data = str.getBytes("unicode");
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }
    public static byte[] stringToBytesUtf8(String string)
    {
        byte[] utf8=null;
        // A string that StringUtil.isEmpty reports as empty gives null, and the catch also leaves
        // null.
        if(!StringUtil.isEmpty(string)){
            try{
                utf8 = string.getBytes("UTF-8");
            }catch(Exception e){

            }
        }

        return utf8;
    }

    public static boolean parseBoolean(String str,boolean defval ) {
        boolean val=defval;
        // Matching ignores case but not whitespace: "TRUE" gives true, while " true" or null gives
        // defval.
        if(str!=null && str.toLowerCase().equals("true")) {
            val =true;
        }
        else if(str!=null && str.toLowerCase().equals("false")) {
            val =false;
        }
        return val;
    }
    public static int parseInt(String str,int defval )
    {
        int val=defval;
        try
        {
            // Any failure, whether a null str or text like "12a", is swallowed and defval is
            // returned. parseFloat and parseLong below follow the same pattern.
            val=Integer.parseInt(str);
        }
        catch(Exception e)
        {

        }
        return val;
    }
    public static float parseFloat(String str,float defval )
    {
        float val=defval;
        try
        {
            val=Float.parseFloat(str);
        }
        catch(Exception e)
        {

        }
        return val;
    }
    public static long parseLong(String str,long defval )
    {
        long val=defval;
        try
        {
            val=Long.parseLong(str);
        }
        catch(Exception e)
        {

        }
        return val;
    }
    public static String string2BinaryString(String str){
        StringBuilder br = new StringBuilder();
        if(null == str || str.equals("")){
            return br.toString();
        }

        // Parses str as a decimal int. Non-numeric text throws NumberFormatException here, and it
        // is not caught. A negative value yields 32 two's-complement digits.
        String s = Integer.toBinaryString(Integer.valueOf(str));
        // Left-pads to eight digits, so "5" becomes "101" and then "00000101". The loop bound
        // stays fixed because s does not change. Longer results are kept whole, e.g. "300" gives
        // "100101100".
        if(s.length() < 8){
            for(int i =0; i < 8-s.length(); i++){
                br.append("0");
            }
            br.append(s);
        }else{
            br.append(s);
        }
        return br.toString();

    }

    //把byte转为字符串的bit
    public static String byteToBinaryString(byte b) {
        // The & 0xFF turns the byte into 0–255, so negative values print as eight bits, e.g. -1
        // gives "11111111". %8s pads with spaces, which replace() turns into zeros.
        return String.format("%8s", Integer.toBinaryString(b & 0xFF)).replace(' ', '0');
    }

    public static byte[] subBytes(byte[] parentValue,int parentLen, int offset, int len) {
        byte[] bRet = null;
        // Bounds are checked against parentLen, not parentValue.length. When offset + len exceeds
        // it, null comes back, e.g. parentLen 10, offset 8, len 4 gives null.
        if (parentLen >= (offset + len)) {
            bRet = new byte[len];
            System.arraycopy(parentValue, offset, bRet, 0, len);
        }
        return bRet;
    }
}
