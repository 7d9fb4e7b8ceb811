/*
 * Names the keys for saved preference values; KEY ends with an underscore and every suffix starts
 * with one, so TOKEN is "SP_KEYS__token" with a double underscore.
 */
package com.elrivia.desonapp.constants;

public @interface SPKeys {

    String KEY = "SP_KEYS_";
    String USER_INFO = KEY+"_userInfo";
    String LOGIN_INFO = KEY+"_login_info";
    String TOKEN = KEY+"_token";
    String NICK_NAME = KEY + "_nickname";
    String VIP_FLAGS = KEY + "_vip_flags";
    String CURRENT_LANGUAGE = KEY + "_language";
    String LED_DEVICES = KEY + "_led_devices";
}
