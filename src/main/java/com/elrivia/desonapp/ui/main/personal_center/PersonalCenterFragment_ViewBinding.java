/*
 * Connects PersonalCenterFragment to its layout by looking up each view by id, assigning it to the
 * matching fragment field and attaching click listeners that forward to onClick or
 * onChangeRecyclerViewData. The constructor does all binding, and unbind reverses it exactly once.
 * Every clickable view is also kept in a field here so its listener can be removed during unbind.
 */
package com.elrivia.desonapp.ui.main.personal_center;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.DrawableCenterTextView;
import com.elrivia.desonapp.views.MessageView;

public class PersonalCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind. This doubles as the marker that bindings are already cleared.
     */
    private PersonalCenterFragment target;
    /**
     * Each of these holds one clickable view only so unbind can detach its listener. The names
     * stay as they are.
     */
    private View view7f090234;
    private View view7f0904c6;
    private View view7f090488;
    private View view7f0904be;
    private View view7f0904a5;
    private View view7f0904a4;
    private View view7f0904bf;
    private View view7f090244;
    private View view7f0904b6;
    private View view7f090254;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here and the failure
     * message is the description string passed in.
     */
    public PersonalCenterFragment_ViewBinding(PersonalCenterFragment target, View source) {
        this.target = target;

        target.vpMoments = Utils.findRequiredViewAsType(source, R.id.vp_moments, "field 'vpMoments'", ViewPager2.class);
        View view;
        // A view that is both a field and a click target is found once as a plain View, cast to
        // its field type, then kept for unbind.
        view = Utils.findRequiredView(source, R.id.iv_head_icon, "field 'ivHead' and method 'onClick'");
        target.ivHead = Utils.castView(view, R.id.iv_head_icon, "field 'ivHead'", ImageView.class);
        view7f090234 = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding to the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three tab views share onChangeRecyclerViewData, which picks the page by view id.
        view = Utils.findRequiredView(source, R.id.tv_mine, "field 'tvMine' and method 'onChangeRecyclerViewData'");
        target.tvMine = Utils.castView(view, R.id.tv_mine, "field 'tvMine'", TextView.class);
        view7f0904c6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeRecyclerViewData(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'onChangeRecyclerViewData'");
        target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        view7f090488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeRecyclerViewData(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onChangeRecyclerViewData'");
        target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
        view7f0904be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onChangeRecyclerViewData(p0);
            }
        });
        // Follower, follow and like counters all forward to the same onClick, which branches on
        // the view id.
        view = Utils.findRequiredView(source, R.id.tv_follower_num, "field 'tvFollowerNum' and method 'onClick'");
        target.tvFollowerNum = Utils.castView(view, R.id.tv_follower_num, "field 'tvFollowerNum'", TextView.class);
        view7f0904a5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_follow_num, "field 'tvFollowNum' and method 'onClick'");
        target.tvFollowNum = Utils.castView(view, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
        view7f0904a4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_like_num, "field 'tvLikeNum' and method 'onClick'");
        target.tvLikeNum = Utils.castView(view, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
        view7f0904bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The title bar is bound with no click handler, so it has no entry among the stored views.
        target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_message, "field 'mvMessage' and method 'onClick'");
        target.mvMessage = Utils.castView(view, R.id.iv_message, "field 'mvMessage'", MessageView.class);
        view7f090244 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Name, tag and VIP badge are display-only fields. Their lookup and cast happen in one
        // step.
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.dtvVip = Utils.findRequiredViewAsType(source, R.id.dtv_vip, "field 'dtvVip'", DrawableCenterTextView.class);
        // Settings and the integral store have no fragment field. The View is held only here, for
        // its click route and for unbind.
        view7f090254 = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
        view7f090254.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view7f0904b6 = Utils.findRequiredView(source, R.id.tv_integral_store, "method 'onClick'");
        view7f0904b6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PersonalCenterFragment target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Fragment fields are cleared so the fragment stops referring to views that belong to a
        // destroyed layout.
        target.vpMoments = null;
        target.ivHead = null;
        target.tvMine = null;
        target.tvCollection = null;
        target.tvLike = null;
        target.tvFollowerNum = null;
        target.tvFollowNum = null;
        target.tvLikeNum = null;
        target.rlTitleBar = null;
        target.mvMessage = null;
        target.tvName = null;
        target.tvTag = null;
        target.dtvVip = null;
        // Listeners are removed so these views stop referring to the fragment through their click
        // callbacks.
        view7f090234.setOnClickListener(null);
        view7f090234 = null;
        view7f0904c6.setOnClickListener(null);
        view7f0904c6 = null;
        view7f090488.setOnClickListener(null);
        view7f090488 = null;
        view7f0904be.setOnClickListener(null);
        view7f0904be = null;
        view7f0904a5.setOnClickListener(null);
        view7f0904a5 = null;
        view7f0904a4.setOnClickListener(null);
        view7f0904a4 = null;
        view7f0904bf.setOnClickListener(null);
        view7f0904bf = null;
        view7f090244.setOnClickListener(null);
        view7f090244 = null;
        view7f090254.setOnClickListener(null);
        view7f090254 = null;
        view7f0904b6.setOnClickListener(null);
        view7f0904b6 = null;
    }
}
