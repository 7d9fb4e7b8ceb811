// Stands in for the screen SDK's missing bean MetaDataPLUGIN_H5.
package novj.platform.vxkit.common.bean.programinfo;

public class MetaDataPLUGIN_H5 {
    private String language;
    private String modelData;

    public String getLanguage() { return language; }
    public void setLanguage(String language) { this.language = language; }
    public String getModelData() { return modelData; }
    public void setModelData(String modelData) { this.modelData = modelData; }
}
