// Stands in for the screen SDK's missing PlanListBuilder: collects the entries of planlist.json.
package novj.platform.vxkit.handy.play;

import java.util.ArrayList;

import novj.platform.vxkit.common.bean.programinfo.PlanItemPlaySolution;
import novj.platform.vxkit.common.bean.programinfo.PlanItemPlaySolutionRelation;
import novj.platform.vxkit.common.bean.programinfo.PlanItemPlaylist;
import novj.platform.vxkit.common.bean.programinfo.PlanItemRes;
import novj.platform.vxkit.common.bean.programinfo.PlanItemScheduleConstraint;
import novj.platform.vxkit.common.bean.programinfo.Planlist;
import novj.platform.vxkit.common.bean.programinfo.Source;

public class PlanListBuilder {
    private final Planlist planlist = new Planlist();

    public PlanListBuilder setDefaultData() {
        planlist.setName("local_net_planl");
        planlist.setSource(new Source(1, 2));
        planlist.setPlayRelations(new ArrayList<>());
        planlist.setPlaySolutions(new ArrayList<>());
        planlist.setPlaylists(new ArrayList<>());
        planlist.setScheduleConstraints(new ArrayList<>());
        planlist.setMedialists(new ArrayList<>());
        planlist.setResources(new ArrayList<>());
        return this;
    }

    public void addPlayRelation(String fileName, String md5, String url) {
        PlanItemPlaySolutionRelation item = new PlanItemPlaySolutionRelation();
        item.setFileName(fileName);
        item.setMd5(md5);
        planlist.getPlayRelations().add(item);
    }

    public void addPlaySolutions(String fileName, String md5, String url) {
        PlanItemPlaySolution item = new PlanItemPlaySolution();
        item.setFileName(fileName);
        item.setMd5(md5);
        planlist.getPlaySolutions().add(item);
    }

    public void addPlaylist(String fileName, String md5, String url) {
        PlanItemPlaylist item = new PlanItemPlaylist();
        item.setFileName(fileName);
        item.setMd5(md5);
        planlist.getPlaylists().add(item);
    }

    public void addScheduleConstraints(String fileName, String md5, String url) {
        PlanItemScheduleConstraint item = new PlanItemScheduleConstraint();
        item.setFileName(fileName);
        item.setMd5(md5);
        planlist.getScheduleConstraints().add(item);
    }

    public void addResources(String type, String fileName, long size, String md5, String url) {
        PlanItemRes res = new PlanItemRes();
        res.setType(type);
        res.setFileName(fileName);
        res.setSize(size);
        res.setMd5(md5);
        res.setUrl(url);
        planlist.getResources().add(res);
    }

    public Planlist build() { return planlist; }
}
