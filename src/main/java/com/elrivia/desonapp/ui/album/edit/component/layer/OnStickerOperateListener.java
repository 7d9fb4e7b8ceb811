/*
 * Callbacks that StickerTextView fires for its three corner handles and for a tap.
 */
package com.elrivia.desonapp.ui.album.edit.component.layer;

public interface OnStickerOperateListener {
    void onDeleteClicked();

    void onEditClicked();

    void onStickerSelected();

    void onRotateClicked();
}
