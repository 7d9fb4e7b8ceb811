/*
 * Binds the activity_feedback layout, whose root is a LinearLayout, to final references for its
 * submit button, text input, picture collection view and top bar. inflate builds the tree and
 * delegates to bind, which performs all four lookups and constructs the object only when every one
 * succeeds.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.PictureCollectionView;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to LinearLayout after the lookups. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final PictureCollectionView collectionView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TopNavigationBar topBar;

  private ActivityFeedbackBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull PictureCollectionView collectionView, @NonNull EditText etContent,
      @NonNull TopNavigationBar topBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.collectionView = collectionView;
    this.etContent = etContent;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, so the new root is returned rather than the parent,
   * and it is attached by hand when asked. A null parent with attachToParent true throws
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view's id. For example, if a layout lacks
    // et_content, btn_submit and collection_view are found, the block breaks, and the message
    // names et_content.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.collection_view;
      PictureCollectionView collectionView = rootView.findViewById(id);
      if (collectionView == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      return new ActivityFeedbackBinding((LinearLayout) rootView, btnSubmit, collectionView,
          etContent, topBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
