/*
 * Binds AboutActivity's views: the top bar and two text links are looked up in the given root
 * view, or in the window decor view when only the activity is passed. Clicks on either link go to
 * onClickBottom, with the clicked view cast to TextView. unbind clears the field and both
 * listeners so the activity's views are released.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class AboutActivity_ViewBinding implements Unbinder {
    private AboutActivity target;
    private View view7f09049a;
    private View view7f090505;

    public AboutActivity_ViewBinding(AboutActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AboutActivity_ViewBinding(final AboutActivity target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
        view = Utils.findRequiredView(source, R.id.tv_email, "method 'onClickBottom'");
        view7f09049a = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so one tap on either link reaches
        // onClickBottom once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBottom(Utils.castParam(v, "doClick", 0, "onClickBottom", 0, TextView.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_web, "method 'onClickBottom'");
        view7f090505 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickBottom(Utils.castParam(v, "doClick", 0, "onClickBottom", 0, TextView.class));
            }
        });
    }

    @Override
    public void unbind() {
        AboutActivity target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;

        view7f09049a.setOnClickListener(null);
        view7f09049a = null;
        view7f090505.setOnClickListener(null);
        view7f090505 = null;
    }
}
