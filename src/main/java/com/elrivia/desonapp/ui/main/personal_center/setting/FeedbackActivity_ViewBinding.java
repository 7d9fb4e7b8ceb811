/*
 * Connects the feedback layout to its activity. The navigation bar, picture collection view and
 * content field are stored on the activity, and submit-button clicks are routed to submit through
 * a debouncing listener. unbind clears those fields and detaches the listener, and it fails if the
 * binding was already cleared.
 */
package com.elrivia.desonapp.ui.main.personal_center.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.PictureCollectionView;
import com.elrivia.desonapp.views.TopNavigationBar;

public class FeedbackActivity_ViewBinding implements Unbinder {
	private FeedbackActivity target;

	private View view7f0900e1;

	public FeedbackActivity_ViewBinding(FeedbackActivity target) {
		// The decor view is the search root, so the ids are looked up across the whole window.
		this(target, target.getWindow().getDecorView());
	}

	public FeedbackActivity_ViewBinding(final FeedbackActivity target, View source) {
		this.target = target;

		View view;
		target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
		target.collectionView = Utils.findRequiredViewAsType(source, R.id.collection_view, "field 'collectionView'", PictureCollectionView.class);
		target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
		view = Utils.findRequiredView(source, R.id.btn_submit, "method 'submit'");
		// Kept only so unbind can remove the click listener.
		view7f0900e1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.submit();
			}
		});
	}

	@Override
	public void unbind() {
		FeedbackActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.topBar = null;
		target.collectionView = null;
		target.etContent = null;

		view7f0900e1.setOnClickListener(null);
		view7f0900e1 = null;
	}
}
