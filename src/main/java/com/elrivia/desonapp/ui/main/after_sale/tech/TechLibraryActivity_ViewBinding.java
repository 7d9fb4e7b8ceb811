/*
 * Fills TechLibraryActivity's four view fields by id, using either the activity's decor view or a
 * given root, and sets them back to null on unbind. unbind clears its reference to the activity
 * first, so a second call throws instead of running again.
 */
package com.elrivia.desonapp.ui.main.after_sale.tech;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TabTitleBar;
import com.elrivia.desonapp.views.TopNavigationBar;

public class TechLibraryActivity_ViewBinding implements Unbinder {
    private TechLibraryActivity target;

    public TechLibraryActivity_ViewBinding(TechLibraryActivity target) {
        // The decor view covers the whole window, so the four ids are looked up across the
        // activity's full layout.
        this(target, target.getWindow().getDecorView());
    }

    public TechLibraryActivity_ViewBinding(TechLibraryActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.tabTitleBar = Utils.findRequiredViewAsType(source, R.id.tab_title, "field 'tabTitleBar'", TabTitleBar.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager2.class);
    }

    @Override
    public void unbind() {
        TechLibraryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any later unbind hit the check above and throw.
        this.target = null;

        target.topBar = null;
        target.etSearch = null;
        target.tabTitleBar = null;
        target.viewPager = null;
    }
}
