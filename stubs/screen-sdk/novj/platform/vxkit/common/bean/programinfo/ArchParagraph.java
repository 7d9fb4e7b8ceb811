// Stands in for the screen SDK's missing bean ArchParagraph.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class ArchParagraph {
    private String backgroundColor;
    private String horizontalAlignment;
    private String verticalAlignment;
    private int lineSpacing;
    private int letterSpacing;
    private List<ArchLine> lines;

    public String getBackgroundColor() { return backgroundColor; }
    public void setBackgroundColor(String backgroundColor) { this.backgroundColor = backgroundColor; }
    public String getHorizontalAlignment() { return horizontalAlignment; }
    public void setHorizontalAlignment(String horizontalAlignment) { this.horizontalAlignment = horizontalAlignment; }
    public String getVerticalAlignment() { return verticalAlignment; }
    public void setVerticalAlignment(String verticalAlignment) { this.verticalAlignment = verticalAlignment; }
    public int getLineSpacing() { return lineSpacing; }
    public void setLineSpacing(int lineSpacing) { this.lineSpacing = lineSpacing; }
    public int getLetterSpacing() { return letterSpacing; }
    public void setLetterSpacing(int letterSpacing) { this.letterSpacing = letterSpacing; }
    public List<ArchLine> getLines() { return lines; }
    public void setLines(List<ArchLine> lines) { this.lines = lines; }
}
