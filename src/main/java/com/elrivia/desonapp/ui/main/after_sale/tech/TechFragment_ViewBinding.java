/*
 * Fills TechFragment's three list-related fields from a given root view and clears them on unbind.
 * It has no one-argument constructor, so the caller must pass the fragment's inflated view, and
 * unbind can succeed only once per binding.
 */
package com.elrivia.desonapp.ui.main.after_sale.tech;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.elrivia.desonapp.R;

public class TechFragment_ViewBinding implements Unbinder {
    private TechFragment target;

    public TechFragment_ViewBinding(TechFragment target, View source) {
        this.target = target;

        target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_content, "field 'rvContent'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The no-data layout is bound as a plain View with no type check, so any view class with
        // that id is accepted.
        target.vNoData = Utils.findRequiredView(source, R.id.no_data_layout, "field 'vNoData'");
    }

    @Override
    public void unbind() {
        TechFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvContent = null;
        target.refreshLayout = null;
        target.vNoData = null;
    }
}
