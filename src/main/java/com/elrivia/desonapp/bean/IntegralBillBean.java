/*
 * Holds a paged response: a status code, message and time around a DataBean whose records each
 * carry a change amount, title, sign and creation time, with Lombok generating accessors.
 */
package com.elrivia.desonapp.bean;

import java.util.List;

import lombok.Data;

@Data
public class IntegralBillBean {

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

            /**
             * Boxed Integer, so it can hold null when no amount is set.
             */
            private Integer changeMoney;
            private String createTime;
            private String sign;
            private String title;
        }
    }
}
