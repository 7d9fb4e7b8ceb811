/*
 * Holds typed references to every required view of this screen's layout, from the confirm button
 * and name field to the radio options, list, labels and plain divider-like views. inflate builds
 * the tree unattached, optionally adds it to the parent, then passes it to bind, which looks up
 * all fifteen ids in a fixed order inside a labeled block. The first lookup that returns null
 * breaks out with its id still set and bind throws a NullPointerException naming that view;
 * otherwise the private constructor receives all fifteen references.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

public final class ActivityAddProgramBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so the layout may use any view class for this id, and callers get no
     * subtype-specific methods without casting.
     */
    @NonNull
    public final View barLayout;

    @NonNull
    public final View barRatio;

    @NonNull
    public final QMUIRoundButton btnConfirm;

    @NonNull
    public final EditText etProgramName;

    @NonNull
    public final LinearLayout llProgramName;

    /**
     * The three radio buttons are kept as separate fields alongside rgResolutionRatio, so callers
     * can check or read each one directly.
     */
    @NonNull
    public final RadioButton rb1792;

    @NonNull
    public final RadioButton rb448;

    @NonNull
    public final RadioButton rb896;

    @NonNull
    public final RadioGroup rgResolutionRatio;

    @NonNull
    public final RecyclerView rvLayouts;

    @NonNull
    public final TopNavigationBar titleBar;

    @NonNull
    public final TextView tvLayoutTitle;

    @NonNull
    public final TextView tvResolutionRatioCustom;

    @NonNull
    public final TextView tvRrTitle;

    @NonNull
    public final View vLine1;

    private ActivityAddProgramBinding(@NonNull ConstraintLayout rootView, @NonNull View barLayout,
            @NonNull View barRatio, @NonNull QMUIRoundButton btnConfirm,
            @NonNull EditText etProgramName, @NonNull LinearLayout llProgramName,
            @NonNull RadioButton rb1792, @NonNull RadioButton rb448, @NonNull RadioButton rb896,
            @NonNull RadioGroup rgResolutionRatio, @NonNull RecyclerView rvLayouts,
            @NonNull TopNavigationBar titleBar, @NonNull TextView tvLayoutTitle,
            @NonNull TextView tvResolutionRatioCustom, @NonNull TextView tvRrTitle,
            @NonNull View vLine1) {
        this.rootView = rootView;
        this.barLayout = barLayout;
        this.barRatio = barRatio;
        this.btnConfirm = btnConfirm;
        this.etProgramName = etProgramName;
        this.llProgramName = llProgramName;
        this.rb1792 = rb1792;
        this.rb448 = rb448;
        this.rb896 = rb896;
        this.rgResolutionRatio = rgResolutionRatio;
        this.rvLayouts = rvLayouts;
        this.titleBar = titleBar;
        this.tvLayoutTitle = tvLayoutTitle;
        this.tvResolutionRatioCustom = tvResolutionRatioCustom;
        this.tvRrTitle = tvRrTitle;
        this.vLine1 = vLine1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddProgramBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddProgramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root rather than the parent,
        // which is what bind expects; the parent, if given, still supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_add_program, parent, false);
        if (attachToParent) {
            // Throws if attachToParent is true while parent is null, since addView is then called
            // on a null reference.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAddProgramBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found.
        int id;
        // Each step assigns id before its lookup, so when a break leaves the block the variable
        // names the view that failed and all later lookups are skipped.
        missingId: {
            id = R.id.bar_layout;
            View barLayout = rootView.findViewById(id);
            if (barLayout == null) {
                break missingId;
            }

            id = R.id.bar_ratio;
            View barRatio = rootView.findViewById(id);
            if (barRatio == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            QMUIRoundButton btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_program_name;
            EditText etProgramName = rootView.findViewById(id);
            if (etProgramName == null) {
                break missingId;
            }

            id = R.id.ll_program_name;
            LinearLayout llProgramName = rootView.findViewById(id);
            if (llProgramName == null) {
                break missingId;
            }

            // Example: if rb_1792 is absent from the layout, the five earlier lookups succeed, id
            // is left at R.id.rb_1792 and the thrown message ends with that id's resource name.
            id = R.id.rb_1792;
            RadioButton rb1792 = rootView.findViewById(id);
            if (rb1792 == null) {
                break missingId;
            }

            id = R.id.rb_448;
            RadioButton rb448 = rootView.findViewById(id);
            if (rb448 == null) {
                break missingId;
            }

            id = R.id.rb_896;
            RadioButton rb896 = rootView.findViewById(id);
            if (rb896 == null) {
                break missingId;
            }

            id = R.id.rg_resolution_ratio;
            RadioGroup rgResolutionRatio = rootView.findViewById(id);
            if (rgResolutionRatio == null) {
                break missingId;
            }

            id = R.id.rv_layouts;
            RecyclerView rvLayouts = rootView.findViewById(id);
            if (rvLayouts == null) {
                break missingId;
            }

            id = R.id.title_bar;
            TopNavigationBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_layout_title;
            TextView tvLayoutTitle = rootView.findViewById(id);
            if (tvLayoutTitle == null) {
                break missingId;
            }

            id = R.id.tv_resolution_ratio_custom;
            TextView tvResolutionRatioCustom = rootView.findViewById(id);
            if (tvResolutionRatioCustom == null) {
                break missingId;
            }

            id = R.id.tv_rr_title;
            TextView tvRrTitle = rootView.findViewById(id);
            if (tvRrTitle == null) {
                break missingId;
            }

            id = R.id.v_line1;
            View vLine1 = rootView.findViewById(id);
            if (vLine1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; if it is not, this throws
            // ClassCastException instead of the missing-view error.
            return new ActivityAddProgramBinding((ConstraintLayout) rootView, barLayout, barRatio,
                    btnConfirm, etProgramName, llProgramName, rb1792, rb448, rb896,
                    rgResolutionRatio, rvLayouts, titleBar, tvLayoutTitle, tvResolutionRatioCustom,
                    tvRrTitle, vLine1);
        }
        // Reached only after a break; the message reports the failing view's resource name rather
        // than its numeric id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
