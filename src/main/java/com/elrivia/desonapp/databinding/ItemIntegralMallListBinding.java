/*
 * Binds the item_integral_mall_list layout, giving typed access to its button, image view and two
 * text views. The inflate overloads inflate the layout and pass its root to bind, and bind may
 * also be called on a root inflated elsewhere. bind checks the four children in order and fails on
 * the first missing one with a NullPointerException that carries its resource name.
 */
package com.elrivia.desonapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.elrivia.desonapp.R;

public final class ItemIntegralMallListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnExchange;

    @NonNull
    public final ImageView ivGoods;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvIntegralPrice;

    private ItemIntegralMallListBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnExchange, @NonNull ImageView ivGoods, @NonNull TextView tvGoodsName,
            @NonNull TextView tvIntegralPrice) {
        this.rootView = rootView;
        this.btnExchange = btnExchange;
        this.ivGoods = ivGoods;
        this.tvGoodsName = tvGoodsName;
        this.tvIntegralPrice = tvIntegralPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIntegralMallListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToParent false, so the returned root is detached and
        // the caller decides where it goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIntegralMallListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_integral_mall_list, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIntegralMallListBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up; after a break it identifies the first absent view, for
        // example R.id.iv_goods when the button was found but the image was not.
        int id;
        missingId: {
            id = R.id.btn_exchange;
            Button btnExchange = rootView.findViewById(id);
            if (btnExchange == null) {
                break missingId;
            }

            id = R.id.iv_goods;
            ImageView ivGoods = rootView.findViewById(id);
            if (ivGoods == null) {
                break missingId;
            }

            id = R.id.tv_goods_name;
            TextView tvGoodsName = rootView.findViewById(id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tv_integral_price;
            TextView tvIntegralPrice = rootView.findViewById(id);
            if (tvIntegralPrice == null) {
                break missingId;
            }

            // All four children were found; the root is cast to ConstraintLayout, which must match
            // the layout's root element.
            return new ItemIntegralMallListBinding((ConstraintLayout) rootView, btnExchange, ivGoods,
                    tvGoodsName, tvIntegralPrice);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
