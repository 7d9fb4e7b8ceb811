/*
 * A RelativeLayout with no behavior of its own, offering only the attribute-set constructors used
 * when inflating from XML.
 */
package com.elrivia.desonapp.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 投屏预览 / 节目编辑画布的容器（布局中使用）
 */
public class MContainerView extends RelativeLayout {

    public MContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
