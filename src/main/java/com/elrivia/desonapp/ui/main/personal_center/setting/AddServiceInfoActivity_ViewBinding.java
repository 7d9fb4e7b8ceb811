/*
 * Binds AddServiceInfoActivity's title bar and two edit texts from the given root view, defaulting
 * to the window decor view, and unbind clears them again. unbind nulls target and throws on a
 * second call, so it runs only once.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public class AddServiceInfoActivity_ViewBinding implements Unbinder {
    private AddServiceInfoActivity target;

    public AddServiceInfoActivity_ViewBinding(AddServiceInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Only fields are assigned here; no listeners are set, so unbind has none to clear.
     */
    public AddServiceInfoActivity_ViewBinding(AddServiceInfoActivity target, View source) {
        this.target = target;

        target.topNavigationBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'topNavigationBar'", TopNavigationBar.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    }

    @Override
    public void unbind() {
        AddServiceInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topNavigationBar = null;
        target.etAccount = null;
        target.etPassword = null;
    }
}
