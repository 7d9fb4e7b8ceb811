// Stands in for the screen SDK's missing bean Planlist.
package novj.platform.vxkit.common.bean.programinfo;

import java.util.List;

public class Planlist {
    private String name;
    private Source source;
    private List<PlanItemPlaySolutionRelation> playRelations;
    private List<PlanItemPlaySolution> playSolutions;
    private List<PlanItemPlaylist> playlists;
    private List<PlanItemScheduleConstraint> scheduleConstraints;
    private List<Object> medialists;
    private List<PlanItemRes> resources;

    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Source getSource() { return source; }
    public void setSource(Source source) { this.source = source; }
    public List<PlanItemPlaySolutionRelation> getPlayRelations() { return playRelations; }
    public void setPlayRelations(List<PlanItemPlaySolutionRelation> playRelations) { this.playRelations = playRelations; }
    public List<PlanItemPlaySolution> getPlaySolutions() { return playSolutions; }
    public void setPlaySolutions(List<PlanItemPlaySolution> playSolutions) { this.playSolutions = playSolutions; }
    public List<PlanItemPlaylist> getPlaylists() { return playlists; }
    public void setPlaylists(List<PlanItemPlaylist> playlists) { this.playlists = playlists; }
    public List<PlanItemScheduleConstraint> getScheduleConstraints() { return scheduleConstraints; }
    public void setScheduleConstraints(List<PlanItemScheduleConstraint> scheduleConstraints) { this.scheduleConstraints = scheduleConstraints; }
    public List<Object> getMedialists() { return medialists; }
    public void setMedialists(List<Object> medialists) { this.medialists = medialists; }
    public List<PlanItemRes> getResources() { return resources; }
    public void setResources(List<PlanItemRes> resources) { this.resources = resources; }
}
