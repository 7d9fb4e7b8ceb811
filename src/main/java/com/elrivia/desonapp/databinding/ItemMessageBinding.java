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

/**
 * A view binding class for the layout file: item_message.xml
 */
public final class ItemMessageBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The UI element displaying the message view.
     */
    @NonNull
    public final MessageView messageView;

    /**
     * The UI element representing the message date.
     */
    @NonNull
    public final TextView tvDate;

    /**
     * The UI element for displaying the message sender.
     */
    @NonNull
    public final TextView tvFrom;

    /**
     * The UI element displaying the message content.
     */
    @NonNull
    public final TextView tvMessage;

    /**
     * Private so that instances come only from bind, which guarantees every field is non-null.
     */
    private ItemMessageBinding(@NonNull RelativeLayout rootView, @NonNull MessageView messageView, @NonNull TextView tvDate, @NonNull TextView tvFrom, @NonNull TextView tvMessage) {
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

    /**
     * Inflates a new instance of {@link ItemMessageBinding} for the given {@link LayoutInflater}.
     */
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link ItemMessageBinding} for the given {@link LayoutInflater},
     * parent {@link ViewGroup}, and attaches to the parent if attachToParent is true.
     */
    @NonNull
    public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with false so the inflater returns the item root. The parent, when given, only
        // provides layout params.
        View root = inflater.inflate(R.layout.item_message, parent, false);
        // parent must not be null when attachToParent is true, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view associated with {@link ItemMessageBinding} to a new {@link ItemMessageBinding}
     * instance.
     */
    @NonNull
    public static ItemMessageBinding bind(@NonNull View rootView) {
        // Holds the id being resolved; after a break it identifies the view that was not found.
        int id;
        // Lookups run in the order message_view, tv_date, tv_from, tv_message and stop at the
        // first miss.
        missingId:
        {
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

            // The cast requires the layout root to be a RelativeLayout; any other type throws
            // ClassCastException.
            return new ItemMessageBinding((RelativeLayout) rootView, messageView, tvDate, tvFrom,
                    tvMessage);
        }
        // Turns the numeric id into its resource name, so a missing tv_from, for example, is
        // reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
