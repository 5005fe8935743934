/*
 * Connects MallOrderActivity's title, tab layout and view pager fields to views found by resource
 * id. It also routes debounced clicks on the back button to backClick. unbind clears those fields
 * and the listener, and it throws if it runs a second time.
 */
package app.teltetec.mall.order;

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

public class MallOrderActivity_ViewBinding implements Unbinder {
  private MallOrderActivity target;

  private View view2131231017;

  @UiThread
  public MallOrderActivity_ViewBinding(MallOrderActivity target) {
    // The decor view is the search root, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderActivity_ViewBinding(final MallOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, naming the field from
    // the quoted text.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_order_type, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_order, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'backClick'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTab = null;
    target.mViewPager = null;

    // Detaching the listener drops its captured reference to the activity, and the stored view is
    // released too.
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
