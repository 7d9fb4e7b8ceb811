/*
 * Applies or undoes optional LZMA compression chosen by a flag byte. A flag of 1 routes through
 * LzmaUtils, any other value passes the array back unchanged, and null input returns null.
 * Compressed arrays start with the original length as four little-endian bytes. decode7zip uses
 * that length to size its output, then reads five property bytes and the stream that follows.
 */
package novj.publ.util;

import SevenZip.LzmaAlone;

public class EncodeDecodeUtil {
    public static byte[] encodeData(byte[] data, byte encodeFlag) {
        byte[] encodedData = null;
        if (data != null) {
            // 1 = 7zip
            if (encodeFlag == 1) {
                encodedData = encode7zip(data);
            } else
                encodedData = data;
        }
        return encodedData;
    }

    public static byte[] decodeData(byte[] data, byte encodeFlag) {
        byte[] decodedData = null;
        if (data != null) {
            // 1 = 7zip
            if (encodeFlag == 1) {
                decodedData = decode7zip(data);
            }
            else {
                decodedData = data;
            }
        }
        return decodedData;
    }

    private static byte[] encode7zip(byte[] orgData) {
        try {
            //0-3size
            //4-8property
            //9-** data
            byte[] encodedData = new byte[orgData.length * 2];
            new LzmaAlone.CommandLine();// 命令行参数
            // eos=0, dict=4MB, lc=3, lp=0, pb=2, fb=32, mc=0
            encodedData = LzmaUtils.lzmaCompress(encodedData, encodedData.length, orgData, orgData.length,
                    new byte[5], 5,
                    0, 4 * 1024 * 1024,
                    3, 0, 2,
                    32, 0);

            //添加头部4个字节，
            byte[] tmpData = new byte[encodedData.length+4];
            // The length is written with BitConverter.intToBytes, which matches the bytesToInt
            // read in decode7zip.
            BitConverter.intToBytes(tmpData, 0, orgData.length);

            // 重指向、
            System.arraycopy(encodedData, 0, tmpData, 4, encodedData.length);
            return tmpData;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // If compression fails, the error is logged and null is returned.
        return null;
    }
    private static byte[] decode7zip(byte[] data)  {
        try {

            //0-3size
            //4-8property
            //9-** data

            byte[] dataContent = new byte[data.length - 9];
            // contentSize comes straight from the header and sets the size of decodedData.
            int contentSize = BitConverter.bytesToInt(data, 0);
            byte[] decodedData = new byte[contentSize];
            // 属性头
            byte[] properties = new byte[5];
            System.arraycopy(data, 4, properties, 0, 5);

            // 重指向
            System.arraycopy(data, 9, dataContent, 0, data.length - 9);
            // 解码
            LzmaUtils.lzmaUncompress(decodedData, contentSize, dataContent, dataContent.length, properties, properties.length);
            return decodedData;
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // Any failure, including input shorter than nine bytes (a negative array size), returns
        // the still-encoded input rather than null.
        return data;
    }
}
