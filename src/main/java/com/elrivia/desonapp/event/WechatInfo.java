/*
 * Immutable carrier of a WeChat result: the openid together with an int type that the receiver
 * uses to tell callers apart.
 */
package com.elrivia.desonapp.event;

/**
 * WeChat auth result (openid) posted by WXEntryActivity.
 */
public class WechatInfo {

    private final String openid;
    private final int type;

    public WechatInfo(String openid, int type) {
        this.openid = openid;
        this.type = type;
    }

    public String getOpenid() {
        return openid;
    }

    public int getType() {
        return type;
    }
}
