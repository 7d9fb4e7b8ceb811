// Stand-in for XPopup (com.lxj.xpopup, not served): the builder the app uses to open the
// full-screen image viewer on one picture or a list of pictures.
package com.lxj.xpopup;

import android.content.Context;
import android.widget.ImageView;

import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

import java.util.Collections;
import java.util.List;

public class XPopup {
    public static class Builder {
        private final Context context;
        private boolean darkTheme, statusBar = true, navigationBar = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDarkTheme(boolean dark) {
            darkTheme = dark;
            return this;
        }

        public Builder hasStatusBar(boolean has) {
            statusBar = has;
            return this;
        }

        public Builder hasNavigationBar(boolean has) {
            navigationBar = has;
            return this;
        }

        public ImageViewerPopupView asImageViewer(ImageView srcView, Object url, XPopupImageLoader loader) {
            return asImageViewer(srcView, 0, Collections.singletonList(url), null, loader);
        }

        /**
         * The source view is ignored, so there is no zoom transition from the thumbnail as in
         * XPopup.
         */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  OnSrcViewUpdateListener listener, XPopupImageLoader loader) {
            return new ImageViewerPopupView(context, urls, currentPosition, listener, loader, darkTheme, statusBar, navigationBar);
        }
    }
}
