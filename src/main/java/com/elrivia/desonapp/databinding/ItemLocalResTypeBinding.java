/*
 * Binds the item_local_res_type layout, exposing its two required children, rv and tvType, as
 * typed fields. inflate produces the layout root and hands it to bind, which resolves both
 * children by ID and throws with the resource name of whichever is missing first.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemLocalResTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rv;

    @NonNull
    public final TextView tvType;

    private ItemLocalResTypeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rv,
            @NonNull TextView tvType) {
        this.rootView = rootView;
        this.rv = rv;
        this.tvType = tvType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLocalResTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLocalResTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_local_res_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLocalResTypeBinding bind(@NonNull View rootView) {
        // Keeps the current lookup ID so the failure message below names it; rv is checked before
        // tvType, so when both are absent only rv is reported.
        int id;
        missingId: {
            id = R.id.rv;
            RecyclerView rv = rootView.findViewById(id);
            if (rv == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = rootView.findViewById(id);
            if (tvType == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; any other root type raises ClassCastException.
            return new ItemLocalResTypeBinding((ConstraintLayout) rootView, rv, tvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
