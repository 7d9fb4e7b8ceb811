/*
 * Builds LED-player program packages on disk as JSON files and sends them to a device, and
 * forwards play-control requests to the device managers. A program is built in memory by
 * initProgram or readProgram, then addPage, addWidget and the set methods, and makeProgram or
 * makeInsertPlayProgram writes the playlist, schedule constraint, play solution, relation and
 * planlist files in that order, copying media beside them. A second path, initTimingProgram, then
 * addTimingPlayParam and makeTimingProgram, merges several saved program folders into one
 * scheduled package. The start methods then collect the written files and thumbnail and pass them
 * to ProgramSendManager. All state lives in the one instance from getInstance, so the counters and
 * paths carry over from one call to the next.
 */
package novj.publ.api.actions;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.imageio.ImageIO;

import nova.platform.novasdklibrary.FileUtil;

import novj.platform.vxkit.common.bean.GlobalSpotsControlInfo;
import novj.platform.vxkit.common.bean.InsertPlayingConfig;
import novj.platform.vxkit.common.bean.TransferInfo;
import novj.platform.vxkit.common.bean.programinfo.Animation;
import novj.platform.vxkit.common.bean.programinfo.ArchLine;
import novj.platform.vxkit.common.bean.programinfo.ArchParagraph;
import novj.platform.vxkit.common.bean.programinfo.ArchSeg;
import novj.platform.vxkit.common.bean.programinfo.ArchTextAttribute;
import novj.platform.vxkit.common.bean.programinfo.ArchTextContent;
import novj.platform.vxkit.common.bean.programinfo.ArchTextDisplayStyle;
import novj.platform.vxkit.common.bean.programinfo.Border;
import novj.platform.vxkit.common.bean.programinfo.ConstraintPlaylist;
import novj.platform.vxkit.common.bean.programinfo.ConstraintSchedule;
import novj.platform.vxkit.common.bean.programinfo.ConstraintScheduler;
import novj.platform.vxkit.common.bean.programinfo.ConstraintValid;
import novj.platform.vxkit.common.bean.programinfo.Constraints;
import novj.platform.vxkit.common.bean.programinfo.Contents;
import novj.platform.vxkit.common.bean.programinfo.DisplayStyle;
import novj.platform.vxkit.common.bean.programinfo.Effect;
import novj.platform.vxkit.common.bean.programinfo.ItemPlayProgram;
import novj.platform.vxkit.common.bean.programinfo.Layout;
import novj.platform.vxkit.common.bean.programinfo.MetaDataArchText;
import novj.platform.vxkit.common.bean.programinfo.MetaDataDigitalClockV2;
import novj.platform.vxkit.common.bean.programinfo.MetaDataStream;
import novj.platform.vxkit.common.bean.programinfo.PageItem;
import novj.platform.vxkit.common.bean.programinfo.PlanItemPlaySolution;
import novj.platform.vxkit.common.bean.programinfo.PlanItemPlaySolutionRelation;
import novj.platform.vxkit.common.bean.programinfo.PlanItemPlaylist;
import novj.platform.vxkit.common.bean.programinfo.PlanItemRes;
import novj.platform.vxkit.common.bean.programinfo.PlanItemScheduleConstraint;
import novj.platform.vxkit.common.bean.programinfo.Planlist;
import novj.platform.vxkit.common.bean.programinfo.PlayProgramMediaInfoBean;
import novj.platform.vxkit.common.bean.programinfo.PlaySolution;
import novj.platform.vxkit.common.bean.programinfo.PlaySolutionRelation;
import novj.platform.vxkit.common.bean.programinfo.Playlist;
import novj.platform.vxkit.common.bean.programinfo.Relation;
import novj.platform.vxkit.common.bean.programinfo.Scene;
import novj.platform.vxkit.common.bean.programinfo.Source;
import novj.platform.vxkit.common.bean.programinfo.Widget;
import novj.platform.vxkit.common.bean.programinfo.WidgetContainer;
import novj.platform.vxkit.common.result.OnResultListenerN;
import novj.platform.vxkit.handy.api.AdvancedFeatureManager;
import novj.platform.vxkit.handy.api.PlayListManager;
import novj.platform.vxkit.handy.api.ProgramSendManager;
import novj.platform.vxkit.handy.bean.SendProgram;
import novj.publ.api.beans.NormalTextBean;
import novj.publ.api.beans.ProgramInfoBean;
import novj.publ.api.beans.TimingParamBean;
import novj.publ.api.beans.TimingPlayListBean;
import novj.publ.net.exception.ErrorDetail;
import novj.publ.net.svolley.Request.IRequestAsync;
import novj.publ.net.svolley.Request.IRequestBase;
import novj.publ.util.FileUtils;
import novj.publ.util.JSONUtil;
import novj.publ.util.StringUtil;

public class ProgramManager {
    // 定时计划列表
    private List<PlanItemPlaylist> timingPlanListPlayLists;
    /**
     * Path of the planlist.json written by createTimingPlanList, set each time that method runs.
     */
    private String timingPlanlistFile;
    private String timingPlaySolutionFile;
    /**
     * Relations for the timing package, one per accepted program, in the same order as
     * timingSchedultContstraints and timingPlanListPlayLists.
     */
    private List<Relation> timingPlaySolutionRelations;
    private String playSolutionRelationFile;
    /**
     * Schedulers for the timing package; entry i has id i and is referred to by relation i.
     */
    private List<ConstraintScheduler> timingSchedultContstraints;
    private String timingScheduleConstraintFile;
    /**
     * Programs accepted by addTimingPlayParam, in the order they were added; makeTimingProgram
     * walks this list.
     */
    private List<TimingParamBean> timingPlayParams;
    /**
     * Ends with the separator and points at Nova/program/<installer>/ under the media output path;
     * createDefaultPng and the planlist lookup in getSendProgramEntity append file names straight
     * onto it.
     */
    private String timingProgramPath;
    private String timingProgramMediaPath;
    /**
     * Media copies made by createTimingPlanList, sent as the media files of a timing transfer and
     * counted into its total size.
     */
    private List<File> timingProgramMediaFiles;
    /**
     * Keyed by the program folder path, so the same folder added twice maps to one renamed
     * playlist file and one playlist id.
     */
    private Map<String, TimingPlayListBean> playListMap;

    /**
     * These three objects also serve as locks: the transfer and play-control methods synchronize
     * on them so calls through this instance to the same manager do not overlap.
     */
    private ProgramSendManager programSendManager = new ProgramSendManager();
    private PlayListManager playListManager = new PlayListManager();
    private AdvancedFeatureManager advancedFeatureManager = new AdvancedFeatureManager();

    public enum WidgetMediaType {
        PICTURE,
        VIDEO,
        GIF,
        ARCH_TEXT,
        DIGITAL_CLOCK,
        STREAM
    }

    /**
     * Size used for a playlist given a zero or negative width or height, and for the generated
     * thumbnail.
     */
    private int defaultWidth = 512;
    private int defaultHeight = 512;
    /**
     * Next playlist id; initProgram takes the current value and advances it, so the first program
     * gets 1 and the next 2.
     */
    private int playlistID = 1;
    /**
     * One counter shared by pages, widgets, constraint sets and relation files, so every id handed
     * out from it differs from the others.
     */
    private int id = 1;
    /**
     * Never advanced in the shown code, so the scheduler written by
     * createDefaultConstraintScheduler and the constraint id in each relation always match.
     */
    private int constraintId = 1;
    /**
     * Advanced by widgets, widget containers and non-insert play solution items alike, so stacking
     * order follows creation order.
     */
    private int zOrder = 1;
    /**
     * Counts play solution items made since the last relation file;
     * createDefaultPlaySolutionRelation writes one relation per count and then resets it to zero.
     */
    private int taskId = 0;
    private String programName;
    private Playlist playlist = null;
    private PlaySolutionRelation playSolutionRelation = null;
    private Constraints constraints = null;
    /**
     * Copied media paths from the last planlist build; getSendProgram sends only the files listed
     * here.
     */
    private List<String> currentMediaPaths;
    private List<Scene> scenes = null;
    private String relationFile;
    private String planlistFile;
    private String solutionFile;
    private String constraintFile;
    private String playlistFile;
    private String outPutPath = null;
    private String outPutMediaPath = null;
    /**
     * Chosen by which make method runs; the constraint, play solution and relation builders read
     * it to pick between normal and insert-play values.
     */
    private boolean insertPlay = false;
    /**
     * Scheduler id for the next timing program, reset to zero by initTimingProgram.
     */
    private int schedultConstraintId = 0;
    /**
     * Multiplier for timing-program priority, so the first timed program gets 1000000, the second
     * 2000000 and so on.
     */
    private int schedultAddIndex = 1;
    /**
     * addTimingPlayParam turns lenient parsing off on the first two formats, so out-of-range
     * fields such as month 13 or hour 25 fail instead of rolling over.
     */
    private SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
    private SimpleDateFormat sdfTime = new SimpleDateFormat("HH:mm:ss");
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    private SimpleDateFormat schedulerDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Static but filled by the private constructor, so it is only populated once getInstance has
     * been called.
     */
    private static HashMap<WidgetMediaType, String> transMap = new HashMap<WidgetMediaType, String>();

    /**
     * Maps each widget type to the type string stored in the JSON; STREAM is written as
     * STREAM_MEDIA, which createPlanList matches.
     */
    private ProgramManager() {
        transMap.put(WidgetMediaType.PICTURE, "PICTURE");
        transMap.put(WidgetMediaType.VIDEO, "VIDEO");
        transMap.put(WidgetMediaType.GIF, "GIF");
        transMap.put(WidgetMediaType.ARCH_TEXT, "ARCH_TEXT");
        transMap.put(WidgetMediaType.DIGITAL_CLOCK, "DIGITAL_CLOCK");
        transMap.put(WidgetMediaType.STREAM, "STREAM_MEDIA");
    }

    private static ProgramManager programManager = null;

    /**
     * Lazily creates the one instance on first call and returns that same instance afterwards;
     * there is no lock around the check.
     */
    public static ProgramManager getInstance() {
        if (null == programManager) {
            programManager = new ProgramManager();
        }
        return programManager;
    }

    /*@Public API*/
    public int initProgram(String programName, double playlistWidth, double playlistHeight) {
        // Returns -14 for a null or empty name and leaves the current playlist as it was.
        if (null == programName || programName.isEmpty()) {
            return -14;
        }

        this.programName = programName;
        // Starts a fresh playlist with an empty scene list that addPage and addWidget fill through
        // the scenes field; any earlier in-memory program is replaced.
        playlist = new Playlist();
        playlist.setId(playlistID++);
        playlist.setName(programName);
        playlist.setUuid(java.util.UUID.randomUUID().toString());
        playlist.setPickPolicy("ORDER");
        scenes = new ArrayList<>();
        playlist.setSceneItems((ArrayList<Scene>) scenes);
        // A width or height of zero or less falls back to 512, for example initProgram("a", 0,
        // 300) gives a 512 by 300 playlist.
        if (playlistWidth <= 0) {
            playlist.setWidth(defaultWidth);
        } else {
            playlist.setWidth(playlistWidth);
        }
        if (playlistHeight <= 0) {
            playlist.setHeight(defaultHeight);
        } else {
            playlist.setHeight(playlistHeight);
        }
        // The id just given to the playlist, since playlistID was advanced after use.
        return playlistID - 1;
    }

    public Playlist getPlaylist() {
        return playlist;
    }

    public PlaySolutionRelation getPlaySolutionRelation() {
        return playSolutionRelation;
    }

    public Constraints getConstraints() {
        return constraints;
    }

    /**
     * Loads a program folder written by makeProgram: the playlist, relation and constraint JSON
     * files become the in-memory program, so pages and widgets can be edited and written again.
     * Returns -35 for an empty path or when no playlist is loaded, otherwise 0.
     */
    public int readProgram(String program) {
        if (StringUtil.isEmpty(program)) {
            return -35;
        }
        // listFiles returns null when the path is not a readable directory; the null check then
        // skips loading.
        File[] file = new File(program).listFiles();
        if (null != file && file.length > 0) {
            for (File files : file) {
                // Files are picked by name prefix, so for example playlist1.json,
                // playSolutionRelation.json and schedule_constraint.json each fill one field; if
                // several files share a prefix the last one listed wins.
                if (files.getName().startsWith("playlist") && files.getName().endsWith(".json")) {
                    String jsStr = FileUtils.readStringFromFile(files.getAbsolutePath());
                    playlist = JSONUtil.parseJsonstring(jsStr, Playlist.class);
                } else if (files.getName().startsWith("playSolutionRelation")) {
                    String jsStr = FileUtils.readStringFromFile(files.getAbsolutePath());
                    playSolutionRelation = JSONUtil.parseJsonstring(jsStr, PlaySolutionRelation.class);
                } else if (files.getName().startsWith("schedule_constraint")) {
                    String jsStr = FileUtils.readStringFromFile(files.getAbsolutePath());
                    constraints = JSONUtil.parseJsonstring(jsStr, Constraints.class);
                }
            }
        }
        if (playlist != null) {
            // The folder name becomes the program name, so "/data/show1" gives "show1", and
            // makeProgram later writes to a folder of that name.
            programName = program.substring(program.lastIndexOf(File.separator) + 1);
            scenes = playlist.getSceneItems();
            // New pages and widgets take ids above the loaded ones, so no two share an id.
            for (Scene scene : scenes) {
                // For example pages 1 and 2 holding widgets 3 and 4 leave id at 5, so the next
                // page or widget gets 5.
                id = Math.max(id, scene.getPage().getId() + 1);
                for (WidgetContainer widgetContainer : scene.getPage().getWidgetContainers()) {
                    id = Math.max(id, widgetContainer.getId() + 1);
                }
            }
        } else {
            return -35;
        }
        return 0;
    }

    /**
     * Adds a caller-built page; any id already on pageItem is overwritten with the next shared id,
     * which is returned. Returns -14 before a program exists and -15 for a null page.
     */
    public int addPage(PageItem pageItem) {
        if (null == playlist) {
            return -14;
        }
        if (null == pageItem) {
            return -15;
        }
        int pageId = id++;
        pageItem.setId(pageId);
        // The scene takes the page's id, which is what deletePage compares against.
        scenes.add(createDefaultScene(pageItem));
        return pageId;
    }

    /**
     * Adds a page with default border, animations and empty widget lists, and returns its new id,
     * or -14 before a program exists.
     */
    public int addPage() {
        if (null == playlist) {
            return -14;
        }
        PageItem pageItem = createDefaultPage();
        scenes.add(createDefaultScene(pageItem));
        return pageItem.getId();
    }

    /**
     * Returns the new widget id, -14 before a program exists, -16 when no page has pageId, and -17
     * when obj does not suit the widget type. The id is taken before the page search, so failed
     * calls leave gaps in the id sequence.
     */
    public int addWidget(int pageId, WidgetMediaType widgetMediaType, Object obj) {
        if (null == playlist) {
            return -14;
        }
        int widgetId = id++;
        for (Scene scene : scenes) {
            if (scene.getPage().getId() == pageId) {
                // The container and its single widget share widgetId, so getWidgetParam and
                // deleteWidget find the widget by the container id.
                WidgetContainer widgetContainer = createDefaultWidgetContainer(widgetMediaType, obj, widgetId);
                if (null == widgetContainer) {
                    return -17;
                }
                scene.getPage().getWidgetContainers().add(widgetContainer);
                return widgetId;
            }
        }
        return -16;
    }

    /**
     * Removes the first scene whose id equals pageId; nothing happens when none matches or no
     * program exists. Returning straight after the removal keeps the loop from continuing over the
     * changed list.
     */
    public void deletePage(int pageId) {
        if (null == playlist || null == scenes || scenes.size() <= 0) {
            return;
        }
        for (Scene scene : playlist.getSceneItems()) {
            if (scene.getId() == pageId) {
                scenes.remove(scene);
                return;
            }
        }
    }

    /**
     * Removes the container with widgetId from the page with pageId; a missing page or widget is
     * silently ignored.
     */
    public void deleteWidget(int pageId, int widgetId) {
        if (null == playlist || null == scenes || scenes.size() <= 0) {
            return;
        }
        for (Scene scene : playlist.getSceneItems()) {
            if (scene.getPage().getId() == pageId) {
                if (scene.getPage().getWidgetContainers().size() <= 0) {
                    return;
                }
                for (WidgetContainer widgetContainer : scene.getPage().getWidgetContainers()) {
                    if (widgetContainer.getId() == widgetId) {
                        scene.getPage().getWidgetContainers().remove(widgetContainer);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Replaces whatever widgets the container holds with t, taking widgetId as t's id before the
     * search. Returns 0 on success, -14 before a program exists, -16 when there are no pages or
     * the page has no containers, and -18 when the page or widget is not found.
     */
    public int setWidgetParam(int pageId, int widgetId, Widget t) {
        if (null == playlist) {
            return -14;
        }
        if (playlist.getSceneItems().size() <= 0) {
            return -16;
        }
        t.setId(widgetId);
        for (Scene scene : playlist.getSceneItems()) {
            if (scene.getPage().getId() == pageId) {
                if (scene.getPage().getWidgetContainers().size() <= 0) {
                    return -16;
                }
                for (WidgetContainer widgetContainer : scene.getPage().getWidgetContainers()) {
                    if (widgetContainer.getId() == widgetId) {
                        widgetContainer.getContents().getWidgets().clear();
                        widgetContainer.getContents().getWidgets().add(t);
                        return 0;
                    }
                }
            }
        }
        return -18;
    }

    /**
     * Returns the first widget of the matching container, or null when there is no program, no
     * page, no container or no match.
     */
    public Widget getWidgetParam(int pageId, int widgetId) {
        if (null == playlist) {
            return null;
        }
        if (playlist.getSceneItems().size() <= 0) {
            return null;
        }
        for (Scene scene : playlist.getSceneItems()) {
            if (scene.getPage().getId() == pageId) {
                if (scene.getPage().getWidgetContainers().size() <= 0) {
                    return null;
                }
                for (WidgetContainer widgetContainer : scene.getPage().getWidgetContainers()) {
                    if (widgetContainer.getId() == widgetId) {
                        return widgetContainer.getContents().getWidgets().get(0);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Swaps the whole page object of the matching scene; the new item's own id is not changed, so
     * later lookups by page id match on whatever id pageItem carries. Returns -14 without a
     * program and -16 when no page matches.
     */
    public int setPageParam(int pageId, PageItem pageItem) {
        if (null == playlist) {
            return -14;
        }
        if (playlist.getSceneItems().size() <= 0) {
            return -16;
        }
        for (Scene scene : playlist.getSceneItems()) {
            if (scene.getPage().getId() == pageId) {
                scene.setPage(pageItem);
                return 0;
            }
        }
        return -16;
    }

    /**
     * Returns the page object held by the scene, not a copy made here, so changes to it show up in
     * the next makeProgram.
     */
    public PageItem getPageItem(int pageId) {
        if (null == playlist) {
            return null;
        }
        if (playlist.getSceneItems().size() <= 0) {
            return null;
        }
        for (Scene scene : playlist.getSceneItems()) {
            if (scene.getPage().getId() == pageId) {
                return scene.getPage();
            }
        }
        return null;
    }

    /**
     * Writes a normal program to <path>/Nova/program/<programName>/ with media going to
     * <path>/Nova/media/. Returns -14 without a program or with an empty path, otherwise 0.
     */
    public int makeProgram(String path) {
        if (null == playlist) {
            return -14;
        }
        if (!makeOutputPath(path)) {
            return -14;
        }
        outPutPath = path + "/Nova/program/" + programName + "/";
        outPutMediaPath = path + "/Nova/media/";
        insertPlay = false;
        // Order matters: the play solution must come before the relation file because it advances
        // taskId, which the relation builder reads and resets, and the planlist must come last
        // because it takes MD5 sums of the four files written before it.
        createPlayListFile();
        createScheduleConstraintFile(0, 0);
        createPlaySolutionFile(null);
        createRelationFile();
        createPlanListFile();
        return 0;
    }

    /**
     * Same output as makeProgram, but the schedule runs from startTimedate for contentTimeLong
     * milliseconds and the play item gets the given background colour and the fixed id and z-order
     * of insert play.
     */
    public int makeInsertPlayProgram(String path, String backgroundColor, long startTimedate, long contentTimeLong) {
        if (null == playlist) {
            return -14;
        }
        if (!makeOutputPath(path)) {
            return -14;
        }
        outPutPath = path + "/Nova/program/" + programName + "/";
        outPutMediaPath = path + "/Nova/media/";
        insertPlay = true;
        createPlayListFile();
        createScheduleConstraintFile(startTimedate, contentTimeLong);
        createPlaySolutionFile(backgroundColor);
        createRelationFile();
        createPlanListFile();
        return 0;
    }

    /**
     * Both make methods write their constraint set through here; the two times are ignored unless
     * insertPlay is set.
     */
    private void createScheduleConstraintFile(long startTimedate, long contentTimeLong) {
        constraintFile = outPutPath + File.separator + "schedule_constraint.json";
        if (makeOutputPath(outPutPath)) {
            Constraints constraints = createDefaultConstraints(startTimedate, contentTimeLong);
            createJsonFile(constraints, constraintFile);
        }
    }

    /* @Public API*/
    public int initTimingProgram() {
        timingPlanListPlayLists = new ArrayList<>();
        timingPlaySolutionRelations = new ArrayList<>();
        timingSchedultContstraints = new ArrayList<>();
        timingPlayParams = new ArrayList<>();
        playListMap = new HashMap<>();
        schedultConstraintId = 0;
        schedultAddIndex = 1;
        return 0;
    }

    /* @Public API*/
    public TimingParamBean createDefaultTimingParam() {
        return new TimingParamBean();
    }

    /* @Public API*/
    public List<TimingParamBean> getTimingPlayParams() {
        return timingPlayParams;
    }

    /* @Public API*/
    public int addTimingPlayParam(TimingParamBean timingParamBean) {
        if (null == timingParamBean) {
            return -14;
        }
        File file = new File(timingParamBean.getProgramName());
        if (!file.exists()) {
            return -19;
        }
        if (!file.isDirectory()) {
            return -33;
        }
        String programName = timingParamBean.getProgramName();
        if (programName.endsWith(File.separator)) {
            timingParamBean.setProgramName(programName.substring(0, programName.length() - 1));
        }
        // An empty type becomes timing_program, and both that case and free_program get a play
        // window covering every day of every week at all hours; the caller's dates, times and days
        // are overwritten.
        if (StringUtil.isEmpty(timingParamBean.getProgramType()) || timingParamBean.getProgramType().equals("free_program")) {
            if (StringUtil.isEmpty(timingParamBean.getProgramType())) {
                timingParamBean.setProgramType("timing_program");
            }
            timingParamBean.setStartDate("1970-01-01");
            timingParamBean.setEndDate("4012-01-01");
            timingParamBean.setStartTime("00:00:00");
            timingParamBean.setEndTime("23:59:59");
            HashSet<Integer> weekDays = new HashSet<Integer>();
            weekDays.add(1);
            weekDays.add(2);
            weekDays.add(3);
            weekDays.add(4);
            weekDays.add(5);
            weekDays.add(6);
            weekDays.add(7);
            timingParamBean.setWeekDays(weekDays);

        } else {
            // Other types are stored as given without checks, and only timing_program has its
            // fields validated.
            if (timingParamBean.getProgramType().equals("timing_program")) {
                sdfDate.setLenient(false);
                sdfTime.setLenient(false);
                // The cron entry needs at least one week day in 1..7.
                boolean hasDay = false;
                for (Integer day : timingParamBean.getWeekDays()) {
                    hasDay |= day > 0 && day < 8;
                }
                if (!hasDay) {
                    return -35;
                }
                try {
                    // Equal start and end dates are allowed, but the start time must be strictly
                    // before the end time, so 08:00:00 to 08:00:00 returns -35.
                    if (sdfDate.parse(timingParamBean.getStartDate()).getTime() > sdfDate.parse(timingParamBean.getEndDate()).getTime()) {
                        return -35;
                    }
                    if (sdfTime.parse(timingParamBean.getStartTime()).getTime() >= sdfTime.parse(timingParamBean.getEndTime()).getTime()) {
                        return -35;
                    }
                    // Each field is parsed and formatted again so it is stored in the fixed
                    // pattern, for example a start time of 9:5:0 is stored as 09:05:00.
                    Date startDate = sdfDate.parse(timingParamBean.getStartDate());
                    timingParamBean.setStartDate(sdfDate.format(startDate));
                    Date endDate = sdfDate.parse(timingParamBean.getEndDate());
                    timingParamBean.setEndDate(sdfDate.format(endDate));
                    Date startTime = sdfTime.parse(timingParamBean.getStartTime());
                    timingParamBean.setStartTime(sdfTime.format(startTime));
                    Date endTime = sdfTime.parse(timingParamBean.getEndTime());
                    timingParamBean.setEndTime(sdfTime.format(endTime));

                } catch (ParseException e) {
                    e.printStackTrace();
                    return -35;
                }
            }
        }
        timingPlayParams.add(timingParamBean);
        return 0;
    }

    /* @Public API*/
    public int makeTimingProgram(String installer, String mediaOutPath) {
        if (null == mediaOutPath) {
            return -14;
        }
        File file = new File(mediaOutPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        if (!file.isDirectory()) {
            return -33;
        }
        timingProgramPath = mediaOutPath;
        if (!timingProgramPath.endsWith(File.separator)) {
            timingProgramPath += File.separator;
        }
        timingProgramMediaPath = timingProgramPath + "Nova" + File.separator + "media" + File.separator;
        timingProgramPath = timingProgramPath + "Nova" + File.separator + "program" + File.separator + installer + File.separator;
        File fileMedia = new File(timingProgramMediaPath);
        File fileProgram = new File(timingProgramPath);
        if (!fileMedia.exists()) {
            fileMedia.mkdirs();
        }
        if (fileProgram.exists()) {
            FileUtils.deleteDir(fileProgram);
        }
        fileProgram.mkdirs();
        // For each queued program the first file named playlist* is copied under a new name with a
        // new id, and its name and MD5 become one planlist playlist entry.
        for (int i = 0; i < timingPlayParams.size(); i++) {
            File fileCurPro = new File(timingPlayParams.get(i).getProgramName());
            PlanItemPlaylist planItemPlaylist = new PlanItemPlaylist();
            if (fileCurPro.exists() && fileCurPro.isDirectory()) {
                File[] files = fileCurPro.listFiles();
                for (File f : files) {
                    if (f.isFile() && f.getName().startsWith("playlist")) {
                        TimingPlayListBean timingPlayListBean;
                        if (!playListMap.containsKey(timingPlayParams.get(i).getProgramName())) {
                            timingPlayListBean = new TimingPlayListBean();
                            timingPlayListBean.setOldPlayListName(f.getAbsolutePath());
                            // The suffix is the map size at insertion, so the first distinct
                            // program becomes playlist0.json with id 0 and the second
                            // playlist1.json with id 1; the relation refers to the playlist by
                            // this same id.
                            timingPlayListBean.setNewPlayListName(timingProgramPath + "playlist" + playListMap.size() + ".json");
                            timingPlayListBean.setPlayListId(playListMap.size());
                            playListMap.put(timingPlayParams.get(i).getProgramName(), timingPlayListBean);
                        } else {
                            timingPlayListBean = playListMap.get(timingPlayParams.get(i).getProgramName());
                        }
                        File fileNew = null;
                        try {
                            fileNew = new File(timingPlayListBean.getNewPlayListName());
                            if (fileNew.exists()) {
                                fileNew.delete();
                            }
                            fileNew.createNewFile();
                            String jsonStr = FileUtils.readStringFromFile(timingPlayListBean.getOldPlayListName());
                            Playlist playlist = JSONUtil.fromJson(jsonStr, Playlist.class);
                            playlist.setId(timingPlayListBean.getPlayListId());
                            createJsonFile(playlist, timingPlayListBean.getNewPlayListName());
                            planItemPlaylist.setFileName(timingPlayListBean.getNewPlayListName().substring(timingPlayListBean.getNewPlayListName().lastIndexOf(File.separator) + 1));
                            planItemPlaylist.setMd5(FileUtils.getMD5(fileNew));
                            // Only the first playlist file in each folder is used.
                            break;
                        } catch (IOException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
            }
            // createDefaultRelation looks the program path up in playListMap. An entry exists only
            // when the program's folder held a file whose name starts with "playlist"; without one
            // the program is not found.
            if (!playListMap.containsKey(timingPlayParams.get(i).getProgramName())) {
                return -19;
            }
            // The relation must be built before the scheduler, because it reads
            // schedultConstraintId while createDefaultTimingConstraint then advances it; this
            // keeps relation i and scheduler i on the same constraint id.
            timingPlaySolutionRelations.add(createDefaultRelation(timingPlayParams.get(i)));
            timingSchedultContstraints.add(createDefaultTimingConstraint(timingPlayParams.get(i)));
            timingPlanListPlayLists.add(planItemPlaylist);
        }
        // The planlist is written last because it takes the MD5 of the three files written just
        // before it.
        createTimingPlaySolutionRelation();
        createTimingScheduleConstraint();
        createTimingPlaySolution();
        createTimingPlanList();

        return 0;
    }

    /**
     * Every timing relation uses task id 1, which matches the single play item written by
     * createTimingPlaySolution, and points at the current scheduler id and at the program's
     * renamed playlist file.
     */
    private Relation createDefaultRelation(TimingParamBean timingParamBean) {
        Relation relation = new Relation();
        relation.setTaskId(1);
        relation.setPlaySolutionSource("play_solution.json");
        List<ConstraintSchedule> constraintSchedules = new ArrayList<>();
        ConstraintSchedule constraintSchedule = new ConstraintSchedule();
        constraintSchedule.setConstraintId(schedultConstraintId);
        constraintSchedule.setConstraintSource("schedule_constraint.json");
        List<ConstraintPlaylist> constraintPlaylists = new ArrayList<>();
        ConstraintPlaylist constraintPlaylist = new ConstraintPlaylist();
        constraintPlaylist.setPlaylistId(playListMap.get(timingParamBean.getProgramName()).getPlayListId());
        String newPlayListName = playListMap.get(timingParamBean.getProgramName()).getNewPlayListName();
        String playlist = newPlayListName.substring(newPlayListName.lastIndexOf(File.separator) + 1);
        constraintPlaylist.setPlaylistSource(playlist);
        constraintPlaylists.add(constraintPlaylist);
        constraintSchedule.setPlaylists(constraintPlaylists);
        constraintSchedules.add(constraintSchedule);
        relation.setScheduleConstraints(constraintSchedules);
        return relation;
    }

    /**
     * Writes the relation file holding every queued relation; nothing is written when
     * createEmptyFile reports failure.
     */
    private void createTimingPlaySolutionRelation() {
        playSolutionRelationFile = timingProgramPath + "playSolutionRelation.json";
        File file = new File(playSolutionRelationFile);
        if (FileUtils.createEmptyFile(file)) {
            PlaySolutionRelation playSolutionRelation = new PlaySolutionRelation();
            playSolutionRelation.setId(id++);
            playSolutionRelation.setName("playSolutionRelation");
            playSolutionRelation.setPlaySolutionSource("play_solution.json");
            playSolutionRelation.setRelations(timingPlaySolutionRelations);
            createJsonFile(playSolutionRelation, playSolutionRelationFile);
        }
    }

    /**
     * Turns one queued program into a scheduler named after its folder, with a start and end made
     * as date + "T" + time + "Z" + time zone.
     */
    private ConstraintScheduler createDefaultTimingConstraint(TimingParamBean timingParamBean) {
        ConstraintScheduler constraintScheduler = new ConstraintScheduler();
        constraintScheduler.setId(schedultConstraintId++);
        constraintScheduler.setName(timingParamBean.getProgramName().substring(timingParamBean.getProgramName().lastIndexOf(File.separator) + 1));
        // A free program gets priority 1 and its window comes from a new default bean rather than
        // the caller's; timed programs get rising priorities of 1000000, 2000000 and so on from
        // schedultAddIndex.
        if (timingParamBean.getProgramType().equals("free_program")) {
            constraintScheduler.setPriority(1);
            timingParamBean = createDefaultTimingParam();
        } else {
            constraintScheduler.setPriority(schedultAddIndex++ * 1000 * 1000);
        }
        constraintScheduler.setStartTime(timingParamBean.getStartDate() + "T" + timingParamBean.getStartTime() + "Z" + timingParamBean.getTimeZone());
        constraintScheduler.setEndTime(timingParamBean.getEndDate() + "T" + timingParamBean.getEndTime() + "Z" + timingParamBean.getTimeZone());
        List<String> cron = new ArrayList<>();
        StringBuilder sb = new StringBuilder();
        for (Integer i : timingParamBean.getWeekDays()) {
            if (i > 0 && i < 8) {
                sb.append(i);
                sb.append(",");
            }
        }
        // addTimingPlayParam has made sure that at least one day falls in 1..7. For example, days
        // {1, 3, 5} give the cron entry "0 0 0 ? * 1,3,5", with the days in the set's iteration
        // order.
        String week = sb.substring(0, sb.length() - 1);
        cron.add("0 0 0 ? * " + week);
        constraintScheduler.setCron(cron);
        return constraintScheduler;
    }

    /**
     * Writes every timing scheduler into one constraint set with id 0.
     */
    private void createTimingScheduleConstraint() {
        timingScheduleConstraintFile = timingProgramPath + "schedule_constraint.json";
        File file = new File(timingScheduleConstraintFile);
        if (FileUtils.createEmptyFile(file)) {
            Constraints constraints = new Constraints();
            constraints.setId(0);
            constraints.setName("schedule_constraint");
            constraints.setConstraints(timingSchedultContstraints);
            createJsonFile(constraints, timingScheduleConstraintFile);
        }
    }

    /**
     * Writes a play solution with one full-screen item of id 1 and z-order 1 targeting device -1;
     * the relations refer to this item through task id 1.
     */
    private void createTimingPlaySolution() {
        timingPlaySolutionFile = timingProgramPath + "play_solution.json";
        File file = new File(timingPlaySolutionFile);
        if (FileUtils.createEmptyFile(file)) {
            PlaySolution playSolution = new PlaySolution();
            playSolution.setVersion("1.0.0");
            Source source = new Source();
            source.setType(1);
            source.setPlatform(2);
            playSolution.setSource(source);
            playSolution.setUuid(java.util.UUID.randomUUID().toString());
            playSolution.setName("play_solution");
            playSolution.setPickType("DEFAULT");
            List<Integer> playDevice = new ArrayList<>();
            playDevice.add(-1);
            playSolution.setTarget(playDevice);
            List<ItemPlayProgram> itemPlayPrograms = new ArrayList<>();
            ItemPlayProgram itemPlayProgram = new ItemPlayProgram();
            itemPlayProgram.setId(1);
            itemPlayProgram.setName("local_net_program_task");
            itemPlayProgram.setzOrder(1);
            itemPlayProgram.setLayout(new Layout("0%", "0%", "100%", "100%"));
            itemPlayPrograms.add(itemPlayProgram);
            playSolution.setItems(itemPlayPrograms);
            playSolution.setItemCount(itemPlayPrograms.size());
            createJsonFile(playSolution, timingPlaySolutionFile);
        }
    }

    /**
     * Builds planlist.json for the timing package from the relation, play solution and constraint
     * files, the playlist entries gathered in makeTimingProgram, and one resource per picture,
     * video or GIF widget found in the renamed playlists.
     */
    private void createTimingPlanList() {
        // Reset on each build, so only media from the latest package is sent by
        // startTransferTimingProgram.
        timingProgramMediaFiles = new ArrayList<>();
        timingPlanlistFile = timingProgramPath + "planlist.json";
        Planlist planlist = new Planlist();
        planlist.setName("local_net_planl");
        planlist.setSource(new Source(1, 2));
        List<PlanItemPlaySolutionRelation> planItemPlaySolutionRelations = new ArrayList<>();
        PlanItemPlaySolutionRelation items = new PlanItemPlaySolutionRelation();
        items.setFileName("playSolutionRelation.json");
        File file = new File(playSolutionRelationFile);
        items.setMd5(FileUtils.getMD5(file));
        planItemPlaySolutionRelations.add(items);
        planlist.setPlayRelations(planItemPlaySolutionRelations);
        List<PlanItemPlaySolution> planItemPlaySolutions = new ArrayList<>();
        PlanItemPlaySolution planItemPlaySolution = new PlanItemPlaySolution();
        planItemPlaySolution.setFileName("play_solution.json");
        File file1 = new File(timingPlaySolutionFile);
        planItemPlaySolution.setMd5(FileUtils.getMD5(file1));
        planItemPlaySolutions.add(planItemPlaySolution);
        planlist.setPlaySolutions(planItemPlaySolutions);
        planlist.setPlaylists(timingPlanListPlayLists);
        List<PlanItemScheduleConstraint> planItemScheduleConstraints = new ArrayList<>();
        PlanItemScheduleConstraint planItemScheduleConstraint = new PlanItemScheduleConstraint();
        planItemScheduleConstraint.setFileName("schedule_constraint.json");
        File file2 = new File(timingScheduleConstraintFile);
        planItemScheduleConstraint.setMd5(FileUtils.getMD5(file2));
        planItemScheduleConstraints.add(planItemScheduleConstraint);
        planlist.setScheduleConstraints(planItemScheduleConstraints);
        planlist.setMedialists(new ArrayList<>());
        List<PlanItemRes> planItemRes = new ArrayList<>();
        // Reads back each renamed playlist file; the order of programs follows the map's iteration
        // order.
        for (Map.Entry<String, TimingPlayListBean> entry : playListMap.entrySet()) {
            String jsonStr = FileUtils.readStringFromFile(entry.getValue().getNewPlayListName());
            Playlist playlist = JSONUtil.fromJson(jsonStr, Playlist.class);
            List<Scene> sceneItems = playlist.getSceneItems();
            for (Scene scene : sceneItems) {
                List<WidgetContainer> widgetContainers = scene.getPage().getWidgetContainers();
                for (WidgetContainer widgetContainer : widgetContainers) {

                    List<Widget> widgets = widgetContainer.getContents().getWidgets();
                    for (Widget widget : widgets) {
                        if (makeOutputPath(timingProgramMediaPath)) {
                            switch (widget.getType()) {
                                case "PICTURE":
                                case "VIDEO":
                                case "GIF":
                                    // Media is copied under its data source name, the MD5 plus
                                    // extension set when the widget was made, so identical files
                                    // end up under one name.
                                    FileUtils.copyFile(widget.getOriginalDataSource(), timingProgramMediaPath + widget.getDataSource());
                                    timingProgramMediaFiles.add(new File(timingProgramMediaPath + widget.getDataSource()));
                                    break;
                            }
                        }
                        switch (widget.getType()) {
                            case "PICTURE":

                            case "VIDEO":

                            case "GIF":
                                PlanItemRes res = new PlanItemRes();
                                res.setFileName(widget.getDataSource());
                                // The MD5 is taken from the original file, so it matches the copy
                                // made just above.
                                res.setMd5(FileUtils.getMD5(new File(widget.getOriginalDataSource())));
                                res.setType(widget.getType());
                                res.setSize(widget.getFilesize());
                                planItemRes.add(res);
                                break;

                        }
                    }
                }
            }
        }
        planlist.setResources(planItemRes);
        createJsonFile(planlist, timingPlanlistFile);
    }

    /**
     * Collects what a timing transfer sends: the copied media, every plain file in the program
     * folder, a thumbnail, and transfer info whose total size is the sum of media and solution
     * file lengths. Returns null for an empty local path.
     */
    private SendProgram getSendProgramEntity(String local, String installer, String deviceId) throws IOException {
        if (local == null || local.isEmpty()) {
            return null;
        }
        SendProgram sendProgram = new SendProgram();
        sendProgram.setMediaFiles(timingProgramMediaFiles);
        List<File> sloutionFiles = getFileFromFolder(timingProgramPath);
        sendProgram.setSolutionFiles(sloutionFiles);

        // The first PNG in the folder is used as thumbnail; if none exists a default one is made
        // after the solution files were listed, so it is not among them on this call.
        File pngFile = getPngFromFolder(timingProgramPath);
        if (pngFile == null) {
            pngFile = createDefaultPng(timingProgramPath);
        }
        sendProgram.setThumbnailFile(pngFile);

        TransferInfo.RequestTransferData requestTransferData = new TransferInfo.RequestTransferData();
        requestTransferData.setDeviceIdentifier(deviceId);
        requestTransferData.setType("DEFAULT");
        requestTransferData.setSource(0);

        long totalSize = 0;
        for (File f : timingProgramMediaFiles) {
            totalSize += f.length();
        }
        for (File f : sloutionFiles) {
            totalSize += f.length();
        }

        requestTransferData.setTotalSize(totalSize);

        TransferInfo.BaseProgramInfo solution = new TransferInfo.BaseProgramInfo();
        solution.setName(installer);
        // The package is identified by the MD5 of its planlist.json, so rebuilding with any
        // changed content gives a new identifier.
        solution.setIdentifier(FileUtils.getMD5(new File(timingProgramPath + File.separator + "planlist.json")));
        requestTransferData.setSolutions(solution);

        sendProgram.setProgramInfo(requestTransferData);
        return sendProgram;
    }

    /**
     * On platform 1 the file comes from FileUtil; elsewhere a 512 by 512 RGB image is drawn, black
     * since a new TYPE_INT_RGB image starts black and the one-pixel outline is black too, and
     * written as default.png. Returns null when ImageIO finds no PNG writer; path must end with a
     * separator.
     */
    private File createDefaultPng(String path) throws IOException {
        File file = null;
        if (1 == DeviceManager.getInstance().getCurrentPlatform()) {
            file = FileUtil.createNewFile(path);
        } else {
            int width = defaultWidth;
            int height = defaultHeight;

            BufferedImage bi = new BufferedImage(width, height,
                    BufferedImage.TYPE_INT_RGB);
            Graphics2D ig2 = bi.createGraphics();

            ig2.setColor(new Color(0, 0, 0));

            ig2.setStroke(new BasicStroke(1));
            Rectangle2D.Double rect = new Rectangle2D.Double(0.0, 0.0, width,
                    height);
            ig2.draw(rect);
            ig2.dispose();
            String output = path + "default.png";
            file = null;
            boolean result = ImageIO.write(bi, "png", new File(output));
            if (result) {
                file = new File(output);
            }
        }
        return (file);
    }

    /**
     * Sends the last built timing package; an empty local path reports error -15 through the
     * callback instead of throwing.
     */
    public void startTransferTimingProgram(String hostname, String local, String installer,
                                           String deviceId, boolean clientKeepTransfer,
                                           ProgramSendManager.OnProgramTransferListener callback) throws IOException {
        synchronized (programSendManager) {
            SendProgram sendProgram = getSendProgramEntity(local, installer, deviceId);
            if (sendProgram == null) {
                callback.onError(new ErrorDetail(-15, "Null_Object"));
                return;
            }
            programSendManager.startTransfer(hostname, sendProgram,
                    clientKeepTransfer, callback, false, false);
        }
    }

    /**
     * Works only after initProgram or readProgram has set a playlist.
     */
    public void setPickPolicy(String policy) {
        playlist.setPickPolicy(policy);
    }

    /**
     * Wraps a page in a scene that is enabled, shows for 10000 ms once, has a transparent
     * background and a valid-always constraint on all seven week days; the scene id is the page
     * id.
     */
    private Scene createDefaultScene(PageItem pageItem) {
        Scene scene = new Scene();
        scene.setId(pageItem.getId());
        scene.setName(pageItem.getName());
        scene.setEnable(true);
        scene.setType("PAGE");
        scene.setRules("TIMES");
        scene.setDuration(10000);
        scene.setRepeatCount(1);
        scene.setBackgroundColor("#00000000");
        scene.setBackgroundDrawable("");
        scene.setBackgroundMusic("");
        List<ConstraintValid> constraintValids = new ArrayList<>();
        ConstraintValid constraintValid = new ConstraintValid();
        constraintValid.setStartTime("1970-01-01T00:00:00Z+8:00");
        constraintValid.setEndTime("4012-01-01T23:59:59Z+8:00");
        List<String> cron = new ArrayList<>();
        cron.add("0 0 0 ? * 1,2,3,4,5,6,7");
        constraintValid.setCron(cron);
        constraintValids.add(constraintValid);
        scene.setConstraints(constraintValids);
        scene.setPage(pageItem);

        return scene;
    }

    /**
     * Returns null when the widget cannot be built for this type and object, which addWidget
     * reports as -17.
     */
    private WidgetContainer createDefaultWidgetContainer(WidgetMediaType widgetMediaType, Object obj, int widgetId) {
        WidgetContainer widgetContainer = new WidgetContainer();
        Widget pageItemWidget = createWidgetWithDefaultParams(widgetMediaType, obj);
        if (null == pageItemWidget) {
            return null;
        }
        pageItemWidget.setId(widgetId);
        // The container id equals the widget id, and zOrder is advanced once for the widget and
        // again here, so on a fresh manager the first widget gets z-order 1 and its container 2.
        widgetContainer.setId(pageItemWidget.getId());
        widgetContainer.setEnable(true);
        widgetContainer.setPickPolicy("ORDER");
        widgetContainer.setName("页面1");
        widgetContainer.setzOrder(zOrder++);
        widgetContainer.setLayout(new Layout("0%", "0%", "100%", "100%"));
        widgetContainer.setBorder(createDefaultBorder());
        Contents contents = new Contents();
        List<Widget> widgets = new ArrayList<>();
        widgets.add(pageItemWidget);
        contents.setWidgets(widgets);
        widgetContainer.setContents(contents);
        return widgetContainer;
    }

    /**
     * Fills the common widget fields and then the type-specific data from obj; a PICTURE, VIDEO or
     * GIF needs a String path, STREAM a MetaDataStream, ARCH_TEXT a NormalTextBean and
     * DIGITAL_CLOCK a MetaDataDigitalClockV2, otherwise null is returned.
     */
    private Widget createWidgetWithDefaultParams(WidgetMediaType widgetMediaType, Object obj) {
        Widget widget = new Widget();
        widget.setEnable(true);
        widget.setRepeatCount(1);
        // Streams get 100000 ms per showing and every other type 10000 ms.
        if (WidgetMediaType.STREAM == widgetMediaType) {
            widget.setDuration(100000);
        } else {
            widget.setDuration(10000);
        }
        widget.setType(transMap.get(widgetMediaType));
        widget.setBackgroundMusic("");
        widget.setBackgroundColor("#00000000");
        widget.setBackgroundDrawable("");
        widget.setzOrder(zOrder++);
        widget.setDisplayRatio("FULL");
        widget.setLayout(new Layout("0%", "0%", "100%", "100%"));
        Animation inAnimation = createDefaultAnimation();
        Animation outAnimation = createDefaultAnimation();
        widget.setInAnimation(inAnimation);
        widget.setOutAnimation(outAnimation);
        Border border = createDefaultBorder();
        List<ConstraintValid> constraints = new ArrayList<>();
        ConstraintValid constraintValid = new ConstraintValid();
        constraintValid.setStartTime("1970-01-01T00:00:00Z+8:00");
        constraintValid.setEndTime("4012-01-01T23:59:59Z+8:00");
        List<String> cron = new ArrayList<>();
        cron.add("0 0 0 ? * 1,2,3,4,5,6,7");
        constraintValid.setCron(cron);
        constraints.add(constraintValid);
        widget.setConstraints(constraints);

        switch (widgetMediaType) {
            case PICTURE:
            case VIDEO:
            case GIF:
                if (obj instanceof String) {
                    String filePath = (String) obj;
                    // An empty path still yields a widget, with no source, size or name set.
                    if (filePath != null && !filePath.isEmpty()) {
                        widget.setOriginalDataSource(filePath);
                        File file = new File(filePath);
                        // The size is read now, so a file that changes before makeProgram is
                        // reported with its old size.
                        long size = file.length();
                        widget.setFilesize(size);
                        widget.setName(file.getName());
                        // The stored name is the file's MD5 plus its extension, so "clip.mp4"
                        // becomes "<md5>.mp4". A name with no dot gives the MD5 alone.
                        widget.setDataSource(FileUtils.getMD5(new File(widget.getOriginalDataSource())) + Objects.toString(FileUtils.getExtensionName(file.getName()), ""));

                    }
                } else {
                    return null;
                }
                break;
            case STREAM:
                if (obj instanceof MetaDataStream) {
                    widget.setMetadata(obj);
                } else {
                    return null;
                }
                break;
            case ARCH_TEXT:

                if (obj instanceof NormalTextBean) {
                    widget.setMetadata(createDefaultMetaDataArchText(obj));
                } else {
                    return null;
                }
                break;
            case DIGITAL_CLOCK:
                // The name is set before the type check, but a wrong obj still returns null.
                widget.setName("数字时钟");
                if (obj instanceof MetaDataDigitalClockV2) {
                    widget.setMetadata(createDefaultMetaDataDigitalClickV2(obj));
                } else {
                    return null;
                }
                break;
        }
        return widget;
    }

    /**
     * Builds the planlist for a normal or insert-play program from the four files written before
     * it and from the widgets in the playlist. It also copies each picture, video or GIF into the
     * media folder and resets currentMediaPaths to just those copies.
     */
    private Planlist createPlanList() {
        if (null == currentMediaPaths) {
            currentMediaPaths = new ArrayList<>();
        } else {
            currentMediaPaths.clear();
        }
        Planlist planlist = new Planlist();
        planlist.setName("local_net_planl");
        Source source = new Source(1, 2);
        planlist.setSource(source);
        List<PlanItemPlaySolutionRelation> planItemPlaySolutionRelations = new ArrayList<>();
        PlanItemPlaySolutionRelation items = new PlanItemPlaySolutionRelation();
        items.setFileName("playSolutionRelation.json");
        File file = new File(relationFile);
        items.setMd5(FileUtils.getMD5(file));
        planItemPlaySolutionRelations.add(items);
        planlist.setPlayRelations(planItemPlaySolutionRelations);
        List<PlanItemPlaySolution> planItemPlaySolutions = new ArrayList<>();
        PlanItemPlaySolution planItemPlaySolution = new PlanItemPlaySolution();
        planItemPlaySolution.setFileName("play_solution.json");
        File file1 = new File(solutionFile);
        planItemPlaySolution.setMd5(FileUtils.getMD5(file1));
        planItemPlaySolutions.add(planItemPlaySolution);
        planlist.setPlaySolutions(planItemPlaySolutions);
        List<PlanItemPlaylist> planItemPlaylist = new ArrayList<>();
        PlanItemPlaylist item = new PlanItemPlaylist();
        // The playlist file name must match the one createPlayListFile wrote, playlist<id>.json.
        item.setFileName("playlist" + playlist.getId() + ".json");
        File file2 = new File(playlistFile);
        item.setMd5(FileUtils.getMD5(file2));
        planItemPlaylist.add(item);
        planlist.setPlaylists(planItemPlaylist);
        List<PlanItemScheduleConstraint> planItemScheduleConstraints = new ArrayList<>();
        PlanItemScheduleConstraint planItemScheduleConstraint = new PlanItemScheduleConstraint();
        planItemScheduleConstraint.setFileName("schedule_constraint.json");
        File file3 = new File(constraintFile);
        planItemScheduleConstraint.setMd5(FileUtils.getMD5(file3));
        planItemScheduleConstraints.add(planItemScheduleConstraint);
        planlist.setScheduleConstraints(planItemScheduleConstraints);
        planlist.setMedialists(new ArrayList<>());
        List<PlanItemRes> resources = new ArrayList<>();
        for (Scene scene : playlist.getSceneItems()) {
            List<WidgetContainer> widgetContainers = scene.getPage().getWidgetContainers();
            for (WidgetContainer widgetContainer : widgetContainers) {
                List<Widget> widgets = widgetContainer.getContents().getWidgets();
                for (Widget widget : widgets) {
                    // Media is copied under the widget name, and the copy's path is recorded once
                    // for getSendProgram to send, however many widgets use it.
                    if (makeOutputPath(outPutMediaPath)) {
                        switch (widget.getType()) {
                            case "PICTURE":
                            case "VIDEO":
                            case "GIF":
                                FileUtils.copyFile(widget.getOriginalDataSource(), outPutMediaPath + widget.getName());
                                if (!currentMediaPaths.contains(outPutMediaPath + widget.getName())) {
                                    currentMediaPaths.add(outPutMediaPath + widget.getName());
                                }
                                break;
                        }
                    }
                    switch (widget.getType()) {
                        case "PICTURE":

                        case "VIDEO":

                        case "GIF":
                            PlanItemRes res = new PlanItemRes();
                            res.setFileName(widget.getDataSource());
                            res.setMd5(FileUtils.getMD5(new File(widget.getOriginalDataSource())));
                            res.setType(widget.getType());
                            res.setSize(widget.getFilesize());
                            resources.add(res);
                            break;
                        // A stream resource has no file: it carries a fixed name, an MD5 of NULL,
                        // size 0, the widget id and the stream address taken from its metadata.
                        case "STREAM_MEDIA":
                            PlanItemRes streamRes = new PlanItemRes();
                            streamRes.setFileName("流媒体");
                            streamRes.setMd5("NULL");
                            streamRes.setType(widget.getType());
                            streamRes.setSize(0);
                            streamRes.setId(widget.getId());
                            streamRes.setUrl(((MetaDataStream) widget.getMetadata()).getModelData().getSrc());
                            resources.add(streamRes);
                            break;
                    }
                }
            }
        }
        planlist.setResources(resources);
        return planlist;
    }

    /**
     * Turns a NormalTextBean into page-switching single-line text; every segment refers to
     * attribute key 0, the one attribute set taken from the bean.
     */
    private MetaDataArchText createDefaultMetaDataArchText(Object obj) {
        MetaDataArchText metaDataArchText = new MetaDataArchText();
        metaDataArchText.setItemSource("");
        ArchTextContent content = new ArchTextContent();
        ArchTextDisplayStyle displayStyle = new ArchTextDisplayStyle();
        displayStyle.setSingleLine(true);
        displayStyle.setType("PAGE_SWITCH");
        DisplayStyle.PageSwitchAttributes pageSwitchAttributes = new DisplayStyle.PageSwitchAttributes();
        pageSwitchAttributes.setInAnimation(new Animation(0, 1000));
        pageSwitchAttributes.setRemainDuration(5000);
        displayStyle.setPageSwitchAttributes(pageSwitchAttributes);
        DisplayStyle.ScrollAttributes scrollAttributes = new DisplayStyle.ScrollAttributes();
        Effect effect = new Effect();
        effect.setSpeed(3);
        effect.setAnimation("MARQUEE_UP");
        effect.setHeadTail(false);
        effect.setHeadTailSpacing("10");
        effect.setSpeedByPixelEnable(false);
        scrollAttributes.setEffects(effect);
        displayStyle.setScrollAttributes(scrollAttributes);
        content.setDisplayStyle(displayStyle);
        List<ArchTextAttribute> textAttributes = new ArrayList<>();
        ArchTextAttribute rootTextAttribute = new ArchTextAttribute();
        rootTextAttribute.setKey(0);
        NormalTextBean normalTextBean = (NormalTextBean) obj;
        rootTextAttribute.setAttributes(normalTextBean.getTextAttributes());
        textAttributes.add(rootTextAttribute);
        content.setTextAttributes(textAttributes);
        content.setAutoPaging(false);
        List<ArchParagraph> paragraphs = new ArrayList<>();
        ArchParagraph archParagraph = new ArchParagraph();
        archParagraph.setBackgroundColor("#00000000");
        archParagraph.setHorizontalAlignment("LEFT");
        archParagraph.setVerticalAlignment("TOP");
        archParagraph.setLineSpacing(1);
        archParagraph.setLetterSpacing(0);
        List<ArchLine> lines = new ArrayList<>();
        ArchLine archLine = new ArchLine();
        List<ArchSeg> segs = new ArrayList<>();
        String[] context = null;
        String contextVar = normalTextBean.getContent();
        if (contextVar != null && !contextVar.isEmpty()) {
            // Each CRLF-separated piece becomes its own segment in one line, so "a\r\nb" gives
            // segments "a" and "b"; null or empty content gives a line with no segments.
            context = contextVar.split("\r\n");
            for (String str : context) {
                ArchSeg archSeg = new ArchSeg();
                archSeg.setAttributeKey(0);
                archSeg.setContent(str);
                segs.add(archSeg);
            }
        }
        archLine.setSegs(segs);
        lines.add(archLine);
        archParagraph.setLines(lines);
        paragraphs.add(archParagraph);
        content.setParagraphs(paragraphs);
        metaDataArchText.setContent(content);
        return metaDataArchText;
    }

    /**
     * Returns the caller's object itself as the widget metadata.
     */
    private MetaDataDigitalClockV2 createDefaultMetaDataDigitalClickV2(Object obj) {
        MetaDataDigitalClockV2 metaDataDigitalClock = new MetaDataDigitalClockV2();
        metaDataDigitalClock = (MetaDataDigitalClockV2) obj;
        return metaDataDigitalClock;
    }

    /**
     * True for any non-empty path, after trying to create the folder; the result of mkdirs is not
     * checked.
     */
    private boolean makeOutputPath(String outPutPath) {
        if (!StringUtil.isEmpty(outPutPath)) {
            File file = new File(outPutPath);
            if (!file.exists() || !file.isDirectory()) {
                file.mkdirs();
            }
            return true;
        }
        return false;
    }

    /**
     * The page takes the next shared id and gets empty widget group, widget and container lists,
     * so addWidget can add to them straight away.
     */
    private PageItem createDefaultPage() {
        PageItem pageItem = new PageItem();
        pageItem.setId(id++);
        pageItem.setName("page" + id);
        pageItem.setBorder(createDefaultBorder());
        pageItem.setInAnimation(createDefaultAnimation());
        pageItem.setOutAnimation(createDefaultAnimation());
        pageItem.setWidgetGroups(new ArrayList<>());
        pageItem.setWidgets(new ArrayList<>());
        pageItem.setWidgetContainers(new ArrayList<>());
        return pageItem;
    }

    /**
     * Default border: zero thickness on all four sides, 2% corner radius, opaque black background
     * and a clockwise effect.
     */
    private Border createDefaultBorder() {
        Border border = new Border();
        border.setName("border");
        border.setBorderThickness("0px,0px,0px,0px");
        border.setCornerRadius("2%");
        border.setBackgroundColor("#FF000000");
        border.setStyle(0);
        Effect effect = new Effect(3, "CLOCK_WISE");
        effect.setHeadTail(false);
        effect.setHeadTailSpacing("10");
        border.setEffects(effect);
        return border;
    }

    private Animation createDefaultAnimation() {
        return new Animation(0, 1000);
    }

    private void createJsonFile(Object obj, String fileName) {
        JSONUtil.writeObjectToJsonFile(obj, fileName);
    }

    /**
     * The file name carries the playlist id, for example playlist1.json, and the planlist and
     * relation builders rebuild the same name from that id.
     */
    private void createPlayListFile() {
        playlistFile = outPutPath + File.separator + "playlist" + playlist.getId() + ".json";
        if (makeOutputPath(outPutPath)) {
            createJsonFile(playlist, playlistFile);
        }
    }

    /**
     * Normal programs are valid for all time; insert play runs from startTimedate to startTimedate
     * + contentTimeLong. Both use priority 1000 and all seven days.
     */
    private ConstraintScheduler createDefaultConstraintScheduler(long startTimedate, long contentTimeLong) {
        ConstraintScheduler constraintScheduler = new ConstraintScheduler();
        constraintScheduler.setId(constraintId);
        constraintScheduler.setName("schedule_item" + constraintId);
        constraintScheduler.setType("NORMAL");
        constraintScheduler.setPriority(1000);
        if (insertPlay) {
            // The "Z" pattern gives the zone offset such as +0800, which is cut and joined into
            // +08:00. Both ends use today's offset, and contentTimeLong 60000 makes the end one
            // minute after the start.
            String timeStr = new SimpleDateFormat("Z").format(new Date());
            String start = schedulerDateFormat.format(startTimedate).replace(" ", "T") + "Z" + timeStr.substring(0, 3) + ":" + timeStr.substring(3, 5);
            String end = schedulerDateFormat.format(startTimedate + contentTimeLong).replace(" ", "T") + "Z" + timeStr.substring(0, 3) + ":" + timeStr.substring(3, 5);
            constraintScheduler.setStartTime(start);
            constraintScheduler.setEndTime(end);
        } else {
            constraintScheduler.setStartTime("1970-01-01T00:00:00Z+08:00");
            constraintScheduler.setEndTime("4012-01-01T23:59:59Z+08:00");
        }
        List<String> cron = new ArrayList<>();
        cron.add("0 0 0 ? * 1,2,3,4,5,6,7");
        constraintScheduler.setCron(cron);
        return constraintScheduler;
    }

    /**
     * The constraint set takes the next shared id and holds one scheduler.
     */
    private Constraints createDefaultConstraints(long startTimedate, long contentTimeLong) {
        Constraints constraints = new Constraints();
        constraints.setId(id++);
        constraints.setName("schedule_constraint");
        List<ConstraintScheduler> constraintSchedulers = new ArrayList<>();
        constraintSchedulers.add(createDefaultConstraintScheduler(startTimedate, contentTimeLong));
        constraints.setConstraints(constraintSchedulers);
        return constraints;
    }

    /**
     * One full-screen item targeting device -1. Insert play fixes its id and z-order at 88888888;
     * otherwise it takes taskId and the next z-order. Either way taskId goes up by one, so the
     * relation builder writes one relation.
     */
    private PlaySolution createDefaultPlaySolution(String backgroundColor) {
        PlaySolution playSolution = new PlaySolution();
        playSolution.setVersion("1.0.0");
        Source source = new Source();
        source.setType(1);
        source.setPlatform(2);
        playSolution.setSource(source);
        playSolution.setUuid(java.util.UUID.randomUUID().toString());
        playSolution.setName("play_solution");
        playSolution.setPickType("DEFAULT");
        List<Integer> playDevice = new ArrayList<>();
        playDevice.add(-1);
        playSolution.setTarget(playDevice);
        List<ItemPlayProgram> itemPlayPrograms = new ArrayList<>();
        ItemPlayProgram itemPlayProgram = new ItemPlayProgram();
        itemPlayProgram.setName("local_net_program_task");
        itemPlayProgram.setLayout(new Layout("0%", "0%", "100%", "100%"));
        itemPlayPrograms.add(itemPlayProgram);
        playSolution.setItems(itemPlayPrograms);
        playSolution.setItemCount(itemPlayPrograms.size());
        if (insertPlay) {
            itemPlayProgram.setBackgroundColor(backgroundColor);
            itemPlayProgram.setzOrder(88888888);
            itemPlayProgram.setId(88888888);
            taskId++;
        } else {
            itemPlayProgram.setId(taskId++);
            itemPlayProgram.setzOrder(zOrder++);
        }
        return playSolution;
    }

    private void createPlaySolutionFile(String backgroundColor) {
        solutionFile = outPutPath + File.separator + "play_solution.json";
        if (makeOutputPath(outPutPath)) {
            PlaySolution playSolution = createDefaultPlaySolution(backgroundColor);
            createJsonFile(playSolution, solutionFile);
        }
    }

    private void createPlanListFile() {
        planlistFile = outPutPath + File.separator + "planlist.json";
        if (makeOutputPath(outPutPath)) {
            Planlist planList = createPlanList();
            createJsonFile(planList, planlistFile);
        }
    }

    private void createRelationFile() {
        relationFile = outPutPath + File.separator + "playSolutionRelation.json";
        if (makeOutputPath(outPutPath)) {
            PlaySolutionRelation playSolutionRelation = createDefaultPlaySolutionRelation();
            createJsonFile(playSolutionRelation, relationFile);
        }
    }

    /**
     * Writes one relation per play item counted in taskId and then resets it. After makeProgram
     * the single relation has task id 0, matching item id 0; after insert play it has 88888888,
     * matching the fixed item id.
     */
    private PlaySolutionRelation createDefaultPlaySolutionRelation() {
        PlaySolutionRelation playSolutionRelation = new PlaySolutionRelation();
        playSolutionRelation.setId(id++);
        playSolutionRelation.setName("playSolutionRelation");
        playSolutionRelation.setPlaySolutionSource("play_solution.json");
        List<Relation> relations = new ArrayList<>();
        for (int i = 0; i < taskId; i++) {
            Relation relation = new Relation();
            if (insertPlay) {
                relation.setTaskId(88888888);
            } else {
                relation.setTaskId(i);
            }
            List<ConstraintSchedule> constraintSchedules = new ArrayList<>();
            ConstraintSchedule constraintSchedule = new ConstraintSchedule();
            constraintSchedule.setConstraintId(constraintId);
            constraintSchedule.setConstraintSource("schedule_constraint.json");
            List<ConstraintPlaylist> constraintPlaylists = new ArrayList<>();
            ConstraintPlaylist constraintPlaylist = new ConstraintPlaylist();
            constraintPlaylist.setPlaylistId(playlist.getId());
            constraintPlaylist.setPlaylistSource("playlist" + playlist.getId() + ".json");
            constraintPlaylists.add(constraintPlaylist);
            constraintSchedule.setPlaylists(constraintPlaylists);
            constraintSchedules.add(constraintSchedule);
            relation.setScheduleConstraints(constraintSchedules);
            relations.add(relation);
        }
        taskId = 0;
        playSolutionRelation.setRelations(relations);
        return playSolutionRelation;
    }

    /**
     * Returns the plain files directly in the folder, not those in subfolders, and an empty list
     * when the folder is missing or empty.
     */
    private List<File> getFileFromFolder(String localPath) {
        List<File> list = new ArrayList<>();
        File folder = new File(localPath);
        if (folder.exists()) {
            File[] file = folder.listFiles();
            if (file.length == 0) {
                return list;
            }
            for (File f : file) {
                if (!f.isDirectory()) {
                    list.add(f);
                }
            }
        }
        return list;
    }

    /**
     * Paths whose file no longer exists are dropped rather than failing the transfer.
     */
    private List<File> getCurrenMediaFileFromFolder(List<String> currentMediaPaths) {
        List<File> list = new ArrayList<>();
        for (String fileStr : currentMediaPaths) {
            File file = new File(fileStr);
            if (file.exists()) {
                list.add(file);
            }
        }
        return list;
    }

    /**
     * Matches only names ending in lowercase png or uppercase PNG, and returns the first in
     * listing order.
     */
    private File getPngFromFolder(String localPath) {
        File folder = new File(localPath);
        if (folder.exists()) {
            File[] file = folder.listFiles();
            if (file.length == 0) {
                return null;
            }
            for (File f : file) {
                if (!f.isDirectory()) {
                    if (f.getName().endsWith("png") || f.getName().endsWith("PNG")) {
                        return f;
                    }
                }
            }
        }
        return null;
    }

    private void copyPngFile(File disFile, File pngFile) {
        FileInputStream fis = null;
        FileOutputStream fos = null;
        try {
            fis = new FileInputStream(disFile);
            fos = new FileOutputStream(pngFile);
            byte[] b = new byte[1024];

            int i;
            while ((i = fis.read(b)) != -1) {
                fos.write(b, 0, i);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                fis.close();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the program written by makeProgram; local and installer must equal the path and
     * program name used there, since the folder is rebuilt as <local>/Nova/program/<installer>/.
     */
    public void startTransfer(String hostname, String local, String installer,
                              String deviceId, boolean clientKeepTransfer,
                              ProgramSendManager.OnProgramTransferListener callback) throws IOException {
        synchronized (programSendManager) {
            SendProgram sendProgram = getSendProgram(local, installer, deviceId, false);
            if (sendProgram == null) {
                callback.onError(new ErrorDetail(-15, "Null_Object"));
                return;
            }
            programSendManager.startTransfer(hostname, sendProgram,
                    clientKeepTransfer, callback, false, false);
        }
    }

    /**
     * Unlike startTransfer, clientKeepTransfer is stored in the transfer info as the local flag,
     * and the manager is always told to keep transferring.
     */
    public void startInsertplayTransfer(String hostname, String local, String installer,
                                        String deviceId, boolean clientKeepTransfer, boolean firstSendmedia,
                                        ProgramSendManager.OnProgramTransferListener callback) throws IOException {
        synchronized (programSendManager) {
            SendProgram sendProgram = getSendProgram(local, installer, deviceId, clientKeepTransfer);
            if (sendProgram == null) {
                callback.onError(new ErrorDetail(-15, "Null_Object"));
                return;
            }
            programSendManager.startTransfer(hostname, sendProgram, true,
                    callback, true, firstSendmedia);
        }
    }

    public IRequestAsync getInsertPlayList(String hostname,
                                           OnResultListenerN<TransferInfo.EndInsertPlayTransferData,
                                                   ErrorDetail> resultListener) {
        synchronized (playListManager) {
            return playListManager.getInsertPlayList(hostname, resultListener);
        }
    }

    public IRequestAsync stopInsertPlay(String hostname, String installer, String deviceId,
                                        OnResultListenerN<Integer,
                                                ErrorDetail> resultListener) {
        synchronized (playListManager) {
            return playListManager.stopInsertPlay(hostname, installer, deviceId, resultListener);
        }
    }

    /**
     * Gathers the files of a normal or insert-play program: media from currentMediaPaths, every
     * plain file in the program folder, a thumbnail, and transfer info identified by the MD5 of
     * planlist.json. Media is left null when nothing was copied, and the total size then counts
     * only the solution files.
     */
    private SendProgram getSendProgram(String local, String installer, String deviceId,
                                       boolean clientKeepTransfer) throws IOException {
        List<File> testMedia = null;
        if (local == null || local.isEmpty()) {
            return null;
        }
        SendProgram sendProgram = new SendProgram();

        String folderPath = local + File.separator + "Nova" + File.separator + "program" + File.separator + installer + File.separator;

        if (currentMediaPaths != null && currentMediaPaths.size() > 0) {
            testMedia = getCurrenMediaFileFromFolder(currentMediaPaths);
        }
        List<File> sloutionFiles = getFileFromFolder(folderPath);
        sendProgram.setMediaFiles(testMedia);
        sendProgram.setSolutionFiles(sloutionFiles);

        File pngFile = getPngFromFolder(folderPath);
        if (pngFile == null) {
            pngFile = createDefaultPng(folderPath);
        }
        sendProgram.setThumbnailFile(pngFile);

        TransferInfo.RequestTransferData requestTransferData = new TransferInfo.RequestTransferData();
        requestTransferData.setDeviceIdentifier(deviceId);
        requestTransferData.setType("DEFAULT");
        requestTransferData.setSource(0);

        long totalSize = 0;
        if (testMedia != null && testMedia.size() > 0) {
            for (File f : testMedia) {
                totalSize += f.length();
            }
        }
        for (File f : sloutionFiles) {
            totalSize += f.length();
        }

        requestTransferData.setTotalSize(totalSize);

        TransferInfo.BaseProgramInfo solution = new TransferInfo.BaseProgramInfo();
        solution.setName(installer);
        solution.setIdentifier(FileUtils.getMD5(new File(folderPath + "planlist.json")));
        requestTransferData.setSolutions(solution);
        requestTransferData.setLocal(clientKeepTransfer);
        sendProgram.setProgramInfo(requestTransferData);
        return sendProgram;
    }

    public IRequestBase startPlay(String hostname, String solutionIdentifier,
                                  OnResultListenerN callback) {
        synchronized (playListManager) {
            return playListManager.startPlay(hostname, solutionIdentifier, callback);
        }
    }

    public IRequestBase stopPlay(String hostname, String solutionIdentifier,
                                 OnResultListenerN callback) {
        synchronized (playListManager) {
            return playListManager.stopPlay(hostname, solutionIdentifier, callback);
        }
    }

    public IRequestBase pausePlay(String hostname, String solutionIdentifier,
                                  OnResultListenerN callback) {
        synchronized (playListManager) {
            return playListManager.pausePlay(hostname, solutionIdentifier, callback);
        }
    }

    public IRequestBase resumePlay(String hostname, String solutionIdentifier,
                                   OnResultListenerN callback) {
        synchronized (playListManager) {
            return playListManager.resumePlay(hostname, solutionIdentifier, callback);
        }
    }

    /**
     * Converts each bean to the transfer form, keeping only its name and identifier, before asking
     * the device to delete those programs.
     */
    public IRequestBase deletePlayList(String hostname, List<ProgramInfoBean> list, OnResultListenerN callback) {
        synchronized (playListManager) {
            List<TransferInfo.ProgramInfo> programInfos = new ArrayList<>();
            for (ProgramInfoBean programInfoBean : list) {
                TransferInfo.ProgramInfo programInfo = new TransferInfo.ProgramInfo();
                programInfo.setName(programInfoBean.getName());
                programInfo.setIdentifier(programInfoBean.getIdentifier());
                programInfos.add(programInfo);
            }
            return playListManager.deletePlayList(hostname, programInfos, callback);
        }
    }

    public IRequestBase getProgramInfo(String hostname, OnResultListenerN<TransferInfo.ProgramInfos, ErrorDetail> callback) {
        synchronized (playListManager) {
            return playListManager.getProgramInfo(hostname, callback);
        }
    }

    public IRequestAsync setSyncPlay(String hostname, boolean enabled, OnResultListenerN resultListener) {
        synchronized (advancedFeatureManager) {
            return advancedFeatureManager.setSyncPlay(hostname, enabled, resultListener);
        }
    }

    public IRequestAsync getSyncPlay(String hostname, OnResultListenerN<Boolean, ErrorDetail> resultListener) {
        synchronized (advancedFeatureManager) {
            return advancedFeatureManager.getSyncPlay(hostname, resultListener);
        }
    }

    /**
     * These last pass-through calls do not take the playListManager lock that the calls above
     * take.
     */
    public IRequestAsync getGlobalSpotsEnable(String hostname, OnResultListenerN<GlobalSpotsControlInfo, ErrorDetail> resultListener) {
        return playListManager.getGlobalSpotsEnable(hostname, resultListener);
    }

    public IRequestAsync setGlobalSpotsEnable(String hostname, GlobalSpotsControlInfo globalSpotsControlInfo, OnResultListenerN<Integer, ErrorDetail> resultListener) {
        return playListManager.setGlobalSpotsEnable(hostname, globalSpotsControlInfo, resultListener);
    }

    public IRequestAsync getInsertPlayEnabled(String hostname, OnResultListenerN<InsertPlayingConfig, ErrorDetail> resultListener) {
        return playListManager.getInsertPlayEnabled(hostname, resultListener);
    }

    public IRequestAsync setInsertPlayEnable(String hostname, boolean enable, OnResultListenerN<Integer, ErrorDetail> resultListener) {
        return playListManager.setInsertPlayEnable(hostname, enable, resultListener);
    }

    public IRequestAsync getPlayProgramMediaInfo(String hostname, OnResultListenerN<PlayProgramMediaInfoBean, ErrorDetail> resultListener) {
        return playListManager.getPlayProgramMediaInfo(hostname, resultListener);
    }
}
