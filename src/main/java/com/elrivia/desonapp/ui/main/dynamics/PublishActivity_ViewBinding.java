/*
 * Looks up five views of the publish screen by resource ID under a root view and stores them in
 * the activity's fields, then sets those fields back to null on unbind. Each binding holds one
 * activity, and unbind can run only once, after which the activity's view fields are null.
 */
package com.elrivia.desonapp.ui.main.dynamics;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

public class PublishActivity_ViewBinding implements Unbinder {
  private PublishActivity target;

  /**
   * Uses the window's decor view as the root, so all five IDs must be found somewhere in the
   * activity's content.
   */
  public PublishActivity_ViewBinding(PublishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    target.rvResources = Utils.findRequiredViewAsType(source, R.id.rv_resources, "field 'rvResources'", RecyclerView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'tvCourseType'", DrawableCenterTextView.class);
  }

  @Override
  public void unbind() {
    PublishActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears the target reference
    // before it nulls the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvResources = null;
    target.topBar = null;
    target.etTitle = null;
    target.etContent = null;
    target.tvCourseType = null;
  }
}
