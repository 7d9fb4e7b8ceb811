// Stands in for the screen SDK's missing ContentMaker (the owner of paragraph makers).
package novj.platform.vxkit.handy.play.maker;

public class ContentMaker {}
