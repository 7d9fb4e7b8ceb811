/*
 * Writes a default program as five JSON files in one directory and reads media back out of a saved
 * playlist. createSimpleProgram first calls the solution, constraint, relation and playlist
 * writers, and each stores its file path in a field. Last it calls the plan-list writer, which
 * reads those fields, hashes each existing file with FileUtils.getMD5, lists it, and adds a
 * resource entry for each picture, GIF or video widget in the playlist. The fields are the only
 * shared state, so calling the plan-list writer first on a fresh instance leaves those four paths
 * unset. getMediaListFromPlayList walks the same scene and widget tree to return the local media
 * files.
 */
package novj.platform.vxkit.handy.api;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import novj.platform.vxkit.common.bean.programinfo.Playlist;
import novj.platform.vxkit.common.bean.programinfo.Scene;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.platform.vxkit.common.bean.programinfo.WidgetContainer;
import novj.platform.vxkit.handy.play.PlanListBuilder;
import novj.platform.vxkit.handy.play.PlayListBuilder;
import novj.platform.vxkit.handy.play.PlaySolutionBuilder;
import novj.platform.vxkit.handy.play.PlaySolutionRelationBuilder;
import novj.platform.vxkit.handy.play.ScheduleConstraintBuilder;
import novj.publ.util.FileUtils;
import novj.publ.util.JSONUtil;
import novj.publ.util.StringUtil;

/**
 * 管理节目
 */

public class ProgramManager {

    /**
     * Full paths of the files written last, each made of dirPath, the separator and a fixed name;
     * createDefaultPlanListFile reads the four others.
     */
    private String playlist;
    private String relation;
    private String solution;
    private String planlist;
    private String constraint;

    /**
     * 创建节目文件
     *
     * @param w
     * @param dir
     */
    public void createSimpleProgram(Widget w, String dir) {

        // The plan list must be written last, because it hashes the four files written by these
        // calls, and a file that does not exist yet is left out.
        createDefaultSolutionFile(dir);
        createDefaultConstraintFile(dir);
        createDefaultRelationFile(dir);
        createDefaultPlayListFile(w, dir);
        createDefaultPlanListFile(dir);
    }

    /**
     * 创建json文件
     *
     * @param obj
     * @param path
     */
    public void createJsonFile(Object obj, String path) {
        JSONUtil.writeObjectToJsonFile(obj, path);
    }

    /**
     * 创建默认的solution.json文件
     *
     * @param dirPath
     */
    public void createDefaultSolutionFile(String dirPath) {

        // The path is stored before the emptiness check, so this field changes even when no file
        // is written.
        solution = dirPath + File.separator + "play_solution.json";

        if (!StringUtil.isEmpty(dirPath)) {

            File dir = new File(dirPath);

            // A path that exists as a plain file also reaches mkdirs, and the return value of
            // mkdirs is ignored.
            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }

            PlaySolutionBuilder builder = new PlaySolutionBuilder();
            createJsonFile(builder.createDefaultPlaySolution(), this.solution);
        }
    }

    /**
     * 创建默认的constraint.json文件
     *
     * @param dirPath
     */
    public void createDefaultConstraintFile(String dirPath) {

        constraint = dirPath + File.separator + "schedule_constraint.json";

        if (!StringUtil.isEmpty(dirPath)) {
            File dir = new File(dirPath);

            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            ScheduleConstraintBuilder builder = new ScheduleConstraintBuilder();
            createJsonFile(builder.createDefaultConstraint(), this.constraint);
        }
    }

    /**
     * 创建默认的relation.json文件
     *
     * @param dirPath
     */
    public void createDefaultRelationFile(String dirPath) {

        relation = dirPath + File.separator + "playSolutionRelation.json";

        if (!StringUtil.isEmpty(dirPath)) {
            File dir = new File(dirPath);

            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }

            PlaySolutionRelationBuilder builder = new PlaySolutionRelationBuilder();
            createJsonFile(builder.createDefaultPlaySolutionRelation(), this.relation);
        }
    }

    /**
     * 创建默认的playlist.json文件
     *
     * @param w
     * @param dirPath
     */
    public void createDefaultPlayListFile(Widget w, String dirPath) {

        playlist = dirPath + File.separator + "playlist.json";

        if (!StringUtil.isEmpty(dirPath)) {
            File dir = new File(dirPath);

            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }
            PlayListBuilder builder = new PlayListBuilder();
            // Unlike the other writers, the playlist content depends on the caller's widget w,
            // passed to PlayListBuilder.
            Playlist playlist = builder.createDefaultPlaylist(w);
            createJsonFile(playlist, this.playlist);
        }
    }

    /**
     * 创建默认的planlist.json文件
     *
     * @param dirPath
     */
    public void createDefaultPlanListFile(String dirPath) {

        planlist = dirPath + File.separator + "planlist.json";

        if (!StringUtil.isEmpty(dirPath)) {
            File dir = new File(dirPath);

            if (!dir.exists() || !dir.isDirectory()) {
                dir.mkdirs();
            }

            // setDefaultData fills the builder before the file entries below are added.
            PlanListBuilder builder = new PlanListBuilder().setDefaultData();

            // Each file is listed under its fixed file name, not its full path, with its MD5 and
            // an empty last argument; a file is skipped unless its field is set, it is a regular
            // file and its hash is non-empty.
            if (!StringUtil.isEmpty(relation)) {
                File relationFile = new File(relation);

                String md5 = FileUtils.getMD5(relationFile);

                if (relationFile.isFile() && !StringUtil.isEmpty(md5)) {
                    builder.addPlayRelation("playSolutionRelation.json", md5, "");
                }
            }

            if (!StringUtil.isEmpty(solution)) {
                File solutionFile = new File(solution);
                String md5 = FileUtils.getMD5(solutionFile);

                if (solutionFile.isFile() && !StringUtil.isEmpty(md5)) {
                    builder.addPlaySolutions("play_solution.json", md5, "");
                }
            }


            if (!StringUtil.isEmpty(constraint)) {
                File constraintFile = new File(constraint);
                String md5 = FileUtils.getMD5(constraintFile);

                if (constraintFile.isFile() && !StringUtil.isEmpty(md5)) {
                    builder.addScheduleConstraints("schedule_constraint.json", md5, "");
                }
            }

            if (!StringUtil.isEmpty(playlist)) {
                File playListFile = new File(playlist);
                String md5 = FileUtils.getMD5(playListFile);

                // playlist.json is read back from disk only once it has been listed, so its media
                // widgets are added as resources from the same file that was just hashed.
                if (playListFile.isFile() && !StringUtil.isEmpty(md5)) {
                    builder.addPlaylist("playlist.json", md5, "");
                    Playlist realPlayList = convertJsonToObject(playlist);
                    addMediaFromPlayList(builder, realPlayList);
                }
            }
            // The plan list is written only after all file and resource entries have been added.
            createJsonFile(builder.build(), planlist);
        }
    }

    /**
     * 把playlist.json文件转换成Playlist
     *
     * @param playlistPath
     * @return
     */
    private Playlist convertJsonToObject(String playlistPath) {
        FileInputStream is = null;

        int line;
        int BUFFER_LENGTH = 2048;
        byte[] buffer = new byte[BUFFER_LENGTH];

        StringBuilder sb = new StringBuilder();
        ByteArrayOutputStream bos = new ByteArrayOutputStream();

        // The whole file is read in 2048-byte chunks and decoded once as UTF-8, so a multibyte
        // character split across two chunks is still decoded correctly.
        try {
            is = new FileInputStream(playlistPath);
            while ((line = is.read(buffer)) != -1) {
                bos.write(buffer, 0, line);
            }
            sb.append(new String(bos.toByteArray(), "UTF-8"));
        } catch (Exception e) {
        } finally {
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Any exception while reading is swallowed, leaving the text empty or partial, and that
        // text is still passed to JSONUtil.fromJson.
        String result = sb.toString();

        Playlist playlist = JSONUtil.fromJson(result, Playlist.class);
        return playlist;
    }

    /**
     * 把mediaFile添加到planlist.json文件中
     *
     * @param builder
     * @param playlist
     */
    private void addMediaFromPlayList(PlanListBuilder builder, Playlist playlist) {

        // Widgets in containers are visited before a scene's loose widgets; each scene needs a
        // page, and each container needs contents with a non-null widget list, since only the
        // scene list, container list and page widget list are null-checked.
        if (playlist != null && playlist.getSceneItems() != null) {

            List<Scene> scenes = playlist.getSceneItems();

            for (Scene scene : scenes) {
                if (scene.getPage().getWidgetContainers() != null) {
                    List<WidgetContainer> containers = scene.getPage().getWidgetContainers();
                    for (WidgetContainer container : containers) {
                        List<Widget> widgets = container.getContents().getWidgets();
                        for (Widget widget : widgets) {
                            addMedia(builder, widget);
                        }
                    }
                }

                if (scene.getPage().getWidgets() != null) {
                    List<Widget> widgets = scene.getPage().getWidgets();
                    for (Widget widget : widgets) {
                        addMedia(builder, widget);
                    }
                }
            }
        }
    }

    private void addMedia(PlanListBuilder builder, Widget widget) {

        String type = widget.getType();
        if (StringUtil.isEmpty(type)) {
            return;
        }

        switch (type) {
            case "PICTURE":
            case "GIF":
            case "VIDEO": {

                // The size comes from originalDataSource, a local path, while the name and MD5
                // come from dataSource; a missing local file gives size 0 rather than an error.
                File mediaFile = new File(widget.getOriginalDataSource());
                long size = 0;

                if (mediaFile.exists() && mediaFile.isFile()) {
                    size = mediaFile.length();
                }
                String md5Name = widget.getDataSource();
                // The MD5 name is dataSource up to its first dot, so "abc.mp4" gives "abc" and
                // "a.b.mp4" gives "a". A dataSource with no dot is used whole.
                int index = widget.getDataSource().indexOf(".");

                // For example, a VIDEO widget with dataSource abc.mp4 and a 1024-byte local file
                // adds type VIDEO, name abc.mp4, size 1024 and MD5 abc.
                builder.addResources(widget.getType(), widget.getDataSource(), size,
                        index < 0 ? md5Name : md5Name.substring(0, index), "");
                break;
            }

            // Other widget types add no resource entry.
            default:
                break;
        }
    }

    /**
     * 把MediaFile从playlist文件中取出来
     *
     * @param playlist
     * @param widget
     */
    private void addMediaFile(List<File> playlist, Widget widget) {

        String type = widget.getType();
        if (StringUtil.isEmpty(type)) {
            return;
        }

        switch (type) {
            case "PICTURE":
            case "GIF":
            case "VIDEO": {

                // The file is added without checking that it exists, unlike the size lookup in
                // addMedia.
                playlist.add(new File(widget.getOriginalDataSource()));
                break;
            }

            default:
                break;
        }
    }

    /**
     * 获取playlist中的mediafile
     *
     * @param dir
     * @return
     */
    public List<File> getMediaListFromPlayList(String dir) {

        // An empty dir or a missing playlist.json returns an empty list, never null.
        List<File> playlist = new ArrayList<>();

        if (!StringUtil.isEmpty(dir)) {
            String path = dir + File.separator + "playlist.json";
            File playlistFile = new File(path);

            if (playlistFile.exists()) {

                // Walks the same scenes and widgets as addMediaFromPlayList, but collects File
                // objects for picture, GIF and video widgets, and keeps duplicates.
                Playlist playlistObj = convertJsonToObject(path);

                if (path != null && playlistObj != null && playlistObj.getSceneItems() != null) {

                    List<Scene> scenes = playlistObj.getSceneItems();

                    for (Scene scene : scenes) {
                        if (scene.getPage().getWidgetContainers() != null) {
                            List<WidgetContainer> containers = scene.getPage().getWidgetContainers();
                            for (WidgetContainer container : containers) {
                                List<Widget> widgets = container.getContents().getWidgets();
                                for (Widget widget : widgets) {
                                    addMediaFile(playlist, widget);
                                }
                            }
                        }

                        if (scene.getPage().getWidgets() != null) {
                            List<Widget> widgets = scene.getPage().getWidgets();
                            for (Widget widget : widgets) {
                                addMediaFile(playlist, widget);
                            }
                        }
                    }
                }
            }
        }
        return playlist;
    }
}
