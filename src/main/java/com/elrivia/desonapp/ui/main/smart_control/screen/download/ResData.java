/*
 * JSON-stored shape of a download record: a type group with its list of downloaded files. Lombok
 * generates accessors, equals, hashCode and toString.
 */
package com.elrivia.desonapp.ui.main.smart_control.screen.download;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ResData implements Serializable {
    private String type;

    private List<LocalRes> res;

    @Data
    public static class LocalRes implements Serializable {
        private String path;
        private String title;
        private Long downloadDate;
        private String url;
        private boolean isVideo;
    }
}
