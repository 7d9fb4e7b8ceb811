// Stands in for the screen SDK's missing bean MetaDataPictureList.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class MetaDataPictureList {
    private List<PictureList> pictureList;

    public List<PictureList> getPictureList() { return pictureList; }
    public void setPictureList(List<PictureList> pictureList) { this.pictureList = pictureList; }
}
