// Stand-in for the short-video SDK (com.qiniu.pili.droid.shortvideo, not served; a camera and codec host): face-beauty strengths, 0 to 1.
package com.qiniu.pili.droid.shortvideo;

public class PLFaceBeautySetting {
    final float beauty, whiten, redden;

    public PLFaceBeautySetting(float beauty, float whiten, float redden) {
        this.beauty = beauty;
        this.whiten = whiten;
        this.redden = redden;
    }
}
