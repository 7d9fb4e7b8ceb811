/*
 * Holds a response with a numeric code, a message, a time string and a payload that nests a user
 * record and a token string. Lombok @Data generates getters, setters, equals, hashCode and
 * toString at each nesting level. Only the two nested classes implement Serializable; the outer
 * class does not.
 */
package com.elrivia.desonapp.bean;

import java.io.Serializable;

import lombok.Data;

/** Login response. */
@Data
public class LoginBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean implements Serializable {

        private UserBean user;
        private String token;

        @Data
        public static class UserBean implements Serializable {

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
            private Integer vipFlag;

            /** A vipFlag of 1 marks a VIP user. */
            public boolean isVip(){
               // The null check comes first, so an unset flag yields false instead of throwing.
               // Any other number, such as 0 or 2, also yields false.
               return vipFlag !=null && vipFlag.equals(1);
            }

        }
    }
}
