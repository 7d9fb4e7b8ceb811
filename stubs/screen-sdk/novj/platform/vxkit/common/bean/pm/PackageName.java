// Stands in for the screen SDK's missing bean PackageName.
package novj.platform.vxkit.common.bean.pm;

public class PackageName {
    private String packageName;

    public PackageName(String packageName) {
        this.packageName = packageName;
    }
}
