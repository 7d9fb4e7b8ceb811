/*
 * Models a paged server response of user records, each carrying a follow flag it can read and
 * flip; Lombok @Data generates accessors, equals, hashCode and toString at every level.
 */
package com.elrivia.desonapp.bean;

import java.util.List;

import lombok.Data;

@Data
public class RelationBean {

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
        public static class RecordsBean {
            public static final int FOLLOWED = 1;
            public static final int UNFOLLOWED = 0;

            private String avatar;
            private String id;
            private String userId;
            private String nickname;
            private Integer whetherToFollow;
            private String blockUserId;


            public boolean isFollowed(){
                // Unboxes the Integer, so a null flag throws NullPointerException; any value
                // except 1 counts as unfollowed.
                return whetherToFollow == FOLLOWED;
            }

            public void switchFollowed(){
                // Flips 1 to 0; every other value, such as 2, becomes 1.
                whetherToFollow=isFollowed()?UNFOLLOWED:FOLLOWED;
            }
        }
    }
}
