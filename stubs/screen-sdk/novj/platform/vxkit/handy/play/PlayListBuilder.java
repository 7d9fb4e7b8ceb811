// Stands in for the screen SDK's missing PlayListBuilder: a 512x512 playlist of one page showing one widget.
package novj.platform.vxkit.handy.play;

import java.util.ArrayList;
import java.util.Collections;
import java.util.UUID;

import novj.platform.vxkit.common.bean.programinfo.Contents;
import novj.platform.vxkit.common.bean.programinfo.Layout;
import novj.platform.vxkit.common.bean.programinfo.PageItem;
import novj.platform.vxkit.common.bean.programinfo.Playlist;
import novj.platform.vxkit.common.bean.programinfo.Scene;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.platform.vxkit.common.bean.programinfo.WidgetContainer;

public class PlayListBuilder {
    public Playlist createDefaultPlaylist(Widget widget) {
        Contents contents = new Contents();
        contents.setWidgets(new ArrayList<>(Collections.singletonList(widget)));
        WidgetContainer container = new WidgetContainer();
        container.setId(1);
        container.setEnable(true);
        container.setPickPolicy("ORDER");
        container.setLayout(new Layout("0%", "0%", "100%", "100%"));
        container.setContents(contents);
        PageItem page = new PageItem();
        page.setId(1);
        page.setName("page1");
        page.setWidgetContainers(new ArrayList<>(Collections.singletonList(container)));
        Scene scene = new Scene();
        scene.setId(1);
        scene.setName("page1");
        scene.setEnable(true);
        scene.setType("PAGE");
        scene.setRules("TIMES");
        scene.setDuration(widget.getDuration());
        scene.setRepeatCount(1);
        scene.setPage(page);
        Playlist playlist = new Playlist();
        playlist.setId(1);
        playlist.setName("playlist");
        playlist.setUuid(UUID.randomUUID().toString());
        playlist.setPickPolicy("ORDER");
        playlist.setWidth(512);
        playlist.setHeight(512);
        playlist.setSceneItems(new ArrayList<>(Collections.singletonList(scene)));
        return playlist;
    }
}
