/*
 * Keeps one calendar model per maker. Each change to it is serialized to JSON, stored as the
 * metadata's model data, and the metadata is set on the widget.
 */
package novj.platform.vxkit.handy.play.maker;

import novj.platform.vxkit.common.bean.programinfo.MetaDataPLUGIN_H5;
import novj.platform.vxkit.common.bean.programinfo.MetaPluginCalendar;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.publ.util.JSONUtil;

public class PluginH5CalendarMaker extends BaseMediaMaker<MetaDataPLUGIN_H5> {
    private MetaPluginCalendar metaPlugin = new MetaPluginCalendar();

    public PluginH5CalendarMaker(MetaDataPLUGIN_H5 source, Widget result) {
        super(source, result);
    }

    public PluginH5CalendarMaker setShowLunar(String showLunar) {
        metaPlugin.setShowLunar(showLunar);
        // The whole model is serialized each time, so the stored JSON holds every setting made so
        // far, not just the latest one.
        source.setModelData(JSONUtil.toJsonString(metaPlugin));
        result.setMetadata(source);
        return this;
    }


}
