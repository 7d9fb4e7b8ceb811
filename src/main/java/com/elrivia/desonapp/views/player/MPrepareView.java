/*
 * Draws the layer that covers the video before playback: a cover image, a start button, a loading
 * spinner and a mobile-network warning. It switches among them as the player reports play states.
 * The player's controller hands in its ControlWrapper through attach. The warning's button, and a
 * tap on the whole view once setClickStart has run, call start on that wrapper, so attach must
 * come before either can be used. onPlayStateChanged is the only callback here with a body; the
 * rest of the component interface is left empty.
 */
package com.elrivia.desonapp.views.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elrivia.desonapp.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 播放前的封面、开始按钮、加载中与移动网络提示（仿 dkplayer PrepareView，封面 mThumb 公开）
 */
public class MPrepareView extends FrameLayout implements IControlComponent {

    private ControlWrapper mControlWrapper;
    /**
     * Public so callers can load a cover image into it. This class only makes it visible again on
     * STATE_IDLE and otherwise hides it only by hiding the whole layer.
     */
    public ImageView mThumb;
    private final ImageView mStartPlay;
    private final ProgressBar mLoading;
    private final FrameLayout mNetWarning;

    public MPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_m_prepare_view, this, true);
        mThumb = findViewById(R.id.thumb);
        mStartPlay = findViewById(R.id.start_play);
        mLoading = findViewById(R.id.loading);
        mNetWarning = findViewById(R.id.net_warning_layout);
        // Hides the warning, sets the shared VideoViewManager flag that allows playing on a mobile
        // network, and then starts playback. Without the flag, the next start would likely abort
        // again on mobile data. mControlWrapper is null until attach has run.
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            mNetWarning.setVisibility(GONE);
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            mControlWrapper.start();
        });
    }

    /**
     * 点击本视图开始播放
     */
    public void setClickStart() {
        // Until this is called, a tap on the view itself starts nothing. Afterwards, any tap
        // outside the inner clickable children calls start.
        setOnClickListener(v -> mControlWrapper.start());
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
        // Preparing shows only the spinner. Every state from playing through completed hides the
        // whole layer. Idle resets it to cover plus start button. A start abort lays the warning
        // over whatever was showing. Any other state leaves the views unchanged.
        switch (playState) {
            case VideoView.STATE_PREPARING:
                // Raises this layer above sibling controller components so the spinner is not
                // covered.
                bringToFront();
                setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mLoading.setVisibility(VISIBLE);
                break;
            case VideoView.STATE_PLAYING:
            case VideoView.STATE_PAUSED:
            case VideoView.STATE_ERROR:
            case VideoView.STATE_BUFFERING:
            case VideoView.STATE_BUFFERED:
            case VideoView.STATE_PLAYBACK_COMPLETED:
                setVisibility(GONE);
                break;
            case VideoView.STATE_IDLE:
                setVisibility(VISIBLE);
                bringToFront();
                mLoading.setVisibility(GONE);
                mNetWarning.setVisibility(GONE);
                mStartPlay.setVisibility(VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
            // Leaves the start button and cover in their current visibility. Calling bringToFront
            // on the warning puts it above them inside this layer.
            case VideoView.STATE_START_ABORT:
                setVisibility(VISIBLE);
                mNetWarning.setVisibility(VISIBLE);
                mNetWarning.bringToFront();
                break;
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
