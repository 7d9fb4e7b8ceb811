/*
 * Builds the picture list of a picture-list metadata one entry at a time. addPicture appends a new
 * entry with a one-based id, and every other setter edits only the last entry in the list. The
 * call order is therefore addPicture, then that picture's setters, then the next addPicture.
 * Setters called before any picture is added change nothing.
 */
package novj.platform.vxkit.handy.play.maker;

import java.util.ArrayList;

import novj.platform.vxkit.common.bean.programinfo.Animation;
import novj.platform.vxkit.common.bean.programinfo.MetaDataPictureList;
import novj.platform.vxkit.common.bean.programinfo.PictureList;
import novj.platform.vxkit.common.bean.programinfo.Widget;

public class PictureListMaker extends BaseMediaMaker<MetaDataPictureList> {
    /**
     * Same object as the source handed to the base class, kept under its own field for the list
     * operations.
     */
    private MetaDataPictureList metaDataPictureList;

    public PictureListMaker(MetaDataPictureList source, Widget result) {
        super(source, result);
        this.metaDataPictureList = source;
    }

    public PictureListMaker addPicture() {
        PictureList pictureList = new PictureList();
        if (metaDataPictureList != null) {
            // Creates the list on the first picture so that the id below can be read from its
            // size.
            if (metaDataPictureList.getPictureList() == null) {
                metaDataPictureList.setPictureList(new ArrayList<>());
            }
            // The id is the size plus one, taken before the add: the first picture gets 1 and the
            // third gets 3. Ids stay sequential only while nothing else adds or removes entries.
            pictureList.setId(metaDataPictureList.getPictureList().size() + 1);
            metaDataPictureList.getPictureList().add(pictureList);
        }
        return this;
    }

    public PictureListMaker setDataSource(String dataSource) {
        // This guard is shared by the setters below. They act on the last entry only, and do
        // nothing when there is no metadata, no list or an empty list.
        if (metaDataPictureList != null && metaDataPictureList.getPictureList() != null && metaDataPictureList.getPictureList().size() > 0) {
            metaDataPictureList.getPictureList().get(metaDataPictureList.getPictureList().size() - 1).setDataSource(dataSource);
        }
        return this;
    }

    public PictureListMaker setEnable(boolean enable) {
        if (metaDataPictureList != null && metaDataPictureList.getPictureList() != null && metaDataPictureList.getPictureList().size() > 0) {
            metaDataPictureList.getPictureList().get(metaDataPictureList.getPictureList().size() - 1).setEnable(enable);
        }
        return this;
    }

    public PictureListMaker setDuration(int duration) {
        if (metaDataPictureList != null && metaDataPictureList.getPictureList() != null && metaDataPictureList.getPictureList().size() > 0) {
            metaDataPictureList.getPictureList().get(metaDataPictureList.getPictureList().size() - 1).setDuration(duration);
        }
        return this;
    }

    public PictureListMaker setInAnimation(int animationType, int animationDuration) {
        if (metaDataPictureList != null && metaDataPictureList.getPictureList() != null && metaDataPictureList.getPictureList().size() > 0) {
            metaDataPictureList.getPictureList().get(metaDataPictureList.getPictureList().size() - 1).setInAnimation(new Animation(animationType,animationDuration));
        }
        return this;
    }
    public PictureListMaker setOutAnimation(int animationType, int animationDuration) {
        if (metaDataPictureList != null && metaDataPictureList.getPictureList() != null && metaDataPictureList.getPictureList().size() > 0) {
            metaDataPictureList.getPictureList().get(metaDataPictureList.getPictureList().size() - 1).setOutAnimation(new Animation(animationType,animationDuration));
        }
        return this;
    }

    /**
     * Applies to the most recently added picture, so addPicture must come first. It sets a
     * duration of 1000, an in-animation of type 0 for 1000 and an out-animation of type 0 for 0.
     */
    public PictureListMaker setDefaultData(String dataSource) {
        return setDataSource(dataSource)
                .setDuration(1000)
                .setEnable(true)
                .setInAnimation(0, 1000)
                .setOutAnimation(0, 0);
    }

}
