/*
 * Packs and unpacks a 32-bit command argument laid out as param in bits 31–16, type in bits 15–8
 * and action in bits 7–0, and reads an error text from a JSON reply.
 */
package novj.platform.vxkit.common;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * CommandUtil class
 */
public class CommandUtil {

    /**
     * parse action code from argument
     *
     * @param argument
     */
    public static byte action(int argument) {
        return (byte) (argument & 0xFF);
    }

    /**
     * parse param from argument
     *
     * @param argument
     */
    public static short param(int argument) {
        // Masking with ~0xFFFF keeps the top 16 bits, and the shift plus short cast return them
        // signed, so 0x80010000 gives (short)0x8001.
        return (short) ((argument & ~0xFFFF) >> 16);
    }

    /**
     * parse type from argument
     *
     * @param argument
     */
    public static byte type(int argument) {
        return (byte) ((argument & 0xFF00) >> 8);
    }

    public static int jointArgument(short param, byte type, byte action) {
        // Each field is masked before shifting so negative bytes or shorts cannot spread sign
        // bits; param 0x0018, type 0x01, action 0x04 give 0x00180104, the same value
        // makeRequestArgument computes.
        int argument = (param & 0xFFFF) << 16 | ((type & 0xFF) << 8) | (action & 0xFF);
        return argument;
    }

    public static int makeRequestArgument(short param, byte type, byte action) {
        int argument = (param & 0xFFFF) << 16 | ((type & 0xFF) << 8) | (action & 0xFF);
        return argument;
    }

    public static String fetchErrorDetails(byte[] formatUserNameAndPassword) {
        if (formatUserNameAndPassword != null) {
            String errorMsg = null;
            try {
                JsonParser parser = new JsonParser();
                // Bytes are decoded with the platform charset; null input, malformed JSON or a
                // missing errorDiscription key all yield null.
                JsonObject jsonObject = parser.parse(new String(formatUserNameAndPassword)).getAsJsonObject();
                errorMsg = jsonObject.get("errorDiscription").getAsString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return errorMsg;
        }
        return null;
    }

}
