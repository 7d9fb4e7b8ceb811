/*
 * Holds a code, message and time string around one page of comment records, and each record
 * carries its own list of second-level replies. Lombok's @Data generates the accessors, equals,
 * hashCode and toString at every nesting level.
 */
package com.elrivia.desonapp.bean;

import java.util.List;

import lombok.Data;

@Data
public class CommentBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {

        /**
         * These are the paging fields: current page, page count, page size and total count. They
         * are boxed, so each stays null until it is set.
         */
        private Integer current;
        private Integer pages;
        private List<RecordsBean> records;
        private Boolean searchCount;
        private Integer size;
        private Integer total;

        @Data
        public static class RecordsBean {

            private String commentId;
            private String content;
            private String createTime;
            private String dynamicId;
            private String nickName;
            private String pic;
            /**
             * Nesting stops at one level, because reply entries carry no reply list of their own.
             */
            private List<SecondaryCommentListBean> secondaryCommentList;
            private String userId;

            @Data
            public static class SecondaryCommentListBean {

                private String commentId;
                private String content;
                private String createTime;
                private String dynamicId;
                private String nickName;
                private String pic;
                private String replayNickName;
                private String userId;
            }
        }
    }
}
