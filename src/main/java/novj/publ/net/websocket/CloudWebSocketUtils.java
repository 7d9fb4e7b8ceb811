/*
 * Frames cloud packages for the websocket channels. encodeCloudData turns a CloudPackage into its
 * JSON and UTF-8 encodes it behind the two tag bytes. decodeCloudData checks those tags and
 * returns the JSON text. WebSocketClient and WebSocketSession call decodeCloudData in write to
 * choose between a text frame for tagged data and a binary frame for anything else.
 */
package novj.publ.net.websocket;

import java.io.UnsupportedEncodingException;

import novj.publ.net.websocket.bean.CloudPackage;
import novj.publ.util.BitConverter;
import novj.publ.util.JSONUtil;

public class CloudWebSocketUtils {
    public static final String WS_PREFIX = "wss://";
    public static final String APPID = "APPID";
    public static final String SECRET = "SECRET";
    /**
     * Query suffix assembled when the class loads from the APPID and SECRET constants.
     */
    public static final String WS_SUFFIX = "?appId=" + APPID + "&secret=" + SECRET;
    /**
     * 2字节标志.
     */
    public static final byte TAG_A = 'W';
    public static final byte TAG_B = 'S';
    public static final short TYPE_REQUEST = 1;
    public static final short TYPE_RESPONSE = 2;
    public static final short TYPE_POST = 3;
    public static final int PASSAGEWAY_NORMAL = 1;
    public static final int PASSAGEWAY_EMERGENCY = 5;
    public static final String APP_CARE = "care";
    public static final String APP_ROUTER = "router";
    public static final String APP_VNNOX = "vnnox";

    public static final int SUCCESS_VNNOX = 10000;
    public static final int SUCCESS_CARE = 10000000;

    /**
     * 编码数据.
     * @param cp CloudPackage.
     * @return Cloud连接数据.
     */
    public static byte[] encodeCloudData(CloudPackage cp){
        // A null package yields null. A package whose JSON encodes to no bytes yields an empty
        // array with no tag bytes.
        byte[] returnBytes = null;
        if (cp != null) {
            Object o = cp.getContent();
            String json = JSONUtil.toJsonString(cp);
            if (o != null && o instanceof String) {
                String tempStr = (String) o;
                // Content such as "{"k":1}", including the outer quote characters, would otherwise
                // be embedded in the JSON as an escaped string. The text JSONUtil gives for that
                // string on its own is replaced with the string minus its first and last
                // characters, {"k":1}, so the package JSON carries it inline.
                if ((tempStr.startsWith("\"{") && tempStr.endsWith("}\"")) || (tempStr.startsWith("\"[") && tempStr.endsWith("]\""))) {
                    json = json.replace(JSONUtil.toJsonString(tempStr), tempStr.substring(1, tempStr.length() - 1));
                }
            }
            byte[] bytes = BitConverter.stringToBytesUtf8(json);
            if (bytes != null && bytes.length > 0){
                // Layout is tag A, tag B, then the JSON bytes, so a 10-byte JSON gives a 12-byte
                // array.
                returnBytes = new byte[bytes.length + 2];
                returnBytes[0] = TAG_A;
                returnBytes[1] = TAG_B;
                System.arraycopy(bytes, 0, returnBytes, 2, bytes.length);
            } else {
                returnBytes = new byte[0];
            }
        }
        return returnBytes;
    }

    public static String decodeCloudData(byte[] data) {
        // Length must exceed 2, so an array of exactly 2 bytes holding only the tags returns null,
        // just like untagged data.
        if (data != null && data.length > 2 && data[0] == TAG_A && data[1] == TAG_B) {
            byte[] cacheBytes = new byte[data.length - 2];
            System.arraycopy(data, 2, cacheBytes, 0, data.length - 2);
            try {
                return new String(cacheBytes, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
