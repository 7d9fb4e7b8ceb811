// Stands in for the screen SDK's missing LineAttributeMaker: edits the segments of one text line.
package novj.platform.vxkit.handy.play.maker;

import java.util.List;

import novj.platform.vxkit.common.bean.programinfo.ArchSeg;

public class LineAttributeMaker extends BaseMaker<List<ArchSeg>, ParagraphMaker> {
    public LineAttributeMaker(List<ArchSeg> segs, ParagraphMaker parent) { super(segs, parent); }
}
