/*
 * Binds the layout_dfans_text layout, a ConstraintLayout root with a QMUIRadiusImageView2 and five
 * TextViews, to final typed fields. The inflate overloads create the view tree, and bind resolves
 * each child by id in a fixed order. It builds the instance only when all six are found, and
 * otherwise throws a NullPointerException naming the first missing id.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.elrivia.desonapp.R;

public final class LayoutDfansTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup casts to QMUIRadiusImageView2, so the layout must declare that type, or a subclass
   * of it, under iv_head_icon.
   */
  @NonNull
  public final QMUIRadiusImageView2 ivHeadIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUserName;

  private LayoutDfansTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView2 ivHeadIcon, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvMore, @NonNull TextView tvTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivHeadIcon = ivHeadIcon;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDfansTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDfansTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets its layout params; addView below does the
    // attaching, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_dfans_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDfansTextBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The order is iv_head_icon, tv_content, tv_date, tv_more, tv_title, tv_user_name. If tv_date
    // and tv_title are both absent, the block breaks at tv_date, and only that id is named.
    missingId: {
      id = R.id.iv_head_icon;
      QMUIRadiusImageView2 ivHeadIcon = (QMUIRadiusImageView2) rootView.findViewById(id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached once all six views are found; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new LayoutDfansTextBinding((ConstraintLayout) rootView, ivHeadIcon, tvContent, tvDate,
          tvMore, tvTitle, tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
