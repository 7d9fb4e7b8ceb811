// Stands in for the screen SDK's missing PageBuilder (the owner of widget container makers).
package novj.platform.vxkit.handy.play;

public class PageBuilder {}
