/*
 * Binds the activity_suggestion layout, whose root is a NestedScrollView, to typed fields for its
 * fourteen views. The inflate overloads create the tree and call bind. bind performs fourteen
 * lookups in a fixed order and throws on the first id that returns null. Only when every lookup
 * succeeds does the private constructor store the views, and those final fields then stay fixed
 * for the object's lifetime.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.PictureCollectionView;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivitySuggestionBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView because bind casts the root to it, so getRoot hands callers the
   * scroll container directly.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView TvAddress;

  @NonNull
  public final TextView TvContractType;

  @NonNull
  public final TextView TvTip;

  @NonNull
  public final View V;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final PictureCollectionView collectionView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etContractType;

  @NonNull
  public final ImageView ivTem;

  /**
   * The two radio buttons and rgType are separate fields, so code can read a button's checked
   * state directly or query the group, without going through the other.
   */
  @NonNull
  public final RadioButton rbComplaint;

  @NonNull
  public final RadioButton rbSuggestion;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final TopNavigationBar topBar;

  private ActivitySuggestionBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView TvAddress, @NonNull TextView TvContractType, @NonNull TextView TvTip,
      @NonNull View V, @NonNull Button btnSubmit, @NonNull PictureCollectionView collectionView,
      @NonNull EditText etAddress, @NonNull EditText etContent, @NonNull EditText etContractType,
      @NonNull ImageView ivTem, @NonNull RadioButton rbComplaint,
      @NonNull RadioButton rbSuggestion, @NonNull RadioGroup rgType,
      @NonNull TopNavigationBar topBar) {
    this.rootView = rootView;
    this.TvAddress = TvAddress;
    this.TvContractType = TvContractType;
    this.TvTip = TvTip;
    this.V = V;
    this.btnSubmit = btnSubmit;
    this.collectionView = collectionView;
    this.etAddress = etAddress;
    this.etContent = etContent;
    this.etContractType = etContractType;
    this.ivTem = ivTem;
    this.rbComplaint = rbComplaint;
    this.rbSuggestion = rbSuggestion;
    this.rgType = rgType;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is attached by
   * parent.addView after inflating without attaching.
   */
  @NonNull
  public static ActivitySuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the return value as the layout's own root even when a parent is
    // given; that parent then only contributes layout parameters.
    View root = inflater.inflate(R.layout.activity_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySuggestionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Leaving this block early by break skips the constructor; the code after it turns the id that
    // failed into a resource name.
    missingId: {
      id = R.id._tv_address;
      TextView TvAddress = rootView.findViewById(id);
      if (TvAddress == null) {
        break missingId;
      }

      id = R.id._tv_contract_type;
      TextView TvContractType = rootView.findViewById(id);
      if (TvContractType == null) {
        break missingId;
      }

      id = R.id._tv_tip;
      TextView TvTip = rootView.findViewById(id);
      if (TvTip == null) {
        break missingId;
      }

      id = R.id._v;
      View V = rootView.findViewById(id);
      if (V == null) {
        break missingId;
      }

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

      id = R.id.et_address;
      EditText etAddress = rootView.findViewById(id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_contract_type;
      EditText etContractType = rootView.findViewById(id);
      if (etContractType == null) {
        break missingId;
      }

      id = R.id.ivTem;
      ImageView ivTem = rootView.findViewById(id);
      if (ivTem == null) {
        break missingId;
      }

      id = R.id.rb_complaint;
      RadioButton rbComplaint = rootView.findViewById(id);
      if (rbComplaint == null) {
        break missingId;
      }

      id = R.id.rb_suggestion;
      RadioButton rbSuggestion = rootView.findViewById(id);
      if (rbSuggestion == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.top_bar;
      TopNavigationBar topBar = rootView.findViewById(id);
      if (topBar == null) {
        break missingId;
      }

      // A ClassCastException here means the view passed to bind is not a NestedScrollView, for
      // example when bind is called on a view other than this layout's root.
      return new ActivitySuggestionBinding((NestedScrollView) rootView, TvAddress, TvContractType,
          TvTip, V, btnSubmit, collectionView, etAddress, etContent, etContractType, ivTem,
          rbComplaint, rbSuggestion, rgType, topBar);
    }
    // Example: a layout lacking rb_complaint passes the ten earlier lookups, leaves the block with
    // id equal to R.id.rb_complaint, and the message names that id. rb_suggestion, rg_type and
    // top_bar are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
