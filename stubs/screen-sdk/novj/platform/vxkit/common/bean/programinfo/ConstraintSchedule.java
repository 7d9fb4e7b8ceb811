// Stands in for the screen SDK's missing bean ConstraintSchedule.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class ConstraintSchedule {
    private int constraintId;
    private String constraintSource;
    private List<ConstraintPlaylist> playlists;

    public int getConstraintId() { return constraintId; }
    public void setConstraintId(int constraintId) { this.constraintId = constraintId; }
    public String getConstraintSource() { return constraintSource; }
    public void setConstraintSource(String constraintSource) { this.constraintSource = constraintSource; }
    public List<ConstraintPlaylist> getPlaylists() { return playlists; }
    public void setPlaylists(List<ConstraintPlaylist> playlists) { this.playlists = playlists; }
}
