/*
 * Gson-mapped reply for the user-profile endpoints. Lombok's @Data generates the accessors. The
 * inner DataBean holds the profile fields and can turn itself into JSON for the local cache.
 */
package com.elrivia.desonapp.bean;

import com.google.gson.Gson;

import lombok.Data;

/**
 * user/personalCenter and user/getFollowMessage. DataBean is cached as JSON under SP_KEYS__userInfo.
 */
@Data
public class UserInfoBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {
        private String id;
        private String avatar;
        private String nickname;
        private String mobile;
        private String userType;
        private String userCode;
        private Integer vipFlag;
        private Integer followNumber;
        private Integer numberOfFans;
        private Integer numberOfLikes;

        public String getUserInfoAsJSON() {
            // Default Gson leaves out null fields, so a profile without, say, an avatar is stored
            // without that key.
            return new Gson().toJson(this);
        }
    }
}
