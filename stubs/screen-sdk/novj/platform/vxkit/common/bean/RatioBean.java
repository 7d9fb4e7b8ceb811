// Stands in for the screen SDK's missing bean RatioBean.
package novj.platform.vxkit.common.bean;

public class RatioBean<T> {
    private T ratio;

    public T getRatio() { return ratio; }
    public void setRatio(T ratio) { this.ratio = ratio; }
}
