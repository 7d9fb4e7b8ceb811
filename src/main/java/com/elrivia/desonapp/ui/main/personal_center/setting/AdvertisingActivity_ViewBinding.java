/*
 * Binds AdvertisingActivity's top bar and content text view from the given root view, or from the
 * window decor view when only the activity is passed. unbind clears both fields and nulls target
 * first, so calling it twice throws IllegalStateException.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class AdvertisingActivity_ViewBinding implements Unbinder {
    private AdvertisingActivity target;

    /**
     * Uses the activity's whole window as the search root.
     */
    public AdvertisingActivity_ViewBinding(AdvertisingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdvertisingActivity_ViewBinding(AdvertisingActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    }

    @Override
    public void unbind() {
        AdvertisingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.tvContent = null;
    }
}
