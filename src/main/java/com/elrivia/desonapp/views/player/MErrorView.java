/*
 * A dkplayer control component for playback errors. It starts hidden, is shown and raised on
 * STATE_ERROR, and is hidden again on STATE_IDLE; other states leave it as it is. A tap anywhere
 * hides it and asks the ControlWrapper given in attach to replay.
 */
package com.elrivia.desonapp.views.player;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.elrivia.desonapp.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;

/**
 * 播放出错：显示错误图标，点击重试，仿 dkplayer ErrorView
 */
public class MErrorView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;

    public MErrorView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.player_video_error, this, true);
        setOnClickListener(v -> {
            // Hides first, so the overlay does not stay over the retried playback.
            setVisibility(GONE);
            mControlWrapper.replay(false);
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        if (playState == VideoView.STATE_ERROR) {
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == VideoView.STATE_IDLE) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
