/*
 * Binds OrderActivity's title, tab and pager fields to their views in the given root, and routes
 * clicks on the back button to viewClick. unbind reverses these steps.
 */
package app.teltetec.mine.order.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  private View view2131231017;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // When no root is given, lookups run against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or the view has a different type, and the error
    // message names the field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_order_type, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_order, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTab = null;
    target.mViewPager = null;

    // Detaching the listener stops the back view from calling into the activity after unbinding.
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
