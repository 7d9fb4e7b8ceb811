package com.elrivia.desonapp.bean;

import java.util.List;

import lombok.Data;

/**
 * Course / tech-library classes. RecordsBean.id is a String because it travels in a Bundle string.
 */
@Data
public class TechTitleBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {
        private List<RecordsBean> records;

        @Data
        public static class RecordsBean {
            private String id;
            private String name;
        }
    }
}
