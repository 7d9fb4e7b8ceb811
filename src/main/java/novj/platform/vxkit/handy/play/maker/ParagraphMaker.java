/*
 * Fills an ArchParagraph through chained setters that each return this, and hands out a
 * LineAttributeMaker for each new line. Lines collect in a list owned by this maker. That list is
 * set on the paragraph again each time a line is added, so the paragraph and this maker share the
 * same list object.
 */
package novj.platform.vxkit.handy.play.maker;

import java.util.ArrayList;
import java.util.List;

import novj.platform.vxkit.common.bean.programinfo.ArchLine;
import novj.platform.vxkit.common.bean.programinfo.ArchParagraph;

public class ParagraphMaker extends BaseMaker<ArchParagraph, ContentMaker> {
    /**
     * Shared with the paragraph from the first addLineAttribute call onward; later lines are
     * appended here and the same list is set on the paragraph again.
     */
    private List<ArchLine> lines = new ArrayList<>();
    public ParagraphMaker(ArchParagraph source, ContentMaker result) {
        super(source, result);
    }

    public ParagraphMaker setVerticalAlignment(String verticalAlignment) {
        if (source != null) {
            source.setVerticalAlignment(verticalAlignment);
        }
        return this;
    }

    public ParagraphMaker setHorizontalAlignment(String horizontalAlignment) {
        if (source != null) {
            source.setHorizontalAlignment(horizontalAlignment);
        }
        return this;
    }

    public ParagraphMaker setBackgroundColor(String backgroundColor) {
        if (source != null) {
            source.setBackgroundColor(backgroundColor);
        }
        return this;
    }

    public ParagraphMaker setLineSpacing(int lineSpacing) {
        if (source != null) {
            source.setLineSpacing(lineSpacing);
        }
        return this;
    }

    public ParagraphMaker setLetterSpacing(int letterSpacing) {
        source.setLetterSpacing(letterSpacing);
        return this;
    }

    public LineAttributeMaker addLineAttribute() {
        if (source != null) {
            ArchLine line = new ArchLine();
            line.setSegs(new ArrayList<>());
            lines.add(line);
            source.setLines(lines);
        }
        // The returned maker writes into the segment list of the last line, which is the one just
        // created, so each call starts a fresh line rather than extending the previous one.
        return new LineAttributeMaker(source.getLines().get(source.getLines().size() - 1).getSegs(), this);
    }
    /**
     * Chains all five setters, with letter spacing applied last.
     */
    public ParagraphMaker setDefaultData() {
        return setHorizontalAlignment("CENTER").setVerticalAlignment("CENTER")
                .setBackgroundColor("#ff000000")
                .setLineSpacing(0)
                .setLetterSpacing(0);
    }

}
