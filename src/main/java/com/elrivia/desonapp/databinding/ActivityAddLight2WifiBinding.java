/*
 * Wraps this screen's inflated layout as typed references to its root, its top bar and a WebView.
 * inflate creates the tree without attaching, optionally adds it to the parent, then calls bind,
 * which checks each required id in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityAddLight2WifiBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TopNavigationBar topBar;

    @NonNull
    public final WebView webView;

    private ActivityAddLight2WifiBinding(@NonNull RelativeLayout rootView,
            @NonNull TopNavigationBar topBar, @NonNull WebView webView) {
        this.rootView = rootView;
        this.topBar = topBar;
        this.webView = webView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddLight2WifiBinding inflate(@NonNull LayoutInflater inflater) {
        // The single-argument form inflates with no parent, so the root gets no layout parameters
        // from a container until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddLight2WifiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_light_2_wifi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddLight2WifiBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        missingId: {
            id = R.id.top_bar;
            TopNavigationBar topBar = rootView.findViewById(id);
            if (topBar == null) {
                break missingId;
            }

            id = R.id.web_view;
            WebView webView = rootView.findViewById(id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to RelativeLayout, so this binding works only while the layout's
            // top element keeps that type.
            return new ActivityAddLight2WifiBinding((RelativeLayout) rootView, topBar, webView);
        }
        // getResourceName turns the numeric id into its full resource name, so the exception says
        // which view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
