/*
 * Models a paged server response of style records, each an image or a video; each record serves
 * the screen data store through IData, using its server id as identifier.
 */
package com.elrivia.desonapp.bean;

import androidx.annotation.IntDef;

import com.elrivia.desonapp.ui.main.smart_control.screen.datastore.IData;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class StyleListBean {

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

        /**
         * Serializable, so every field must stay serializable; current fields are all String or
         * Integer.
         */
        @Data
        public static class RecordsBean implements Serializable, IData {

            private String coverImg;
            private String createTime;
            private String id;
            private Integer score;
            private String title;
            private String url;
            private Integer type;
            private String path;

            @Override
            public String getIdentify() {
                return id;
            }

            public boolean isVideo() {
                // Unboxes type, so null throws NullPointerException; any code other than 2 counts
                // as not a video.
                return type == Type.VIDEO;
            }


            // type : 1 图片 2 视频
            @IntDef({Type.IMG,Type.VIDEO})
            private @interface Type {
                int IMG = 1;
                int VIDEO = 2;

            }
        }
    }
}
