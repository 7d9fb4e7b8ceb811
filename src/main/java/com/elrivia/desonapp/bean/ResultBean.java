/*
 * Response envelope whose payload is one Boolean, beside code, message and time.
 */
package com.elrivia.desonapp.bean;

import lombok.Data;

@Data
public class ResultBean {

    private Integer code;
    private Boolean data;
    private String msg;
    private String time;


}
