// Stands in for the screen SDK's missing bean ArchLine.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class ArchLine {
    private List<ArchSeg> segs;

    public List<ArchSeg> getSegs() { return segs; }
    public void setSegs(List<ArchSeg> segs) { this.segs = segs; }
}
