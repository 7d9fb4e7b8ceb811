/*
 * Wraps the activity_course_type_selector layout, giving typed access to a close image, a
 * RecyclerView and a title label under a ConstraintLayout root. The inflate overloads create the
 * view tree and pass it to bind. bind checks the three IDs in order and returns a binding only
 * when all are present; otherwise it throws naming the first that is absent.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ActivityCourseTypeSelectorBinding implements ViewBinding {
  /**
   * The root passed to bind and returned by getRoot. The ConstraintLayout cast happens after the
   * three lookups, so an unexpected root type fails only once the children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only path to an instance and the three view fields are non-null once
   * stored.
   */
  private ActivityCourseTypeSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvContent = rvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCourseTypeSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent LayoutParams and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseTypeSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the manual addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_course_type_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseTypeSelectorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first. Example: if iv_close is found but rv_content is not, the block
    // breaks with id = R.id.rv_content, and tv_title is never looked up.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityCourseTypeSelectorBinding((ConstraintLayout) rootView, ivClose, rvContent,
          tvTitle);
    }
    // Reached only through a break. The exception text ends with the resource name of the missing
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
