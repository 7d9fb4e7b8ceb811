/*
 * Response wrapper around a two-level category tree: code, msg and time sit beside data, whose
 * first-level classes each hold a list of second-level classes. Lombok @Data generates accessors,
 * equals and hashCode at every level.
 */
package com.elrivia.desonapp.bean;

import com.elrivia.desonapp.ui.main.smart_control.screen.datastore.IData;

import java.util.List;

import lombok.Data;

@Data
public class StyleTitleBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private String time;

    @Data
    public static class DataBean {
        private List<FirstClassesBean> firstClasses;

        @Data
        public static class FirstClassesBean implements IData{

            private String id;
            private String name;
            private List<SecondaryClassesBean> secondaryClasses;

            @Data
            public static class SecondaryClassesBean implements IData{

                private String id;
                private String name;

                /**
                 * Both levels implement IData by returning their own id, so a first-level and a
                 * second-level entry with the same id give the same identifier.
                 */
                @Override
                public String getIdentify() {
                    return id;
                }
            }

            @Override
            public String getIdentify() {
                return id;
            }
        }
    }
}
