/*
 * Wraps the activity_resources_editor layout under a ConstraintLayout root and exposes eighteen
 * required views. Among them are QMUI round buttons and radius image views, a RadioGroup with two
 * RadioButtons, a RecyclerView, a LayoutManageView, two RelativeLayouts and three plain Views.
 * Either inflate overload builds the tree, and bind resolves every view by ID before the private
 * constructor stores them in public final fields. A binding exists only after every lookup has
 * succeeded, and the fields cannot be reassigned, so any field may be used without a null check.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;
import com.elrivia.desonapp.views.projection.LayoutManageView;

public final class ActivityResourcesEditorBinding implements ViewBinding {
  /**
   * Only getRoot exposes the root. bind fixes its type through the ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barFile, barRatio and rlConfig are declared as plain View. bind accepts any view class under
   * their IDs, and none of the three lookups can fail on type.
   */
  @NonNull
  public final View barFile;

  @NonNull
  public final View barRatio;

  @NonNull
  public final QMUIRoundButton btnConfirm;

  @NonNull
  public final QMUIRadiusImageView2 ivAdd;

  @NonNull
  public final QMUIRadiusImageView2 ivLayout;

  @NonNull
  public final RelativeLayout manageContainer;

  @NonNull
  public final LayoutManageView manageLayout;

  @NonNull
  public final QMUIRoundButton qrbTip;

  @NonNull
  public final RadioButton rbFull;

  @NonNull
  public final RadioButton rbOriginRatio;

  @NonNull
  public final RadioGroup rgRatio;

  @NonNull
  public final View rlConfig;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvResources;

  @NonNull
  public final TopNavigationBar titleBar;

  @NonNull
  public final TextView tvFileTitle;

  @NonNull
  public final TextView tvRatioTitle;

  @NonNull
  public final TextView tvReplace;

  private ActivityResourcesEditorBinding(@NonNull ConstraintLayout rootView, @NonNull View barFile,
      @NonNull View barRatio, @NonNull QMUIRoundButton btnConfirm,
      @NonNull QMUIRadiusImageView2 ivAdd, @NonNull QMUIRadiusImageView2 ivLayout,
      @NonNull RelativeLayout manageContainer, @NonNull LayoutManageView manageLayout,
      @NonNull QMUIRoundButton qrbTip, @NonNull RadioButton rbFull,
      @NonNull RadioButton rbOriginRatio, @NonNull RadioGroup rgRatio, @NonNull View rlConfig,
      @NonNull RelativeLayout rlContainer, @NonNull RecyclerView rvResources,
      @NonNull TopNavigationBar titleBar, @NonNull TextView tvFileTitle,
      @NonNull TextView tvRatioTitle, @NonNull TextView tvReplace) {
    this.rootView = rootView;
    this.barFile = barFile;
    this.barRatio = barRatio;
    this.btnConfirm = btnConfirm;
    this.ivAdd = ivAdd;
    this.ivLayout = ivLayout;
    this.manageContainer = manageContainer;
    this.manageLayout = manageLayout;
    this.qrbTip = qrbTip;
    this.rbFull = rbFull;
    this.rbOriginRatio = rbOriginRatio;
    this.rgRatio = rgRatio;
    this.rlConfig = rlConfig;
    this.rlContainer = rlContainer;
    this.rvResources = rvResources;
    this.titleBar = titleBar;
    this.tvFileTitle = tvFileTitle;
    this.tvRatioTitle = tvRatioTitle;
    this.tvReplace = tvReplace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourcesEditorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcesEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attaching, because with true the inflater returns
    // the parent and bind would search and cast that view instead. Attaching happens in the
    // addView step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_resources_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcesEditorBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.bar_file;
      View barFile = rootView.findViewById(id);
      if (barFile == null) {
        break missingId;
      }

      id = R.id.bar_ratio;
      View barRatio = rootView.findViewById(id);
      if (barRatio == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      // Assigning to QMUIRoundButton casts the generic findViewById result. A view with this ID
      // but another class throws ClassCastException rather than reaching the missing-ID message.
      QMUIRoundButton btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.iv_add;
      QMUIRadiusImageView2 ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_layout;
      QMUIRadiusImageView2 ivLayout = rootView.findViewById(id);
      if (ivLayout == null) {
        break missingId;
      }

      id = R.id.manage_container;
      RelativeLayout manageContainer = rootView.findViewById(id);
      if (manageContainer == null) {
        break missingId;
      }

      id = R.id.manage_layout;
      LayoutManageView manageLayout = rootView.findViewById(id);
      if (manageLayout == null) {
        break missingId;
      }

      id = R.id.qrb_tip;
      QMUIRoundButton qrbTip = rootView.findViewById(id);
      if (qrbTip == null) {
        break missingId;
      }

      // rbFull and rbOriginRatio are looked up from the root, not from rgRatio. bind only requires
      // them to exist somewhere in the tree, not inside the RadioGroup.
      id = R.id.rb_full;
      RadioButton rbFull = rootView.findViewById(id);
      if (rbFull == null) {
        break missingId;
      }

      id = R.id.rb_origin_ratio;
      RadioButton rbOriginRatio = rootView.findViewById(id);
      if (rbOriginRatio == null) {
        break missingId;
      }

      id = R.id.rg_ratio;
      RadioGroup rgRatio = rootView.findViewById(id);
      if (rgRatio == null) {
        break missingId;
      }

      id = R.id.rl_config;
      View rlConfig = rootView.findViewById(id);
      if (rlConfig == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_resources;
      // A missing RecyclerView is caught here, before title_bar and the three TextViews are
      // searched.
      RecyclerView rvResources = rootView.findViewById(id);
      if (rvResources == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TopNavigationBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_file_title;
      TextView tvFileTitle = rootView.findViewById(id);
      if (tvFileTitle == null) {
        break missingId;
      }

      id = R.id.tv_ratio_title;
      TextView tvRatioTitle = rootView.findViewById(id);
      if (tvRatioTitle == null) {
        break missingId;
      }

      id = R.id.tv_replace;
      TextView tvReplace = rootView.findViewById(id);
      if (tvReplace == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after all eighteen lookups pass,
      // so a wrong root type surfaces here as ClassCastException.
      return new ActivityResourcesEditorBinding((ConstraintLayout) rootView, barFile, barRatio,
          btnConfirm, ivAdd, ivLayout, manageContainer, manageLayout, qrbTip, rbFull, rbOriginRatio,
          rgRatio, rlConfig, rlContainer, rvResources, titleBar, tvFileTitle, tvRatioTitle,
          tvReplace);
    }
    // Example: if rv_resources is missing, the lookups from bar_file through rl_container succeed
    // and the break skips the constructor. id then holds R.id.rv_resources, so the message ends in
    // package:id/rv_resources, and title_bar and the later IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
