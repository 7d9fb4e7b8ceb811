/*
 * Connects a SuggestionActivity to its inflated views. The constructor looks up six required views
 * by id and stores them in the activity's fields. It also routes taps on the submit button to the
 * activity's onSubmit. unbind reverses this by clearing those fields and the button's listener,
 * and it can succeed only once per binding.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.PictureCollectionView;
import com.elrivia.desonapp.views.TopNavigationBar;

public class SuggestionActivity_ViewBinding implements Unbinder {
    private SuggestionActivity target;
    private View viewSubmit;

    public SuggestionActivity_ViewBinding(SuggestionActivity target) {
        // Uses the window's decor view as the lookup root, so every bound id must exist somewhere
        // in the activity's own content.
        this(target, target.getWindow().getDecorView());
    }

    public SuggestionActivity_ViewBinding(SuggestionActivity target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
        target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.etContract = Utils.findRequiredViewAsType(source, R.id.et_contract_type, "field 'etContract'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.collectionView = Utils.findRequiredViewAsType(source, R.id.collection_view, "field 'collectionView'", PictureCollectionView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onSubmit'");
        // The button is kept in a field so that unbind can detach its listener later.
        viewSubmit = view;
        // ButterKnife's debouncing listener ignores a repeat tap that arrives in quick succession,
        // so one quick double tap calls onSubmit once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSubmit();
            }
        });
    }

    @Override
    public void unbind() {
        SuggestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a second unbind fails the null check and throws, instead of
        // nulling fields twice.
        this.target = null;

        target.topBar = null;
        target.rgType = null;
        target.etContent = null;
        target.etContract = null;
        target.etAddress = null;
        target.collectionView = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;

    }
}
