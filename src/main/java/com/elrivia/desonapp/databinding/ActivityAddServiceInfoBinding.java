/*
 * Binds this screen's layout, a LinearLayout root holding two text fields, a confirm button and a
 * title bar, to typed fields. The inflate overloads build the tree unattached, attach it only when
 * asked, and pass it to bind, whose lookups run in field order and stop at the first missing id
 * with a NullPointerException naming it.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityAddServiceInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText etAccount;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final TopNavigationBar titleBar;

    /**
     * Only bind calls this, after every lookup succeeded, so none of the fields is null.
     */
    private ActivityAddServiceInfoBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnConfirm, @NonNull EditText etAccount, @NonNull EditText etPassword,
            @NonNull TopNavigationBar titleBar) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etAccount = etAccount;
        this.etPassword = etPassword;
        this.titleBar = titleBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddServiceInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root receives no layout parameters from a container, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddServiceInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_add_service_info, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent set to true fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddServiceInfoBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        missingId: {
            // findViewById casts to the declared type, so a view of another class under this id
            // throws ClassCastException rather than taking the missing-view path.
            id = R.id.btn_confirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_account;
            EditText etAccount = rootView.findViewById(id);
            if (etAccount == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TopNavigationBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new ActivityAddServiceInfoBinding((LinearLayout) rootView, btnConfirm,
                    etAccount, etPassword, titleBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
