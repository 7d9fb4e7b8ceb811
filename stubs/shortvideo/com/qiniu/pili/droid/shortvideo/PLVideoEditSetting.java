// Stand-in for the short-video SDK (com.qiniu.pili.droid.shortvideo, not served; a camera and codec host): the editor's source and destination files.
package com.qiniu.pili.droid.shortvideo;

public class PLVideoEditSetting {
    String sourceFilepath, destFilepath;
    boolean keepOriginFile = true;

    public PLVideoEditSetting setSourceFilepath(String path) {
        sourceFilepath = path;
        return this;
    }

    public PLVideoEditSetting setDestFilepath(String path) {
        destFilepath = path;
        return this;
    }

    public PLVideoEditSetting setKeepOriginFile(boolean keep) {
        keepOriginFile = keep;
        return this;
    }
}
