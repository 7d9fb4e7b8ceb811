// Stand-in for the short-video SDK (com.qiniu.pili.droid.shortvideo, not served; a camera and codec host): the outcome of saving a recording or an edit, delivered on the main thread.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String path);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
