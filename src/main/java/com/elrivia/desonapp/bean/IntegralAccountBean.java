/*
 * Holds a response envelope whose data block carries two Long amounts, money and paymMoney, with
 * accessors generated by @Data.
 */
package com.elrivia.desonapp.bean;

import lombok.Data;

@Data
public class IntegralAccountBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {

        private Long money;
        private Long paymMoney;
    }
}
