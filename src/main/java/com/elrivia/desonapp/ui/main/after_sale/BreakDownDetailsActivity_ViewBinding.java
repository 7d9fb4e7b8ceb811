/*
 * Binds BreakDownDetailsActivity's view fields and click handlers to the views found under a root
 * view, and undoes both on unbind. The constructor looks up each required view by id and casts it
 * to the field's type. It also attaches debounced click listeners that forward to the activity's
 * uploadVideo, onRemoveVideo and onTapBottomButton. The four clickable views are kept in private
 * fields so unbind can detach their listeners. unbind clears the target first, so a second call
 * throws IllegalStateException.
 */
package com.elrivia.desonapp.ui.main.after_sale;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.PictureCollectionView;
import com.elrivia.desonapp.views.TopNavigationBar;

public class BreakDownDetailsActivity_ViewBinding implements Unbinder {
    private BreakDownDetailsActivity target;

    private View view7f0904fe;

    private View view7f09024e;

    private View view7f0900d3;

    private View view7f0900cf;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set, or
     * the required lookups below fail.
     */
    public BreakDownDetailsActivity_ViewBinding(BreakDownDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BreakDownDetailsActivity_ViewBinding(final BreakDownDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
        target.collectionAllView = Utils.findRequiredViewAsType(source, R.id.collection_all_view, "field 'collectionAllView'", PictureCollectionView.class);
        target.collectionBreakDown = Utils.findRequiredViewAsType(source, R.id.collection_break_down, "field 'collectionBreakDown'", PictureCollectionView.class);
        target.rlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'rlVideo'", RelativeLayout.class);
        target.ivVideo = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'ivVideo'", ImageView.class);
        target.etBreakDownDetail = Utils.findRequiredViewAsType(source, R.id.et_break_down_detail, "field 'etBreakDownDetail'", EditText.class);
        target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
        // This view is both a field and a click target, so it is fetched once as a plain View and
        // then cast, keeping one reference for the listener.
        view = Utils.findRequiredView(source, R.id.tv_upload_video, "field 'tvUploadView' and method 'uploadVideo'");
        target.tvUploadView = Utils.castView(view, R.id.tv_upload_video, "field 'tvUploadView'", TextView.class);
        view7f0904fe = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been dispatched, so a fast double tap calls uploadVideo once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.uploadVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_remove, "method 'onRemoveVideo'");
        view7f09024e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRemoveVideo();
            }
        });
        // Both bottom buttons call onTapBottomButton with the clicked view, so the activity tells
        // them apart only by that argument.
        view = Utils.findRequiredView(source, R.id.btn_complete, "method 'onTapBottomButton'");
        view7f0900d3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapBottomButton(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_add_form, "method 'onTapBottomButton'");
        view7f0900cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTapBottomButton(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BreakDownDetailsActivity target = this.target;
        // Clearing target before the fields makes unbind single-use; the bindings cannot be
        // released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.collectionAllView = null;
        target.collectionBreakDown = null;
        target.rlVideo = null;
        target.ivVideo = null;
        target.etBreakDownDetail = null;
        target.etNum = null;
        target.tvUploadView = null;

        // Removing the listeners drops the anonymous classes that capture the activity, so the
        // views no longer hold it after unbinding.
        view7f0904fe.setOnClickListener(null);
        view7f0904fe = null;
        view7f09024e.setOnClickListener(null);
        view7f09024e = null;
        view7f0900d3.setOnClickListener(null);
        view7f0900d3 = null;
        view7f0900cf.setOnClickListener(null);
        view7f0900cf = null;
    }
}
