// Stands in for the screen SDK's missing TypeToken: captures the type argument of an anonymous subclass.
package novj.publ.util.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class TypeToken<T> {
    private final Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];

    protected TypeToken() {}

    public Type getType() { return type; }
}
