/*
 * Binds a trim layout whose RelativeLayout root holds a RangeSlider and a RecyclerView. The
 * inflate overloads create the view and pass it to bind, which looks up the slider first and then
 * the list. bind throws on the first one missing, so when both are absent only range_slider is
 * named.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.ui.album.edit.component.RangeSlider;

public final class ViewVideoTrimBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RangeSlider rangeSlider;

  @NonNull
  public final RecyclerView recyclerView;

  private ViewVideoTrimBinding(@NonNull RelativeLayout rootView,
      @NonNull RangeSlider rangeSlider, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.rangeSlider = rangeSlider;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoTrimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVideoTrimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params while inflating; attaching happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_video_trim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVideoTrimBinding bind(@NonNull View rootView) {
    // The id of each lookup is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.range_slider;
      RangeSlider rangeSlider = rootView.findViewById(id);
      if (rangeSlider == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after both lookups succeed.
      return new ViewVideoTrimBinding((RelativeLayout) rootView, rangeSlider, recyclerView);
    }
    // id still holds the lookup that failed, because each assignment happens just before its own
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
