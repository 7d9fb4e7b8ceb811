/*
 * Holds typed references for the publish screen: a NestedScrollView root containing two text
 * inputs, a RecyclerView, a top navigation bar, two DrawableCenterTextViews and three plain View
 * fields. Control flows from inflate, which creates the tree from the activity_publish layout,
 * into bind, which resolves all nine children in declaration order. Any missing child stops
 * binding at that point and throws a NullPointerException naming it, so a half-filled binding is
 * never returned.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RecyclerView rvResources;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final DrawableCenterTextView tvCourseType;

  @NonNull
  public final DrawableCenterTextView tvPublish;

  /**
   * Declared as plain View, so any view type with this id satisfies the lookup; only its presence
   * is checked. The same holds for vLine2 and vLine3.
   */
  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  private ActivityPublishBinding(@NonNull NestedScrollView rootView, @NonNull EditText etContent,
      @NonNull EditText etTitle, @NonNull RecyclerView rvResources,
      @NonNull TopNavigationBar topBar, @NonNull DrawableCenterTextView tvCourseType,
      @NonNull DrawableCenterTextView tvPublish, @NonNull View vLine, @NonNull View vLine2,
      @NonNull View vLine3) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.rvResources = rvResources;
    this.topBar = topBar;
    this.tvCourseType = tvCourseType;
    this.tvPublish = tvPublish;
    this.vLine = vLine;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that bind receives this layout's root; attaching
    // afterwards keeps attachToParent meaningful. A true flag with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup. After a break, id still holds the one that
    // returned null, which the failure message resolves to a name.
    int id;
    missingId: {
      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.rv_resources;
      RecyclerView rvResources = rootView.findViewById(id);
      if (rvResources == null) {
        break missingId;
      }

      // The same top_bar id appears in the message layout, but lookups here are scoped to
      // rootView's hierarchy, so views from the two layouts do not mix.
      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_course_type;
      DrawableCenterTextView tvCourseType = rootView.findViewById(id);
      if (tvCourseType == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      DrawableCenterTextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.v_line2;
      View vLine2 = rootView.findViewById(id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.v_line3;
      View vLine3 = rootView.findViewById(id);
      if (vLine3 == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; a different root type throws ClassCastException only
      // after all nine lookups have succeeded.
      return new ActivityPublishBinding((NestedScrollView) rootView, etContent, etTitle,
          rvResources, topBar, tvCourseType, tvPublish, vLine, vLine2, vLine3);
    }
    // Example: if et_content and et_title exist but rv_resources does not, the checks stop there,
    // and this line resolves R.id.rv_resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
