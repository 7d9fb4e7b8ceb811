// Stand-in for XPopup's ImageViewerPopupView (com.lxj.xpopup, not served): a full-screen dialog
// paging through the pictures with the given loader, starting at the given one; a tap closes it.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.interfaces.XPopupImageLoader;
import com.lxj.xpopup.photoview.PhotoView;

import java.util.List;

/**
 * A plain FrameLayout inside a full-screen Dialog, unlike XPopup's popup view, and it shows no
 * page-number indicator.
 */
public class ImageViewerPopupView extends FrameLayout {
    private final ViewPager pager;
    private final Dialog dialog;

    public ImageViewerPopupView(Context context, List<Object> urls, int position, OnSrcViewUpdateListener listener,
                                XPopupImageLoader loader, boolean darkTheme, boolean statusBar, boolean navigationBar) {
        super(context);
        setBackgroundColor(darkTheme ? Color.BLACK : Color.WHITE);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return urls.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int i) {
                FrameLayout page = new FrameLayout(container.getContext());
                PhotoView photo = new PhotoView(container.getContext());
                ProgressBar progress = new ProgressBar(container.getContext());
                page.addView(photo, new LayoutParams(-1, -1));
                page.addView(progress, new LayoutParams(-2, -2, Gravity.CENTER));
                page.setOnClickListener(v -> dismiss());
                photo.setOnClickListener(v -> dismiss());
                loader.loadImage(i, urls.get(i), ImageViewerPopupView.this, photo, progress);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int i, Object object) {
                container.removeView((View) object);
            }
        });
        pager.setCurrentItem(position, false);
        if (listener != null) {
            pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int i) {
                    listener.onSrcViewUpdate(ImageViewerPopupView.this, i);
                }
            });
        }
        addView(pager, new LayoutParams(-1, -1));
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(this);
        if (dialog.getWindow() != null) {
            if (statusBar) dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (!navigationBar) setSystemUiVisibility(SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }

    /** This viewer has no save button (the app always asks for none). */
    public ImageViewerPopupView isShowSaveButton(boolean show) {
        return this;
    }

    public ImageViewerPopupView setBgColor(int color) {
        setBackgroundColor(color);
        return this;
    }

    public ImageViewerPopupView show() {
        dialog.show();
        return this;
    }

    /**
     * Closes at once, without the library's animation back to the source view.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
