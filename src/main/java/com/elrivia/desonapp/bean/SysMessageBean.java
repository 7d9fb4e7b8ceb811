/*
 * Paged message response: code, msg and time wrap data, which carries paging figures (current,
 * pages, size, total, searchCount) and the list of message records. Lombok @Data generates
 * accessors, equals and hashCode for each nested level.
 */
package com.elrivia.desonapp.bean;

import java.util.List;

import lombok.Data;

@Data
public class SysMessageBean {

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
        public static class RecordsBean {

            private String content;
            private String createTime;
            private String foreignId;
            private String id;
            private String imgUrl;
            private String nu;
            private String title;
            private String type;
            private String userId;
        }
    }
}
