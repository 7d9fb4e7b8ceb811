/*
 * Holds the parsed reply of the register and password-reset requests: a numeric code, a message, a
 * time string and a data part with a user record and a token. Lombok's @Data generates the getters
 * and setters that the model and presenter read.
 */
package com.elrivia.desonapp.ui.login.register;

import lombok.Data;

@Data
public class RegisterBean {

    /**
     * RegisterModel treats code 1 as success; any other value sends msg to the failure callback.
     */
    private Integer code;
    /**
     * After a successful registration the presenter serialises this whole part to JSON and saves
     * it.
     */
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {

        private UserBean user;
        /**
         * The presenter saves this only when it is non-empty.
         */
        private String token;

        @Data
        public static class UserBean {

            private String avatar;
            private String createBy;
            private Long createTime;
            private Integer delFlag;
            private String email;
            private String groupId;
            private String hxId;
            private String hxPassword;
            private String id;
            private Integer loginfailure;
            private String mobile;
            private String mobileEncrypt;
            private String nickname;
            private String password;
            private String realname;
            private Long registerTime;
            private String roleId;
            private String roleName;
            private String salt;
            private Integer sex;
            private Integer status;
            private String updateBy;
            private Object updateTime;
            private String userType;
            private String vipFlag;

        }
    }
}
