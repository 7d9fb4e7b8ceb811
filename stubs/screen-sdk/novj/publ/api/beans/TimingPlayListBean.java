// Stands in for the screen SDK's missing bean TimingPlayListBean.
package novj.publ.api.beans;

public class TimingPlayListBean {
    private int playListId;
    private String oldPlayListName;
    private String newPlayListName;

    public int getPlayListId() { return playListId; }
    public void setPlayListId(int playListId) { this.playListId = playListId; }
    public String getOldPlayListName() { return oldPlayListName; }
    public void setOldPlayListName(String oldPlayListName) { this.oldPlayListName = oldPlayListName; }
    public String getNewPlayListName() { return newPlayListName; }
    public void setNewPlayListName(String newPlayListName) { this.newPlayListName = newPlayListName; }
}
