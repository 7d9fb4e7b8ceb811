/*
 * Wraps the item_gallery layout so callers reach its twelve child views through typed, non-null
 * fields instead of repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which both funnel into bind, or hand an already-inflated root to bind
 * directly. bind resolves each child by resource ID in declaration order and builds the instance
 * only when all are present; otherwise it throws, naming the first absent ID. All fields are final
 * and assigned once in the private constructor.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lihang.ShadowLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.player.MPrepareView;

public final class ItemGalleryBinding implements ViewBinding {
    /**
     * Root of the inflated hierarchy, kept private and exposed only through getRoot; bind casts
     * the view it receives to ConstraintLayout to fill it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each of the five star image views is looked up separately in bind under its own ID, so a
     * layout missing any one of them fails binding.
     */
    @NonNull
    public final ImageView ivStar1;

    @NonNull
    public final ImageView ivStar2;

    @NonNull
    public final ImageView ivStar3;

    @NonNull
    public final ImageView ivStar4;

    @NonNull
    public final ImageView ivStar5;

    @NonNull
    public final LinearLayout llScore;

    @NonNull
    public final MPrepareView prepareView;

    @NonNull
    public final QMUIRadiusImageView2 qiv2;

    @NonNull
    public final ShadowLayout slContainer;

    @NonNull
    public final QMUIRoundButton tvProjection;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vMask;

    /**
     * Private so instances only come from bind, which has already checked every argument for null
     * before this runs.
     */
    private ItemGalleryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivStar1,
            @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
            @NonNull ImageView ivStar5, @NonNull LinearLayout llScore, @NonNull MPrepareView prepareView,
            @NonNull QMUIRadiusImageView2 qiv2, @NonNull ShadowLayout slContainer,
            @NonNull QMUIRoundButton tvProjection, @NonNull TextView tvTitle, @NonNull View vMask) {
        this.rootView = rootView;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.llScore = llScore;
        this.prepareView = prepareView;
        this.qiv2 = qiv2;
        this.slContainer = slContainer;
        this.tvProjection = tvProjection;
        this.tvTitle = tvTitle;
        this.vMask = vMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root gets no layout parameters from a container, and
        // false keeps it detached, leaving placement to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so inflate returns the layout's own root rather than the parent,
        // which is what bind needs; the parent still supplies layout parameters.
        View root = inflater.inflate(R.layout.item_gallery, parent, false);
        // Attaching requires a non-null parent; the one-argument overload always passes false, so
        // it never reaches this call.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the ID of the
        // first view that was not found.
        int id;
        missingId: {
            id = R.id.iv_star_1;
            ImageView ivStar1 = rootView.findViewById(id);
            if (ivStar1 == null) {
                // Breaking out skips every remaining lookup; if ivStar1 is absent, for example, id
                // keeps R.id.iv_star_1 and the exception below names that entry.
                break missingId;
            }

            id = R.id.iv_star_2;
            ImageView ivStar2 = rootView.findViewById(id);
            if (ivStar2 == null) {
                break missingId;
            }

            id = R.id.iv_star_3;
            ImageView ivStar3 = rootView.findViewById(id);
            if (ivStar3 == null) {
                break missingId;
            }

            id = R.id.iv_star_4;
            ImageView ivStar4 = rootView.findViewById(id);
            if (ivStar4 == null) {
                break missingId;
            }

            id = R.id.iv_star_5;
            ImageView ivStar5 = rootView.findViewById(id);
            if (ivStar5 == null) {
                break missingId;
            }

            id = R.id.ll_score;
            LinearLayout llScore = rootView.findViewById(id);
            if (llScore == null) {
                break missingId;
            }

            id = R.id.prepare_view;
            MPrepareView prepareView = rootView.findViewById(id);
            if (prepareView == null) {
                break missingId;
            }

            id = R.id.qiv2;
            QMUIRadiusImageView2 qiv2 = rootView.findViewById(id);
            if (qiv2 == null) {
                break missingId;
            }

            id = R.id.sl_container;
            ShadowLayout slContainer = rootView.findViewById(id);
            if (slContainer == null) {
                break missingId;
            }

            id = R.id.tv_projection;
            QMUIRoundButton tvProjection = rootView.findViewById(id);
            if (tvProjection == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_mask;
            View vMask = rootView.findViewById(id);
            if (vMask == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded; the cast assumes the layout's root
            // element is a ConstraintLayout and throws ClassCastException otherwise.
            return new ItemGalleryBinding((ConstraintLayout) rootView, ivStar1, ivStar2, ivStar3,
                    ivStar4, ivStar5, llScore, prepareView, qiv2, slContainer, tvProjection, tvTitle,
                    vMask);
        }
        // Turns the numeric ID into its full resource name, in package:type/entry form, so the
        // message identifies the missing view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
