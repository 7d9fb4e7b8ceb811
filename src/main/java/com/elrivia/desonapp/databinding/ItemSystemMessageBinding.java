/*
 * Binds the item_system_message layout, a RelativeLayout with the project's MessageView and three
 * TextViews: tvDate, tvFrom and tvMessage. Both inflate overloads route the new tree through bind.
 * bind checks message_view, then tv_date, tv_from and tv_message. It throws with the first id it
 * cannot find, so a returned binding has no null fields.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.MessageView;

public final class ItemSystemMessageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed to the project class MessageView, so the view under message_view must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final MessageView messageView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvMessage;

  private ItemSystemMessageBinding(@NonNull RelativeLayout rootView,
      @NonNull MessageView messageView, @NonNull TextView tvDate, @NonNull TextView tvFrom,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.tvDate = tvDate;
    this.tvFrom = tvFrom;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSystemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed false so it never attaches; parent only shapes the layout params
    // until addView runs on request.
    View root = inflater.inflate(R.layout.item_system_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemMessageBinding bind(@NonNull View rootView) {
    int id;
    // For example, if tv_from is absent, id holds R.id.tv_from at the break, the message names it,
    // and tv_message is never looked up.
    missingId: {
      id = R.id.message_view;
      MessageView messageView = rootView.findViewById(id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = rootView.findViewById(id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type throws ClassCastException here.
      return new ItemSystemMessageBinding((RelativeLayout) rootView, messageView, tvDate, tvFrom,
          tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
