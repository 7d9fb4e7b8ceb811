// Stand-in for the short-video SDK (com.qiniu.pili.droid.shortvideo, not served; a camera and codec host): receives a captured frame (null when none could be taken).
package com.qiniu.pili.droid.shortvideo;

public interface PLCaptureFrameListener {
    void onFrameCaptured(PLVideoFrame frame);
}
