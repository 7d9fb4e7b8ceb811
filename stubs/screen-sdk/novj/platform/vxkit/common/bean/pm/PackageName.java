// Stands in for the screen SDK's missing bean PackageName.
package novj.platform.vxkit.common.bean.pm;

public class PackageName {
    private String packageName;

    public PackageName() {}

    public PackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() { return packageName; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
}
