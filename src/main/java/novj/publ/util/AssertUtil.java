/*
 * Wraps Objects.requireNonNull so a null argument fails fast with a NullPointerException carrying
 * the given message.
 */
package novj.publ.util;

import java.util.Objects;

public class AssertUtil {
    public static void assertNullPointer(Object comp,String message) throws NullPointerException {
        // 非空断言
        // 检验comp不是空的，如果comp是空，抛出一个NullPointException，且写上异常信息
        Objects.requireNonNull (comp, message);
    }
}
