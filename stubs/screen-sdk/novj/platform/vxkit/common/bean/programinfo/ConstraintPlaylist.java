// Stands in for the screen SDK's missing bean ConstraintPlaylist.
package novj.platform.vxkit.common.bean.programinfo;

public class ConstraintPlaylist {
    private int playlistId;
    private String playlistSource;

    public ConstraintPlaylist() {}

    public ConstraintPlaylist(int playlistId, String playlistSource) {
        this.playlistId = playlistId;
        this.playlistSource = playlistSource;
    }

    public int getPlaylistId() { return playlistId; }
    public void setPlaylistId(int playlistId) { this.playlistId = playlistId; }
    public String getPlaylistSource() { return playlistSource; }
    public void setPlaylistSource(String playlistSource) { this.playlistSource = playlistSource; }
}
