/*
 * Holds a code, message and time string around one data object with a single string value.
 */
package com.elrivia.desonapp.bean;

import lombok.Data;

@Data
public class AgreementBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {

        private String value;
    }
}
