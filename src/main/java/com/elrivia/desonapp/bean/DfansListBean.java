/*
 * Holds a response envelope of code, msg, time and a paged data block whose records list has one
 * entry per item, with counts, flags and author fields. Lombok's @Data generates getters, setters,
 * equals, hashCode and toString for all three classes, and boxed field types let absent values
 * stay null.
 */
package com.elrivia.desonapp.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class DfansListBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {

        private Integer current;
        private Integer pages;
        private List<RecordsBean> records;
        private Boolean searchCount;
        private Integer size;
        private Integer total;

        @Data
        public static class RecordsBean implements Serializable {

            private String classId;
            private String content;
            private String coverImg;
            private Long createTime;
            private Integer flagCollection;
            private Integer flagLike;
            private String id;
            private Integer likes;
            private Integer numberOfCollections;
            private Integer numberOfComments;
            private Integer numberOfPictures;
            private String profilePicture;
            private String title;
            private Integer type;
            private String url;
            private String userId;
            private String userNickname;
            private Integer whetherToFollow;
        }
    }
}
