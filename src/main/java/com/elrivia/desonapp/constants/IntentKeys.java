/*
 * Supplies the string keys for values passed between screens, each formed as the shared prefix
 * plus a distinct number; for example DETAIL_DATA is "VIEW_KEYS_1". The numbers run from 1 to 38
 * with none reused, and two constants sharing a number would share a key and overwrite each
 * other's value.
 */
package com.elrivia.desonapp.constants;

public @interface IntentKeys {

    /**
     * Changing this prefix renames every key at once; because the values are inlined constants,
     * sender and receiver stay matched only if both are rebuilt.
     */
    String KEY = "VIEW_KEYS_";
    String DETAIL_DATA = KEY + "1";
    String COMMENT_DATA = KEY + "2";
    String COMMENT_VIEW_TYPE = KEY + "3";
    String AGREEMENT_TYPE = KEY + "4";
    String VIEW_REGISTER_TYPE = KEY + "5";
    String PHONE_NUMBER = KEY + "6";
    String SELECTED_MAX_VALUE = KEY + "7";
    String IS_PICK_VIDEO = KEY + "8";
    String ALBUM_TYPE = KEY + "9";
    String IMAGE_PATH_LIST = KEY + "10";
    String VIDEO_PATH = KEY + "11";
    String VIDEO_THUMBNAIL_PATH = KEY + "12";
    String PIC_PATH = KEY + "13";
    String EDIT_MODE = KEY + "14";
    String FILTER_NAME = KEY + "15";
    String IS_VIDEO_NEED_EDIT = KEY + "16";
    String IS_VIDEO = KEY + "17";
    String PUBLISH_TITLE = KEY + "18";
    String PUBLISH_CONTENT = KEY + "19";
    String PUBLISH_MODE = KEY + "20";
    String INTEGRAL_EXCHANGE_BEAN = KEY + "21";
    String USER_NAME = KEY + "22";
    String DEVICE_SEARCHED = KEY + "23";
    String REPAIR_DATA = KEY + "24";
    String _ID = KEY + "25";
    String STYLE_DATA = KEY + "26";
    String SYSTEM_MESSAGE_TYPE = KEY + "27";
    String CLASS_ID = KEY + "28";

    String BIND_PHONE_THIRD_PARTY_VALUE = KEY + "29";
    String BIND_PHONE_THIRD_PARTY_PLATFORM = KEY + "30";
    String COMMON_DATA = KEY + "31";
    String LOGIN_BEAN = KEY + "32";
    String STYLE_TYPE = KEY + "33";
    String DFANS_LIST_POSITION = KEY + "34";
    String USER_ID = KEY + "35";
    String IS_FOLLOWED = KEY + "36";
    String IS_COMMENT_MODE = KEY + "37";
    String IS_DEL = KEY + "38";

}
