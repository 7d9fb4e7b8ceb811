/*
 * Wraps one rule text in data, beside code, msg and time, with accessors generated by Lombok
 * @Data.
 */
package com.elrivia.desonapp.bean;

import lombok.Data;

/**
 * 积分规则
 */
@Data
public class IntegralRuleBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {

        private String integralRule;
    }
}
