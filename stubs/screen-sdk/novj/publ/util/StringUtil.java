// Stands in for the screen SDK's missing StringUtil.
package novj.publ.util;

public class StringUtil {
    public static boolean isEmpty(String s) { return s == null || s.isEmpty(); }

    public static boolean hasContent(String s) { return !isEmpty(s); }
}
