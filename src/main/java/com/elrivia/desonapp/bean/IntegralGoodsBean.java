/*
 * Holds a paged goods response with the same envelope and paging fields as the bill bean, each
 * record carrying a goods name, id, texts, picture and promotion price.
 */
package com.elrivia.desonapp.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class IntegralGoodsBean {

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
        public static class RecordsBean implements Serializable {

            private String description;
            private String goodsName;
            private String id;
            private String introduction;
            private String picture;
            private Integer promotionPrice;

        }
    }
}
