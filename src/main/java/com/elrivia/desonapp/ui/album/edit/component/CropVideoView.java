package com.elrivia.desonapp.ui.album.edit.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The crop layer over the trim screen's video preview. Nothing sets a crop (the trim screen only
 * cuts in time), so it is a plain view of the layout.
 */
public class CropVideoView extends View {

    public CropVideoView(Context context) {
        this(context, null);
    }

    public CropVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
