/*
 * Binds GoodsCateActivity's title, tab strip and pager, and sends back-button clicks to its
 * viewClick method. The one-argument constructor searches the window's decor view, so the ids must
 * be in the activity's own content. unbind nulls the three view fields and removes the click
 * listener. A second call to unbind throws, because target is already null by then.
 */
package app.teltetec.mall.nearby_goods;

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

public class GoodsCateActivity_ViewBinding implements Unbinder {
  private GoodsCateActivity target;

  /**
   * Holds the back button only so unbind can remove the listener it was given.
   */
  private View view2131231017;

  @UiThread
  public GoodsCateActivity_ViewBinding(GoodsCateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsCateActivity_ViewBinding(final GoodsCateActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_dynamic_type, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_dynamic, "field 'mViewPager'", ViewPager.class);
    // A required lookup: a layout without this id fails at bind time, and the error message names
    // viewClick.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
    // The debouncing listener drops a quick second tap, so viewClick is not run twice for one
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat unbind fails the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTab = null;
    target.mViewPager = null;

    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
