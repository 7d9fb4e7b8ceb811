/*
 * Holds a status envelope whose nested payload carries the newest ordinary and system message with
 * their times and sizes; Lombok @Data generates accessors, equals, hashCode and toString at every
 * level.
 */
package com.elrivia.desonapp.bean;

import lombok.Data;

@Data
public class NewestMessageBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {

        private SystemMessagesBean systemMessages;
        private MessageBean message;
        /**
         * These primitive fields default to zero when never set, so zero cannot be told apart from
         * absent.
         */
        private long messageTime;
        private long systemMessagesTime;
        private int messageSize;
        private int systemMessagesSize;

        @Data
        public static class SystemMessagesBean {

            private String content;
            private String createTime;
            private String foreignId;
            private String id;
            private String imgUrl;
            private String nu;
            private String subtype;
            private String title;
            private int type;
            private String userId;

        }

        /**
         * Has the same fields as SystemMessagesBean but is a distinct type, so the generated
         * equals never matches the two.
         */
        @Data
        public static class MessageBean {

            private String content;
            private String createTime;
            private String foreignId;
            private String id;
            private String imgUrl;
            private String nu;
            private String subtype;
            private String title;
            private int type;
            private String userId;
        }
    }
}
