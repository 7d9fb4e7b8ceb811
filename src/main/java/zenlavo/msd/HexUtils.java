/*
 * Converts between byte arrays and lowercase hexadecimal strings, two characters per byte.
 */
package zenlavo.msd;

/**
 * Hex工具类
 *
 */
public class HexUtils
{
	/**
	 * bytes转换成Hex字符串
	 * @param b 数据
	 * @return Hex字符串
	 */
    public static String bytes2Hex(byte[] b)
    {
        // Null or zero-length input returns null.
        if(b == null || b.length == 0)
        {
            return null;
        }
        
        char[] HEXES = { '0', '1', '2', '3', '4', '5', '6','7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        StringBuilder sb = new StringBuilder();
        
        for(byte temp : b)
        {
            // The mask drops sign-extension bits, so byte -1 maps to 'f','f' instead of a negative
            // index.
            sb.append(HEXES[ (temp >> 4) & 0x0f]);
            sb.append(HEXES[temp & 0x0f]);
        }
        
        return sb.toString();
    }

    public static byte[] hex2Bytes(String hex)
    {
        if(hex == null || hex.length() == 0)
        {
            return null;
        }
        
        char[] HEXS = hex.toCharArray();
        // Integer division drops an odd trailing character: "abc" gives the single byte 0xab.
        byte[] bs = new byte[HEXS.length / 2];
        String sHex = "";
        for(int i=0;i<bs.length;i++)
        {
            sHex = "" + HEXS[2*i] + HEXS[2*i+1];
            // The cast wraps values above 127, so "ff" becomes -1; a non-hex pair throws
            // NumberFormatException.
            bs[i] = (byte)Integer.parseInt(sHex, 16);
        }

        return bs;
    }
}
