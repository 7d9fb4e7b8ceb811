// Stand-in for the player SDK's PLVideoTextureView (com.pili.pldroid.player, not served; a codec
// host): the trim screen's preview surface, a plain TextureView; playback only keeps its state.
package com.pili.pldroid.player.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class PLVideoTextureView extends TextureView {
    private String path;
    private long positionMs;
    private boolean playing;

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
        this.path = path;
        positionMs = 0;
    }

    public void start() {
        playing = path != null;
    }

    public void seekTo(long ms) {
        positionMs = ms;
    }

    public void stopPlayback() {
        playing = false;
    }
}
