/*
 * Wires PayTheBillActivity's title field and its back-icon click to views, and undoes both on
 * unbind. The one-argument constructor binds against the activity window's decor view, and the
 * two-argument form takes any root. The back view is kept so its listener can be removed later,
 * and unbind can run only once.
 */
package app.teltetec.mall.nearby_store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayTheBillActivity_ViewBinding implements Unbinder {
  private PayTheBillActivity target;

  /**
   * Held only so unbind can detach the click listener it set.
   */
  private View view2131231017;

  @UiThread
  public PayTheBillActivity_ViewBinding(PayTheBillActivity target) {
    // Binds against the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTheBillActivity_ViewBinding(final PayTheBillActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
    // The debouncing listener forwards a click to viewClick and ignores taps that follow in quick
    // succession.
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
    PayTheBillActivity target = this.target;
    // A null target means bindings were already cleared, and a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;

    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
