// Stand-in for XPopup's XPopupImageLoader (com.lxj.xpopup, not served): how the image viewer loads
// a page's picture and fetches its file.
package com.lxj.xpopup.interfaces;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.photoview.PhotoView;

import java.io.File;

public interface XPopupImageLoader {
    void loadSnapshot(Object uri, PhotoView snapshot);

    View loadImage(int position, Object uri, ImageViewerPopupView popupView, PhotoView photoView, ProgressBar progressBar);

    File getImageFile(Context context, Object uri);
}
