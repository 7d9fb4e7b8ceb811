/*
 * Callback interface taking a FrameEditorView.ViewInfo through onFrameChanged.
 */
package com.elrivia.desonapp.views.projection;

public interface OnFrameChangedListener {
    void onFrameChanged(FrameEditorView.ViewInfo mViewInfo);
}
