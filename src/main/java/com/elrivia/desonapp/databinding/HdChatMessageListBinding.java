/*
 * Binds hd_chat_message_list, a RelativeLayout root holding a SwipeRefreshLayout and a ListView,
 * to typed fields. inflate creates the tree and passes it to bind, which checks both IDs and only
 * then calls the private constructor.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class HdChatMessageListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout chatSwipeLayout;

  @NonNull
  public final ListView list;

  private HdChatMessageListBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout chatSwipeLayout, @NonNull ListView list) {
    this.rootView = rootView;
    this.chatSwipeLayout = chatSwipeLayout;
    this.list = list;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HdChatMessageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HdChatMessageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.hd_chat_message_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HdChatMessageListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chat_swipe_layout is checked before list; the first one absent breaks out with id naming
      // it.
      id = R.id.chat_swipe_layout;
      SwipeRefreshLayout chatSwipeLayout = rootView.findViewById(id);
      if (chatSwipeLayout == null) {
        break missingId;
      }

      id = R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException.
      return new HdChatMessageListBinding((RelativeLayout) rootView, chatSwipeLayout, list);
    }
    // The resource name of the ID left in id is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
