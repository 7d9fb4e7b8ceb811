/*
 * Holds a clock model that starts empty. Each setter updates one field, serializes the whole model
 * into the H5 metadata as JSON and sets that metadata on the widget. Because of this, the order of
 * setZone and setStyle does not matter, and the last call wins for each field.
 */
package novj.platform.vxkit.handy.play.maker;

import novj.platform.vxkit.common.bean.programinfo.MetaDataPLUGIN_H5;
import novj.platform.vxkit.common.bean.programinfo.MetaPluginClock;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.publ.util.JSONUtil;

public class PluginH5ClockMaker extends BaseMediaMaker<MetaDataPLUGIN_H5> {
    private MetaPluginClock metaPluginClock = new MetaPluginClock();
    private MetaDataPLUGIN_H5 metaData;

    public PluginH5ClockMaker(MetaDataPLUGIN_H5 source, Widget result) {
        super(source, result);
        this.metaData = source;
    }

    public PluginH5ClockMaker setZone(String zone) {
        metaPluginClock.setZone(zone);
        metaData.setModelData(JSONUtil.toJsonString(metaPluginClock));
        result.setMetadata(metaData);
        return this;
    }

    public PluginH5ClockMaker setStyle(int style) {
        metaPluginClock.setStyle(style);
        metaData.setModelData(JSONUtil.toJsonString(metaPluginClock));
        result.setMetadata(metaData);
        return this;
    }
}
