/*
 * Lombok @Data generates getters, setters, equals, hashCode and toString for this class and both
 * nested classes, which nest code, msg and time around a paged data block.
 */
package com.elrivia.desonapp.bean;

import java.util.List;

import lombok.Data;

/**
 * 积分记录
 */
@Data
public class IntegralRecordBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {

        private Integer current;
        private Integer pages;
        /**
         * No default list is assigned, so records stays null until set.
         */
        private List<RecordsBean> records;
        private Boolean searchCount;
        private Integer size;
        private Integer total;

        @Data
        public static class RecordsBean {

            private String createTime;
            private String goodsImg;
            private String goodsMoney;
            private String goodsName;
            private String id;
            private String type;
        }
    }
}
