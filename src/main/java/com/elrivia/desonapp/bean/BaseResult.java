package com.elrivia.desonapp.bean;

import lombok.Data;

/**
 * Response envelope whose data type varies by endpoint (Retrofit body and Gson target).
 */
@Data
public class BaseResult<T> {

    private Integer code;
    private T data;
    private String msg;
    private String time;
}
