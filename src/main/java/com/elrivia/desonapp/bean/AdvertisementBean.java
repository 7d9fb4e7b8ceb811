/*
 * Holds a code, message, time string and a list of config name/value/title entries, with Lombok's
 * @Data generating the accessors.
 */
package com.elrivia.desonapp.bean;

import java.util.List;

import lombok.Data;

@Data
public class AdvertisementBean {

    private Integer code;
    private List<DataBean> data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {

        private String config_name;
        private String config_value;
        private String title;
    }
}
