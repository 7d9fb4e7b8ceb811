// Stands in for the screen SDK's missing bean ResultBean.
package novj.platform.vxkit.common.bean;

public class ResultBean<T> {
    private T result;

    public T getResult() { return result; }
    public void setResult(T result) { this.result = result; }
}
