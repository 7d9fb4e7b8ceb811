package com.elrivia.desonapp.ui.main.personal_center.integral_mall;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrivia.desonapp.R;
import com.elrivia.desonapp.views.TopNavigationBar;

/**
 * Connects IntegralDetailActivity's annotated fields and its exchange click handler to views found
 * under a given root. Each field is looked up by id and checked for its type, and the quoted text
 * names the field in the error ButterKnife raises when a view is missing. unbind reverses this
 * once: it clears the fields and detaches the click listener.
 */
public class IntegralDetailActivity_ViewBinding implements Unbinder {
  private IntegralDetailActivity target;

  /**
   * Kept so that unbind can remove the click listener set on it.
   */
  private View viewExchange;

  public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
    // With only the activity given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager2.class);
    target.tvImgIndex = Utils.findRequiredViewAsType(source, R.id.tv_img_index, "field 'tvImgIndex'", TextView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", TopNavigationBar.class);
    target.tvIntegralPrice = Utils.findRequiredViewAsType(source, R.id.tv_integral_price, "field 'tvIntegralPrice'", TextView.class);
    target.tvIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction, "field 'tvIntroduction'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_exchange, "method 'onClick'");
    viewExchange = view;
    // The debouncing listener filters rapid repeated taps before forwarding to the activity's
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralDetailActivity target = this.target;
    // A second unbind fails here instead of clearing again, since target is set to null on the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.tvImgIndex = null;
    target.topBar = null;
    target.tvIntegralPrice = null;
    target.tvIntroduction = null;
    target.tvProductName = null;
    target.tvDescription = null;

    // Removing the listener drops the reference it holds to the activity.
    viewExchange.setOnClickListener(null);
    viewExchange = null;
  }
}
