/*
 * Wraps an inflated layout as typed references to its root and its required child views. The
 * inflate overloads build the view tree detached, attach it to the parent only on request, then
 * hand it to bind, which looks up each required id in turn. If any lookup fails, bind stops at
 * that id and throws a NullPointerException naming it, so a binding is either complete or not
 * created at all.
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
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityAboutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TopNavigationBar topBar;

    @NonNull
    public final TextView tvEmail;

    @NonNull
    public final TextView tvWeb;

    private ActivityAboutBinding(@NonNull RelativeLayout rootView, @NonNull TopNavigationBar topBar,
            @NonNull TextView tvEmail, @NonNull TextView tvWeb) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.tvEmail = tvEmail;
        this.tvWeb = tvWeb;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with false lets it shape the root's layout parameters without
        // attaching, and makes inflate return the layout's own root, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_about, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, otherwise this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        missingId: {
            id = R.id.top_bar;
            TopNavigationBar topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.tv_email;
            TextView tvEmail = rootView.findViewById(id);
            if (tvEmail == null) {
                break missingId;
            }

            id = R.id.tv_web;
            TextView tvWeb = rootView.findViewById(id);
            if (tvWeb == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a RelativeLayout; any other root type
            // fails here with a ClassCastException.
            return new ActivityAboutBinding((RelativeLayout) rootView, topBar, tvEmail, tvWeb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
