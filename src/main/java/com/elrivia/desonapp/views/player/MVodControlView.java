/*
 * Reuses the library's on-demand bottom control bar with a different inflated layout. That layout
 * must keep the ids the parent class looks up.
 */
package com.elrivia.desonapp.views.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.elrivia.desonapp.R;

import xyz.doikki.videocontroller.component.VodControlView;

/**
 * 点播底部控制栏：dkplayer VodControlView 换用本应用的布局 player_vod_control_view（控件 id 相同）
 */
public class MVodControlView extends VodControlView {

    public MVodControlView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.player_vod_control_view;
    }
}
