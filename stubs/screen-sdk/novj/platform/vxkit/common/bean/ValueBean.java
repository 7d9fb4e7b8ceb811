// Stands in for the screen SDK's missing bean ValueBean.
package novj.platform.vxkit.common.bean;

public class ValueBean<T> {
    private T value;

    public T getValue() { return value; }
    public void setValue(T value) { this.value = value; }
}
