/*
 * Binds BuyCourseSuccessActivity's seven text fields and three clickable views under a root view,
 * and releases them in unbind. The constructor assigns each field from its id and routes clicks on
 * iv_top_back, tv_check_order and tv_studying to target.viewClick through debouncing listeners.
 * The three views are kept so unbind can detach their listeners. unbind may run only once.
 */
package app.teltetec.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BuyCourseSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value means the bindings are already cleared.
   */
  private BuyCourseSuccessActivity target;

  /**
   * The iv_top_back view, kept for listener removal.
   */
  private View view2131231017;

  /**
   * The tv_check_order view, kept for listener removal.
   */
  private View view2131231282;

  /**
   * The tv_studying view, kept for listener removal.
   */
  private View view2131231398;

  @UiThread
  public BuyCourseSuccessActivity_ViewBinding(BuyCourseSuccessActivity target) {
    // Binds against the whole window by using its decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourseSuccessActivity_ViewBinding(final BuyCourseSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or the view is not a TextView.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    target.mTvGifts = Utils.findRequiredViewAsType(source, R.id.tv_gifts, "field 'mTvGifts'", TextView.class);
    target.mTvAuthName = Utils.findRequiredViewAsType(source, R.id.tv_auth_name, "field 'mTvAuthName'", TextView.class);
    target.mTvBuyTime = Utils.findRequiredViewAsType(source, R.id.tv_buy_time, "field 'mTvBuyTime'", TextView.class);
    // The three clickable views have no fields; each is looked up only to attach a listener.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
    // The debouncing listener drops a repeated tap that arrives before the first is handled.
    // Without it, the navigation in viewClick, which finishes screens and starts another, could
    // run twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check_order, "method 'viewClick'");
    view2131231282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_studying, "method 'viewClick'");
    view2131231398 = view;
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
    BuyCourseSuccessActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCourseName = null;
    target.mTvOrderNum = null;
    target.mTvCoursePrice = null;
    target.mTvGifts = null;
    target.mTvAuthName = null;
    target.mTvBuyTime = null;

    // Detaching the listeners releases the views' hold on the activity through the anonymous
    // listener classes.
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231282.setOnClickListener(null);
    view2131231282 = null;
    view2131231398.setOnClickListener(null);
    view2131231398 = null;
  }
}
