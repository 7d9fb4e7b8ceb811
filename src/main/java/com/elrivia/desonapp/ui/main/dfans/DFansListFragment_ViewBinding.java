/*
 * Looks up the three view fields of DFansListFragment in the given root view, and sets them back
 * to null when unbind is called.
 */
package com.elrivia.desonapp.ui.main.dfans;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.elrivia.desonapp.R;

public class DFansListFragment_ViewBinding implements Unbinder {
  private DFansListFragment target;

  public DFansListFragment_ViewBinding(DFansListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not of the given type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", RefreshLayout.class);
    target.vNoData = Utils.findRequiredView(source, R.id.no_data_layout, "field 'vNoData'");
  }

  @Override
  public void unbind() {
    DFansListFragment target = this.target;
    // unbind works only once, and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after they are destroyed.
    target.recyclerView = null;
    target.refreshLayout = null;
    target.vNoData = null;
  }
}
