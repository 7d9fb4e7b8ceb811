// Stands in for the screen SDK's missing MetaDataStream beans.
package novj.platform.vxkit.common.bean.programinfo;

public class MetaDataStream {
    private ModelData modelData;

    public ModelData getModelData() { return modelData; }
    public void setModelData(ModelData modelData) { this.modelData = modelData; }

    public static class ModelData {
        private String src;

        public String getSrc() { return src; }
        public void setSrc(String src) { this.src = src; }
    }
}
