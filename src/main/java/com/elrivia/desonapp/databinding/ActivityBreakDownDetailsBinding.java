/*
 * Wraps the activity_break_down_details layout, a RelativeLayout root, as fourteen typed
 * references: two title texts, two buttons, two picture collection views, two text inputs, two
 * images, a linear container, a video container, a top bar and an upload text view. Both inflate
 * overloads end in bind, which looks up each id in the order the fields are declared and throws
 * for the first one not found. All fields are final and set only in the private constructor, so
 * any returned binding holds all fourteen views.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.PictureCollectionView;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityBreakDownDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled from the id _tv_title, and TvTitle2 below from _tv_title2.
   */
  @NonNull
  public final TextView TvTitle;

  @NonNull
  public final TextView TvTitle2;

  @NonNull
  public final Button btnAddForm;

  @NonNull
  public final Button btnComplete;

  /**
   * This field and collectionBreakDown share one view type but come from separate ids,
   * collection_all_view and collection_break_down.
   */
  @NonNull
  public final PictureCollectionView collectionAllView;

  @NonNull
  public final PictureCollectionView collectionBreakDown;

  @NonNull
  public final EditText etBreakDownDetail;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final TopNavigationBar topBar;

  @NonNull
  public final TextView tvUploadVideo;

  /**
   * Private, so a binding can only be made by bind, once every argument has been found non-null.
   */
  private ActivityBreakDownDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView TvTitle, @NonNull TextView TvTitle2, @NonNull Button btnAddForm,
      @NonNull Button btnComplete, @NonNull PictureCollectionView collectionAllView,
      @NonNull PictureCollectionView collectionBreakDown, @NonNull EditText etBreakDownDetail,
      @NonNull EditText etNum, @NonNull ImageView ivRemove, @NonNull ImageView ivVideo,
      @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlVideo,
      @NonNull TopNavigationBar topBar, @NonNull TextView tvUploadVideo) {
    this.rootView = rootView;
    this.TvTitle = TvTitle;
    this.TvTitle2 = TvTitle2;
    this.btnAddForm = btnAddForm;
    this.btnComplete = btnComplete;
    this.collectionAllView = collectionAllView;
    this.collectionBreakDown = collectionBreakDown;
    this.etBreakDownDetail = etBreakDownDetail;
    this.etNum = etNum;
    this.ivRemove = ivRemove;
    this.ivVideo = ivVideo;
    this.llContainer = llContainer;
    this.rlVideo = rlVideo;
    this.topBar = topBar;
    this.tvUploadVideo = tvUploadVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBreakDownDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBreakDownDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; a true flag needs a non-null parent
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_break_down_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBreakDownDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id._tv_title;
      // findViewById searches the root and its descendants; the result is cast to TextView on
      // assignment, so another widget type under _tv_title throws ClassCastException instead of
      // returning null.
      TextView TvTitle = rootView.findViewById(id);
      if (TvTitle == null) {
        break missingId;
      }

      id = R.id._tv_title2;
      TextView TvTitle2 = rootView.findViewById(id);
      if (TvTitle2 == null) {
        break missingId;
      }

      id = R.id.btn_add_form;
      Button btnAddForm = rootView.findViewById(id);
      if (btnAddForm == null) {
        break missingId;
      }

      id = R.id.btn_complete;
      Button btnComplete = rootView.findViewById(id);
      if (btnComplete == null) {
        break missingId;
      }

      id = R.id.collection_all_view;
      // Both collection lookups must find a PictureCollectionView, or the assignment's cast
      // throws.
      PictureCollectionView collectionAllView = rootView.findViewById(id);
      if (collectionAllView == null) {
        break missingId;
      }

      id = R.id.collection_break_down;
      PictureCollectionView collectionBreakDown = rootView.findViewById(id);
      if (collectionBreakDown == null) {
        break missingId;
      }

      id = R.id.et_break_down_detail;
      EditText etBreakDownDetail = rootView.findViewById(id);
      if (etBreakDownDetail == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.iv_remove;
      ImageView ivRemove = rootView.findViewById(id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ll_container;
      // ll_container must be a LinearLayout and rl_video a RelativeLayout, matching the declared
      // field types.
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      id = R.id.tv_upload_video;
      // Reached only when the thirteen checks before it all passed, since any failure leaves the
      // block at once.
      TextView tvUploadVideo = rootView.findViewById(id);
      if (tvUploadVideo == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, and the root must be a
      // RelativeLayout for the cast to succeed.
      return new ActivityBreakDownDetailsBinding((RelativeLayout) rootView, TvTitle, TvTitle2,
          btnAddForm, btnComplete, collectionAllView, collectionBreakDown, etBreakDownDetail, etNum,
          ivRemove, ivVideo, llContainer, rlVideo, topBar, tvUploadVideo);
    }
    // The message names the first id not found, e.g. btn_add_form when both it and et_num are
    // missing, since btn_add_form is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
