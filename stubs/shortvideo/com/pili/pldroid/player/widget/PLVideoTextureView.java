// Stand-in for the player SDK's PLVideoTextureView (com.pili.pldroid.player, not served; a codec
// host): the trim screen's preview surface, a plain TextureView; playback is not rebuilt.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class PLVideoTextureView extends TextureView {
    public PLVideoTextureView(Context context) {
        super(context);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PLVideoTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoPath(String path) {
    }

    public void start() {
    }

    public void seekTo(long ms) {
    }

    public void stopPlayback() {
    }
}
