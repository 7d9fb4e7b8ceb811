/*
 * Binds the item_integral_using_detail_list layout, whose root is a RelativeLayout, to typed
 * fields for a plain View and four text views. Inflation through either inflate overload, or a
 * root supplied by the caller, ends in bind. bind resolves the five children by ID in a fixed
 * order and builds the binding only when every one exists; otherwise it throws with the name of
 * the first ID that failed.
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

public final class ItemIntegralUsingDetailListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as a plain View, so bind accepts any view class carrying this ID.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvIntegralTip;

    @NonNull
    public final TextView tvIntegralValue;

    @NonNull
    public final TextView tvType;

    private ItemIntegralUsingDetailListBinding(@NonNull RelativeLayout rootView,
            @NonNull View line, @NonNull TextView tvDate, @NonNull TextView tvIntegralTip,
            @NonNull TextView tvIntegralValue, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.line = line;
        this.tvDate = tvDate;
        this.tvIntegralTip = tvIntegralTip;
        this.tvIntegralValue = tvIntegralValue;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntegralUsingDetailListBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntegralUsingDetailListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent serves only as a source of layout parameters; attachToRoot stays false, so
        // addView below controls attachment and the inflated root, not the parent, goes to bind.
        View root = inflater.inflate(R.layout.item_integral_using_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntegralUsingDetailListBinding bind(@NonNull View rootView) {
        // Holds the most recent lookup ID; a miss exits the labeled block with break, leaving this
        // at the failing ID for the message below.
        int id;
        missingId: {
            id = R.id.line;
            View line = rootView.findViewById(id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_integral_tip;
            TextView tvIntegralTip = rootView.findViewById(id);
            if (tvIntegralTip == null) {
                break missingId;
            }

            id = R.id.tv_integral_value;
            TextView tvIntegralValue = rootView.findViewById(id);
            if (tvIntegralValue == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // Casting to RelativeLayout ties this binding to the layout's root element type; a
            // different root type throws ClassCastException.
            return new ItemIntegralUsingDetailListBinding((RelativeLayout) rootView, line, tvDate,
                    tvIntegralTip, tvIntegralValue, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
