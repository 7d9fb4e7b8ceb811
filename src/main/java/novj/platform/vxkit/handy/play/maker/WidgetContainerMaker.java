/*
 * Configures a widget container for a page and collects its widgets. The widget list is wrapped in
 * one Contents object created along with the maker. Adding a widget appends to that list and sets
 * the same Contents on the container, so the container sees every widget added so far. Setters
 * skip the write when the container is null.
 */
package novj.platform.vxkit.handy.play.maker;

import java.util.ArrayList;
import java.util.List;

import novj.platform.vxkit.common.bean.programinfo.Contents;
import novj.platform.vxkit.common.bean.programinfo.Layout;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.platform.vxkit.common.bean.programinfo.WidgetContainer;
import novj.platform.vxkit.handy.play.PageBuilder;

public class WidgetContainerMaker extends BaseMaker<WidgetContainer, PageBuilder> {
    /**
     * Owned by this maker and shared through contents; the container holds it only after the first
     * successful addWidget.
     */
    private List<Widget> widgets = new ArrayList<>();
    private Contents contents;

    public WidgetContainerMaker(WidgetContainer widgetContainer, PageBuilder pageBuilder) {
        super(widgetContainer, pageBuilder);
        contents = new Contents();
        contents.setWidgets(widgets);
    }

    public WidgetContainerMaker setName(String name) {
        if (source != null) {
            source.setName(name);
        }
        return this;
    }

    public WidgetContainerMaker setBackgroundColor(String backgroundColor) {
        if (source != null) {
            source.setBackgroundColor(backgroundColor);
        }
        return this;
    }

    public WidgetContainerMaker setBackgroundDrawable(String backgroundDrawable) {
        if (source != null) {
            source.setBackgroundDrawable(backgroundDrawable);
        }
        return this;
    }

    public WidgetContainerMaker setEnable(boolean enable) {
        if (source != null) {
            source.setEnable(enable);
        }
        return this;
    }

    public WidgetContainerMaker setPickPolicy(String picPolicy) {
        if (source != null) {
            source.setPickPolicy(picPolicy);
        }
        return this;
    }

    public WidgetContainerMaker setPickCount(int pickCount) {
        if (source != null) {
            source.setPickCount(pickCount);
        }
        return this;
    }

    public WidgetContainerMaker setZOrder(int zOrder) {
        if (source != null) {
            source.setzOrder(zOrder);
        }
        return this;
    }

    public WidgetContainerMaker setItemSource(String itemSource) {
        if (source != null) {
            source.setItemsSource(itemSource);
        }
        return this;
    }

    public WidgetContainerMaker addWidget(Widget widget) {
        if (source != null && widget != null) {
            // An id of 0 is replaced with one plus the count already added, so the first widget
            // gets 1 and the fourth gets 4. A nonzero id is kept unchanged and is not checked
            // against the others.
            if (widget.getId() == 0) {
                widget.setId(widgets.size() + 1);
            }
            widgets.add(widget);
            source.setContents(contents);
        }
        return this;
    }

    public WidgetContainerMaker setLayout(String top, String right, String bottom, String left) {
        if (source != null) {
            // Layout takes the sides in top, right, bottom, left order, the same order as this
            // method's parameters.
            source.setLayout(new Layout(top, right, bottom, left));
        }
        return this;
    }

    /**
     * Sets pick policy ORDER, background #00000000 with an empty drawable, and enabled; pick count
     * and item source stay unset.
     */
    public WidgetContainerMaker setDefaultData(String name, String top, String right, String bottom, String left, int zOrder) {
        return setName(name)
                .setPickPolicy("ORDER")
                .setBackgroundColor("#00000000")
                .setBackgroundDrawable("")
                .setEnable(true)
                .setLayout(top, right, bottom, left)
                .setZOrder(zOrder);
    }
}
