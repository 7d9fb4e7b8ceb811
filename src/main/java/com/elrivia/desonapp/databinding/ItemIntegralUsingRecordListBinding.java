/*
 * Binds the item_integral_using_record_list layout, a RelativeLayout root holding an image view
 * and five text views, to typed non-null fields. Callers get an instance from inflate, which
 * inflates the layout and passes its root on, or from bind on an existing root. bind looks up the
 * six children in declaration order and stops at the first one missing, throwing a
 * NullPointerException whose message names that resource, so no partly filled binding is ever
 * returned.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemIntegralUsingRecordListBinding implements ViewBinding {
    /**
     * Returned by getRoot as a RelativeLayout; it is the same view object that was passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvEditEmail;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvType;

    /**
     * Only bind calls this, after each argument has passed its null check.
     */
    private ItemIntegralUsingRecordListBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvDate, @NonNull TextView tvEditEmail,
            @NonNull TextView tvName, @NonNull TextView tvPrice, @NonNull TextView tvType) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDate = tvDate;
        this.tvEditEmail = tvEditEmail;
        this.tvName = tvName;
        this.tvPrice = tvPrice;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntegralUsingRecordListBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with a null parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntegralUsingRecordListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_integral_using_record_list, parent, false);
        // Attaching after inflation, rather than through inflate's own attach flag, keeps the
        // layout root as the view passed to bind.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntegralUsingRecordListBinding bind(@NonNull View rootView) {
        // After a break, id names the lookup that failed; if tv_name is missing, say, the icon,
        // date and email lookups before it succeeded and the exception reports tv_name.
        int id;
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_edit_email;
            TextView tvEditEmail = rootView.findViewById(id);
            if (tvEditEmail == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            return new ItemIntegralUsingRecordListBinding((RelativeLayout) rootView, ivIcon, tvDate,
                    tvEditEmail, tvName, tvPrice, tvType);
        }
        // Converts the failing integer ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
