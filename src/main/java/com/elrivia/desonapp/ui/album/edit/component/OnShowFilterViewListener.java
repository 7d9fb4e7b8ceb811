package com.elrivia.desonapp.ui.album.edit.component;

/**
 * Told when the filter panel opens (true) or closes (false).
 */
public interface OnShowFilterViewListener {
    void onShow(boolean isShow);
}
