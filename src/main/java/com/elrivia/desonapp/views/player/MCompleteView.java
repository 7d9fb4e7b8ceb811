/*
 * A dkplayer control component shown when playback completes. The controller calls attach to hand
 * over its ControlWrapper. onPlayStateChanged then shows the view with a replay button, and
 * onPlayerStateChanged shows the stop-fullscreen button only in fullscreen. Both click handlers
 * rely on the wrapper set in attach.
 */
package com.elrivia.desonapp.views.player;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.elrivia.desonapp.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 播放完成：显示重播按钮（全屏时还有退出全屏），仿 dkplayer CompleteView
 */
public class MCompleteView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    private final ImageView mStopFullscreen;

    public MCompleteView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.player_complete_view, this, true);
        findViewById(R.id.iv_replay).setOnClickListener(v -> mControlWrapper.replay(true));
        mStopFullscreen = findViewById(R.id.stop_fullscreen);
        mStopFullscreen.setOnClickListener(v -> {
            // Finds the activity that hosts this view's context.
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (mControlWrapper.isFullScreen() && activity != null && !activity.isFinishing()) {
                // Returns to portrait before leaving fullscreen; this happens only while in
                // fullscreen and when the activity is not finishing.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                mControlWrapper.stopFullScreen();
            }
        });
        // Being clickable makes the overlay consume taps instead of letting them reach views
        // beneath.
        setClickable(true);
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
        if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
            setVisibility(VISIBLE);
            mStopFullscreen.setVisibility(mControlWrapper.isFullScreen() ? VISIBLE : GONE);
            // Raises the view above sibling components.
            bringToFront();
        } else {
            // Any other state hides it, so the overlay goes away once a replay starts.
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Follows window-mode changes, so the button shows only in fullscreen.
        mStopFullscreen.setVisibility(playerState == VideoView.PLAYER_FULL_SCREEN ? VISIBLE : GONE);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
