/*
 * Binds the activity_frame_editor layout, which has a ConstraintLayout root, to final references
 * for twenty-two of its views. These are an editor view, four text inputs, four RelativeLayout
 * containers, an add image, a container view, four DrawableCenterTextView controls, a title bar
 * and six plain views. inflate only creates the tree and bind does all the lookups, so an instance
 * exists only when all twenty-two ids resolved.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.MContainerView;
import com.elrivia.desonapp.views.TopNavigationBar;
import com.elrivia.desonapp.views.projection.FrameEditorView;

public final class ActivityFrameEditorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameEditorView editorView;

  /**
   * The four EditText fields and the four RelativeLayout fields are each found by a separate
   * search from the root. This class therefore does not require an input to sit inside the
   * container with the matching suffix.
   */
  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etWidth;

  @NonNull
  public final EditText etX;

  @NonNull
  public final EditText etY;

  @NonNull
  public final RelativeLayout flHeight;

  @NonNull
  public final RelativeLayout flWidth;

  @NonNull
  public final RelativeLayout flX;

  @NonNull
  public final RelativeLayout flY;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final MContainerView manageContainer;

  @NonNull
  public final DrawableCenterTextView mtvLower;

  @NonNull
  public final DrawableCenterTextView mtvStickyBottom;

  @NonNull
  public final DrawableCenterTextView mtvStickyTop;

  @NonNull
  public final DrawableCenterTextView mtvUpper;

  @NonNull
  public final TopNavigationBar titleBar;

  /**
   * vLine1 to vLine5 and vSpacing are typed only as View, so a view of any class in the layout
   * satisfies them. Callers get only the View API unless they cast.
   */
  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  @NonNull
  public final View vLine4;

  @NonNull
  public final View vLine5;

  @NonNull
  public final View vSpacing;

  /**
   * The argument order here must match the call at the end of bind exactly. With so many
   * parameters of the same type, a swapped pair such as etX and etY would still compile and bind
   * the wrong view.
   */
  private ActivityFrameEditorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameEditorView editorView, @NonNull EditText etHeight, @NonNull EditText etWidth,
      @NonNull EditText etX, @NonNull EditText etY, @NonNull RelativeLayout flHeight,
      @NonNull RelativeLayout flWidth, @NonNull RelativeLayout flX, @NonNull RelativeLayout flY,
      @NonNull ImageView ivAdd, @NonNull MContainerView manageContainer,
      @NonNull DrawableCenterTextView mtvLower, @NonNull DrawableCenterTextView mtvStickyBottom,
      @NonNull DrawableCenterTextView mtvStickyTop, @NonNull DrawableCenterTextView mtvUpper,
      @NonNull TopNavigationBar titleBar, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3, @NonNull View vLine4, @NonNull View vLine5, @NonNull View vSpacing) {
    this.rootView = rootView;
    this.editorView = editorView;
    this.etHeight = etHeight;
    this.etWidth = etWidth;
    this.etX = etX;
    this.etY = etY;
    this.flHeight = flHeight;
    this.flWidth = flWidth;
    this.flX = flX;
    this.flY = flY;
    this.ivAdd = ivAdd;
    this.manageContainer = manageContainer;
    this.mtvLower = mtvLower;
    this.mtvStickyBottom = mtvStickyBottom;
    this.mtvStickyTop = mtvStickyTop;
    this.mtvUpper = mtvUpper;
    this.titleBar = titleBar;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
    this.vLine4 = vLine4;
    this.vLine5 = vLine5;
    this.vSpacing = vSpacing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFrameEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated detached, and the parent only supplies layout params. addView
   * attaches the view when attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActivityFrameEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_frame_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFrameEditorBinding bind(@NonNull View rootView) {
    int id;
    // The twenty-two lookups run in declaration order and stop at the first null. If both et_x and
    // v_line3 are absent, only et_x is reported, and v_line3 shows up on the next run.
    // findViewById returns the first match in the tree, so a duplicated id binds whichever
    // occurrence it finds first.
    missingId: {
      id = R.id.editor_view;
      FrameEditorView editorView = rootView.findViewById(id);
      if (editorView == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_width;
      EditText etWidth = rootView.findViewById(id);
      if (etWidth == null) {
        break missingId;
      }

      id = R.id.et_x;
      EditText etX = rootView.findViewById(id);
      if (etX == null) {
        break missingId;
      }

      id = R.id.et_y;
      EditText etY = rootView.findViewById(id);
      if (etY == null) {
        break missingId;
      }

      id = R.id.fl_height;
      RelativeLayout flHeight = rootView.findViewById(id);
      if (flHeight == null) {
        break missingId;
      }

      id = R.id.fl_width;
      RelativeLayout flWidth = rootView.findViewById(id);
      if (flWidth == null) {
        break missingId;
      }

      id = R.id.fl_x;
      RelativeLayout flX = rootView.findViewById(id);
      if (flX == null) {
        break missingId;
      }

      id = R.id.fl_y;
      RelativeLayout flY = rootView.findViewById(id);
      if (flY == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // findViewById casts its result to the declared type MContainerView. A view with this id but
      // of another class therefore makes the assignment throw ClassCastException instead of
      // breaking out.
      id = R.id.manage_container;
      MContainerView manageContainer = rootView.findViewById(id);
      if (manageContainer == null) {
        break missingId;
      }

      id = R.id.mtv_lower;
      DrawableCenterTextView mtvLower = rootView.findViewById(id);
      if (mtvLower == null) {
        break missingId;
      }

      id = R.id.mtv_sticky_bottom;
      DrawableCenterTextView mtvStickyBottom = rootView.findViewById(id);
      if (mtvStickyBottom == null) {
        break missingId;
      }

      id = R.id.mtv_sticky_top;
      DrawableCenterTextView mtvStickyTop = rootView.findViewById(id);
      if (mtvStickyTop == null) {
        break missingId;
      }

      id = R.id.mtv_upper;
      DrawableCenterTextView mtvUpper = rootView.findViewById(id);
      if (mtvUpper == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TopNavigationBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.v_line1;
      View vLine1 = rootView.findViewById(id);
      if (vLine1 == null) {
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

      id = R.id.v_line4;
      View vLine4 = rootView.findViewById(id);
      if (vLine4 == null) {
        break missingId;
      }

      id = R.id.v_line5;
      View vLine5 = rootView.findViewById(id);
      if (vLine5 == null) {
        break missingId;
      }

      id = R.id.v_spacing;
      View vSpacing = rootView.findViewById(id);
      if (vSpacing == null) {
        break missingId;
      }

      // This is reached only after all lookups succeed. The root cast happens last, so a root that
      // is not a ConstraintLayout is detected only after every child id resolved.
      return new ActivityFrameEditorBinding((ConstraintLayout) rootView, editorView, etHeight,
          etWidth, etX, etY, flHeight, flWidth, flX, flY, ivAdd, manageContainer, mtvLower,
          mtvStickyBottom, mtvStickyTop, mtvUpper, titleBar, vLine1, vLine2, vLine3, vLine4, vLine5,
          vSpacing);
    }
    // The numeric id left by the failed step is converted into its resource name for the message.
    // For example, a missing v_spacing after twenty-one successes yields a message ending in that
    // id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
