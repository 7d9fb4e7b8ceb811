/*
 * Login-style response pairing code and msg with token data (access and refresh tokens, token
 * type, lifetime, user flags); Lombok @Data supplies accessors.
 */
package com.elrivia.desonapp.bean;

import lombok.Data;

@Data
public class TBean {

    private Integer code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {

        private String access_token;
        private String token_type;
        private String refresh_token;
        private Integer expires_in;
        private Boolean setPassword;
        private Boolean competitionArea;
        private String userId;
        /**
         * Typed Object, so any value type is held as is.
         */
        private Object nickName;
    }
}
