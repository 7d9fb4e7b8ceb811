/*
 * Holds the shared constants of the device protocol: text keys and values, short message codes
 * (WHAT_), byte action codes (ACTION_) and byte type codes (TYPE_). The byte action and type codes
 * fit the 8-bit action and type fields that CommandUtil packs into an argument, and the short
 * codes have the width of its 16-bit param field. Codes in different groups, and many TYPE_ codes
 * inside their own group, share numeric values, so a number identifies its meaning only together
 * with its group and, for types, the message it accompanies.
 */
package novj.platform.vxkit.common;

/**
 * VNNOX contract class
 */
public class Contract {
    /**
     * A bare int with no unit attached; the code that reads it decides how 90000 is interpreted.
     */
    public static final int CHANNAL_TIME_OUT = 90000;

    public static final String LOCAL_SOCKET_NAME = "nova.private.router";

    /**
     * PLANLIST, PLAYLIST and PLAYSOLUTION_RELATION are lowercase while SCREENPOWER is uppercase,
     * and String comparison is case-sensitive, so values must be copied exactly.
     */
    public static final String PLANLIST = "planlist";
    public static final String PLAYLIST = "playlist";
    public static final String PLAYSOLUTION_RELATION = "playSolutionRelation";
    public static final String SCREENPOWER = "SCREENPOWER";

    /**
     * OPEN and CLOSE are the only two power-state strings defined in this class.
     */
    public static final String POWER_OPEN = "OPEN";
    public static final String POWER_CLOSE = "CLOSE";

    public static final String FTP_USERNAME      = "admin";

    public static final String PUSH_CPU_USAGE = "CPU_USAGE";
    public static final String PUSH_CPU_TEMPERATURE = "CPU_TEMPERATURE";
    public static final String PUSH_MEMORY_USAGE = "MEMORY_USAGE";
    public static final String PUSH_WIFI_STATE_CHANGED = "WIFI_STATE_CHANGED";

    /**
     * Numbered 0x01 to 0x05 with no gap, so 0x00 is not one of these kinds.
     */
    public static final byte FTYPE_PLAYER    = 0x01;
    public static final byte FTYPE_PLAYTASK    = 0x02;
    public static final byte FTYPE_PAGE    = 0x03;
    public static final byte FTYPE_WCONTAINER    = 0x04;
    public static final byte FTYPE_MEDIA    = 0x05;

    public final static String PROGRAM_COMPLETE = "play_solution";
    /**
     * The extension carries its leading dot, so it is appended to a base name directly, with no
     * separator added.
     */
    public final static String PROGRAM_EXTENSION = ".json";
    public final static String PROGRAM_THUMB = "program_thumb";

    // vpn action
    public static final String VPN_CONNECT = "VPN_CONNECT";
    public static final String VPN_CLOSE = "VPN_CLOSE";

    public static final String PICKER_TYPE_PERIOD        = "PERIOD";
    public static final String PICKER_TYPE_AUTO              = "AUTO";

    public static final String LOC_CONSOLE            = "CONSOLE";
    public static final String LOC_FILE                   = "FILE";
    /**
     * LOC_NET's value, TCP_NET_WORK, differs from its constant name, so matching must use the
     * value, not the name.
     */
    public static final String LOC_NET                  = "TCP_NET_WORK";

    /**
     * ACTION_IMMEDIATELY, ACTION_BY_CONDITIONS and ACTION_REBOOT are Strings, unlike the byte
     * ACTION_ codes further down, so they cannot fill the action byte of an argument.
     */
    public static final String ACTION_IMMEDIATELY             = "IMMEDIATELY";
    public static final String ACTION_BY_CONDITIONS         = "BY_CONDITIONS";

    public static final String SCHEDULE_CONSTRAINT   = "schedule_constraint";

    public static final String DELETE_BY_NAMES         = "DELETE_BY_NAMES";
    public static final String DELETE_USER_ADDED    = "DELETE_USER_ADDED";

    /**
     * The byte code with the same meaning word is TYPE_REBOOT; this String and that byte are
     * separate constants.
     */
    public static final String ACTION_REBOOT = "REBOOT";


    /**
     * core message what
     */
    public static final short WHAT_LOGIN               = 0x0000;
    /**
     * Message codes are distinct from one another; unassigned values include 0x0006–0x000B,
     * 0x000D–0x000F, 0x0028–0x002F and 0x0046, so a new code should avoid every value already
     * listed, including WHAT_LOGIN at 0x0000.
     */
    public static final short WHAT_VERSION             = 0x0001;
    public static final short WHAT_FILE                = 0x0002;
    public static final short WHAT_HEART_BEAT          = 0x0003;
    public static final short WHAT_PACKAGE_MANAGER     = 0x0004;
    public static final short WHAT_ROUTER_LOGIN        = 0x0005;


    public static final short WHAT_UPDATE              = 0x000C;
    public static final short WHAT_TIME_ZONE           = 0x0010;
    public static final short WHAT_WIFI_AP             = 0x0011;

    public static final short WHAT_ACCOUNT             = 0x0012;
    public static final short WHAT_WIFI                = 0x0013;
    public static final short WHAT_DISPLAY_TEST        = 0x0014;
    public static final short WHAT_SCREEN_USER_INFO    = 0x0015;
    public static final short WHAT_SYS_ADVANCED        = 0x0016;
    public static final short WHAT_SCREEN_SHOT         = 0x0017;
    public static final short WHAT_SCREEN_BRIGHTNESS   = 0x0018;
    public static final short WHAT_COLOR_TEMPERATURE   = 0x0019;
    public static final short WHAT_ENV_BRIGHTNESS      = 0x001A;
    public static final short WHAT_SCREEN_ATTRIBUTE    = 0x001B;
    public static final short WHAT_SCREEN_COLOR_DIFF   = 0x001C;
    public static final short WHAT_SCREEN_UNIT_TEMP    = 0x001D;
    public static final short WHAT_PLAYLIST            = 0x001E;
    public static final short WHAT_SCREEN_POWER        = 0x001F;
    public static final short WHAT_PLAYER_BINDING      = 0x0020;
    public static final short WHAT_MONITOR             = 0x0021;
    public static final short WHAT_ETHERNET            = 0x0022;
    public static final short WHAT_MOBILE_NETWORK      = 0x0023;
    public static final short WHAT_PICKER_RECEIVER     = 0x0024;
    public static final short WHAT_ICARE_CONFIG 	     = 0x0025;
    public static final short WHAT_VIDEO_CONTROL       = 0x0027;
    /**
     * WHAT_VOLUME is declared after WHAT_VIDEO_CONTROL but has the lower value, so declaration
     * order in this class is not numeric order.
     */
    public static final short WHAT_VOLUME              = 0x0026;
    /**
     * The heart-beat codes 0x0047 and 0x0048 and WHAT_PROGRAM_INFO at 0x0078 sit well outside the
     * contiguous 0x0010–0x0027 block above.
     */
    public static final short WHAT_VNNOX_HEART_BEAT    = 0x0047;

    public static final short WHAT_CARE_HEART_BEAT     = 0x0048;
    public static final short WHAT_PROGRAM_INFO        = 0x0078;
    /**
     * test tool
     */
    public static final short WHAT_DIAGNOSE            = 0x0030;

    /**
     * Test-tool codes run from 0x0030 to 0x003B, with WHAT_REVISE next at 0x003C; WHAT_DIAGNOSE's
     * 0x0030 also appears as SEQUENCE_RUNNINGLOG and SEQUENCE_PERFORMANCE in the separate sequence
     * group.
     */
    public static final short WHAT_FUNC_TEST           = 0x0031;
    public static final short WHAT_NET_TIMING          = 0x0032;
    public static final short WHAT_FONT                = 0x0033;
    public static final short WHAT_DISPLAY_CONFIG      = 0x0034;
    public static final short WHAT_LOG                 = 0x0035;
    public static final short WHAT_MONITOR_CONFIG      = 0x0036;
    public static final short WHAT_3_GENERATION_PROTOCOL = 0x0037;

    public static final short WHAT_PRODUCT_DEVICE      = 0x0038;
    public static final short WHAT_ARRAY_CHANGE        = 0x0039;
    public static final short WHAT_DAEMON_SERVICE      = 0x003A;
    public static final short WHAT_DOWNLOAD            = 0x003B;

    /**
     * revise plan
     */
    public static final short WHAT_REVISE = 0x003C;
    /**
     * WHAT_RECOVER_SCREEN (0x0045) is declared before WHAT_GET_PATH (0x0044); with 0x0040–0x0043
     * below they fill 0x0040–0x0045 without a gap.
     */
    public static final short WHAT_RECOVER_SCREEN = 0x0045;
    public static final short WHAT_GET_PATH = 0x0044;

    /**
     * program wall category plan
     */
    public static final short WHAT_GLOBAL_SPOTS_PLAYLIST = 0x0067;
    /**
     * The two global-spots codes are 0x0067 and 0x0069; 0x0068 is not assigned anywhere in this
     * class.
     */
    public static final short WHAT_GLOBAL_SPOTS_CONTROL  = 0x0069;
    
    /**
     * accessor plan
     */
    public static final short WHAT_PLAYER_ACCESSOR = 0x0040;
    public static final short WHAT_PLAY_CTRL_BACKEND = 0x0041;

    //function 代码  
    public static final short WHAT_FUNCTION = 0x0042;
    
    public static final short WHAT_DETECT_POINT = 0x0043;

    /**
     * VPN plan
     */
    public static final short WHAT_VPN = 0x0050;

    /**
     * Porting -- performance report
     */
    public static final short WHAT_PERFORMANCE_CPU_USAGE      = 0x0101;
    /**
     * These 0x0101–0x0103 codes, like WHAT_RUNNING_LOG at 0x0201 and WHAT_WIFI_STATE_CHANGE at
     * 0x0301, exceed 0xFF, so they need all 16 bits and could not be stored in a type or action
     * byte.
     */
    public static final short WHAT_PERFORMANCE_CPU_TEMPERATURE= 0x0102;
    public static final short WHAT_PERFORMANCE_CPU_MEM_USAGE  = 0x0103;


    //report为查询上报详细信息
    public static final short REPORT_TYPE_CONNECTED         = 0x0001;
    /**
     * REPORT_TYPE_ values 0x0001–0x0003 equal WHAT_VERSION, WHAT_FILE and WHAT_HEART_BEAT
     * numerically; they form a separate group told apart only by where they are used.
     */
    public static final short REPORT_TYPE_FAILED            = 0x0002;
    public static final short REPORT_TYPE_SCAN_RESULT       = 0x0003;

    /**
     * running log
     */
    public static final short WHAT_RUNNING_LOG              = 0x0201;
    /**
     * SEQUENCE_RUNNINGLOG and SEQUENCE_PERFORMANCE are both 0x0030, so a sequence value alone
     * cannot tell running-log traffic from performance traffic.
     */
    public static final short SEQUENCE_RUNNINGLOG           = 0x0030;
    /**
     * performance
     */
    public static final short SEQUENCE_PERFORMANCE          = 0x0030;

    /**
     * SEQUENCE_HEART_BEAT is 0x0000, the same number as WHAT_LOGIN in the message group.
     */
    public static final short SEQUENCE_HEART_BEAT           = 0x0000;


//-----monitor--------------
    public static final short WHAT_WIFI_STATE_CHANGE = 0x0301;

    /**
     * valid action
     */
    public static final byte ACTION_NOT_USED             = 0x00;
    /**
     * Action codes are all distinct; ACTION_NOT_USED takes 0x00, 0x0E and 0x1A–0x1F are
     * unassigned, and the _EX variants at 0x21 and 0x22 sit apart from ACTION_SET (0x04) and
     * ACTION_GET (0x05).
     */
    public static final byte ACTION_MODIFY               = 0x01;
    public static final byte ACTION_ADD                  = 0x02;
    public static final byte ACTION_DELETE               = 0x03;
    public static final byte ACTION_SET                  = 0x04;
    public static final byte ACTION_GET                  = 0x05;
    public static final byte ACTION_GET_EX                  = 0x22;


    public static final byte ACTION_OPEN                 = 0x06;
    public static final byte ACTION_CLOSE                = 0x07;
    public static final byte ACTION_START                = 0x09;
    /**
     * ACTION_UPDATE and ACTION_START, and likewise ACTION_STOP and ACTION_RESUME, are declared in
     * the reverse of their numeric order.
     */
    public static final byte ACTION_UPDATE               = 0x08;
    public static final byte ACTION_STOP                 = 0x0B;
    public static final byte ACTION_RESUME               = 0x0A;
    public static final byte ACTION_PAUSE                = 0x0C;
    public static final byte ACTION_END                  = 0x0D;
    public static final byte ACTION_NOTIFY               = 0x0F;
    public static final byte ACTION_CONFIRM              = 0x10;
    public static final byte ACTION_CANCEL               = 0x11;
    public static final byte ACTION_RENAME               = 0x12;
    public static final byte ACTION_VERIFY               = 0x13;
    public static final byte ACTION_SHOW                 = 0x14;
    public static final byte ACTION_CREATE               = 0x15;
    public static final byte ACTION_READ                 = 0x16;
    public static final byte ACTION_WRITE                = 0x17;
    public static final byte ACTION_DESTROY              = 0x18;
    public static final byte ACTION_PRELOAD              = 0x19;

    public static final byte ACTION_RESTART              = 0x20;
    public static final byte ACTION_SET_EX              = 0x21;

    /**
     * 发送程序上报发送回执消息，该命令为程序间命令，不允许存储传输
     */
    public static final byte ACTION_REPORT               = 0x7F;


/*
 * valid type
 */

    /**
     * communicate with program
     */
    public static final byte TYPE_RESIVE                 = 0x00;


    /**
     * communicate between M-core and program only
     */
    public static final byte TYPE_IS_DIR                 = 0x04;

    /**
     * plan monitor
     */
    public static final byte TYPE_MONITOR_SEND_CARD_INFO  = 0x06;
    /**
     * Monitor types 0x06–0x08 share values with TYPE_RUNNING_PACKAGEINFOS, TYPE_CHANNEL,
     * TYPE_CURRENT_RESOLUTION, TYPE_SUPPORTED_RESOLUTION and others, so they cannot be decoded
     * without the message code.
     */
    public static final byte TYPE_MONITOR_CARD_COUNT_INFO  = 0x07;
    public static final byte TYPE_MONITOR_ONE_CARD_INFO  = 0x08;

    /**
     * log plan
     */
    public static final byte TYPE_APK                    = 0x01;

    /**
     * From here TYPE_ values repeat freely: 0x01 alone is used by TYPE_APK, TYPE_COLOR,
     * TYPE_BACKUPS, TYPE_INSTALLED_PACKAGEINFOS, TYPE_MANUAL and many more, so a type value cannot
     * be decoded on its own.
     */
    public static final byte TYPE_SYS                    = 0x02;
    public static final byte TYPE_APN                    = 0x03;
    /**
     * TYPE_STORAGE has the same value, 0x04, as TYPE_IS_DIR declared above.
     */
    public static final byte TYPE_STORAGE                = 0x04;
    public static final byte TYPE_NUZIP                  = 0x05;
    public static final byte TYPE_COLOR                  = 0x01;
    public static final byte TYPE_BACKUPS                = 0x01;
    public static final byte TYPE_INSTALLED_PACKAGEINFOS = 0x01;
    /**
     * Package-manager types are installed 0x01, install 0x03, uninstall 0x04, force stop 0x05 and
     * running 0x06; 0x02 is not used among them.
     */
    public static final byte TYPE_RUNNING_PACKAGEINFOS   = 0x06;
    public static final byte TYPE_INSTALL_PACKAGE        = 0x03;
    public static final byte TYPE_UNINSTALL_PACKAGE      = 0x04;
    public static final byte TYPE_FORCE_STOP_PACKAGE     = 0x05;
    /**
     * manager
     */
    public static final byte TYPE_MANUAL                 = 0x01;

    public static final byte TYPE_POLICY                 = 0x02;
    /**
     *  and fixed resolution
     */
    public static final byte TYPE_CURRENT_RESOLUTION     = 0x07;
    public static final byte TYPE_SYNC_PLAY              = 0x0B;
    public static final byte TYPE_TEST_TOOL_BG           = 0x01;
    public static final byte TYPE_DISCONNECT             = 0x04;
    public static final byte TYPE_CONFIGURATION          = 0x01;
    public static final byte TYPE_SCANRESULT             = 0x05;
    public static final byte TYPE_FORGET                 = 0x02;
    public static final byte TYPE_BINDING                = 0x01;
    public static final byte TYPE_STATUS                 = 0x04;
    public static final byte TYPE_RENAME                 = 0x03;
    public static final byte TYPE_LIST                   = 0x02;
    public static final byte TYPE_SCREEN_ATTR            = 0x01;
    public static final byte TYPE_SCREEN_PROPERTY        = 0x02;
    public static final byte TYPE_CPU_USAGE              = 0x01;
    public static final byte TYPE_CPU_TEMP               = 0x02;
    public static final byte TYPE_AVAILABLE_MEMORY       = 0x03;
    public static final byte TYPE_PLAY                   = 0x02;
    public static final byte TYPE_TRANSFER               = 0x03;
    public static final byte TYPE_MD5                    = 0x01;
    public static final byte TYPE_CONNECT                = 0x03;
    public static final byte TYPE_EXISTED                = 0x02;
    public static final byte TYPE_RECOVER                = 0x02;
    public static final byte TYPE_ENABLED                = 0x01;
    /**
     * TYPE_REBOOT 0x01, TYPE_RESET 0x02 and TYPE_REBOOT_WIPE_USERDATA 0x03 form a consecutive set,
     * the wipe variant being declared further down.
     */
    public static final byte TYPE_REBOOT                 = 0x01;
    public static final byte TYPE_RESET                  = 0x02;
    public static final byte TYPE_MEDIA_INFO             = 0x01;
    public static final byte TYPE_MODE                   = 0x03;
    public static final byte TYPE_PICKER                 = 0x01;
    public static final byte TYPE_PLAYLIST               = 0x01;
    public static final byte TYPE_VIDEO_CONTROL          = 0x01;

    public static final byte TYPE_REBOOT_WIPE_USERDATA = 0x03;
    /**
     * TYPE_AUTO_SETTIME 0x09, TYPE_AUTO_SETZONE 0x0A and TYPE_NTP_TIME 0x0C leave 0x0B between
     * them, which is TYPE_SYNC_PLAY's value.
     */
    public static final byte TYPE_AUTO_SETTIME           = 0x09;
    public static final byte TYPE_AUTO_SETZONE           = 0x0A;
    public static final byte TYPE_CHANNEL                = 0x06;
    public static final byte TYPE_FIREWARE               = 0x02;

    /**
     * TYPE_RECYC_RUBBISH at 0x11 is the largest type code; every type value fits in a positive
     * byte, so CommandUtil's 0xFF mask leaves it unchanged.
     */
    public static final byte TYPE_RECYC_RUBBISH          = 0x11;

    public static final byte TYPE_RECEV_PARAM_FILE       = 0x02;
    public static final byte TYPE_NTP_TIME               = 0x0C;
    public static final byte TYPE_EDID                   = 0x02;
    public static final byte TYPE_CLEAR_ALL_MEDIAS       = 0x05;
    public static final byte TYPE_FPGA                   = 0x03;
    public static final byte TYPE_SCREEN_SUPPORTED_BOX_MODELS                  = 0x03;

    /**
     * Care
     */
    public static final byte TYPE_CARE                  = 0x05;
    /**
     * TYPE_CARE_USERNAME and TYPE_CARE_SERVER follow TYPE_CARE consecutively at 0x06 and 0x07.
     */
    public static final byte TYPE_CARE_USERNAME         = 0x06;
    public static final byte TYPE_CARE_SERVER           = 0x07;

    /*
    * VC block type
    * */
    public static final byte TYPE_HDMI_OUTPUT   = 0x04;

    /**
     * TYPE_SUPPORTED_RESOLUTION (0x08) equals TYPE_MONITOR_ONE_CARD_INFO, and
     * TYPE_CONFIG_SCREEN_COMPLETE (0x03) equals TYPE_APN and several other 0x03 types.
     */
    public static final byte TYPE_SUPPORTED_RESOLUTION           = 0x08;
    public static final byte TYPE_CONFIG_SCREEN_COMPLETE = 0x03;

    /**
     *  ICare
     */
    public static final byte TYPE_RECV_CRAD_FILE                 = 0x04;
    /**
     * TYPE_OTG_USB_MODE (0x06) matches TYPE_CARE_USERNAME and TYPE_CHANNEL, and
     * TYPE_RECV_CRAD_FILE (0x04) matches TYPE_IS_DIR.
     */
    public static final byte TYPE_OTG_USB_MODE                 = 0x06;

}
