// Stand-in for the short-video SDK (com.qiniu.pili.droid.shortvideo, not served; a camera and codec host): microphone options (this stand-in records no audio).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
}
