/*
 * Connects SellSuccessActivity's five text fields and two clickable views to a root view, and
 * undoes the connection in unbind. Each lookup fails at once if the id is missing or the view has
 * another type. The back button and the check-listing view both go through debouncing listeners to
 * the same viewClick method, which branches on the view id.
 */
package app.teltetec.mine.sell_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SellSuccessActivity_ViewBinding implements Unbinder {
  private SellSuccessActivity target;

  /**
   * Back-button view, kept so that unbind can clear its listener.
   */
  private View view2131231017;

  /**
   * Check-listing view, kept for the same reason.
   */
  private View view2131231283;

  @UiThread
  public SellSuccessActivity_ViewBinding(SellSuccessActivity target) {
    // The window's decor view is the search root, so ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellSuccessActivity_ViewBinding(final SellSuccessActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_course_ticket, "field 'mTvCourse'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvPriceType = Utils.findRequiredViewAsType(source, R.id.tv_price_type, "field 'mTvPriceType'", TextView.class);
    target.mTvSellTime = Utils.findRequiredViewAsType(source, R.id.tv_sell_time, "field 'mTvSellTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // The same local variable is reused, so each view is saved to its own field right after
    // lookup.
    view = Utils.findRequiredView(source, R.id.tv_check_sell, "method 'viewClick'");
    view2131231283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SellSuccessActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCourse = null;
    target.mTvPrice = null;
    target.mTvPriceType = null;
    target.mTvSellTime = null;

    // Clearing both listeners drops their references to the activity.
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231283.setOnClickListener(null);
    view2131231283 = null;
  }
}
