/*
 * Holds a response whose payload carries collection, dynamic and like counts, plus a list of
 * records.
 */
package com.elrivia.desonapp.bean;

import java.util.List;

import lombok.Data;

/** 获取用户的动态 */
@Data
public class MomentListBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {

        private Integer collectionNumber;

        private Integer dynamicQuantity;

        /**
         * The element type comes from DfansListBean.
         */
        private List<DfansListBean.DataBean.RecordsBean>  likeDynamicVos;

        private Integer likeNumber;


    }
}
