/*
 * Connects WXPayEntryActivity's fields and click handling to its layout. The constructor looks up
 * the title, message, status image and order button by id and stores them in the target's fields.
 * It attaches debouncing click listeners to the order button and the back arrow, and both
 * listeners forward to viewClick. unbind undoes all of this and can run only once per binding.
 */
package app.teltetec.wxapi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  private WXPayEntryActivity target;

  /**
   * Kept so unbind can remove the listener from the order button.
   */
  private View view2131230793;

  /**
   * Holds the back arrow so unbind can remove its listener.
   */
  private View view2131231017;

  @UiThread
  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // The one-argument form searches the window's decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvMsg = Utils.findRequiredViewAsType(source, R.id.tv_payment_message, "field 'mTvMsg'", TextView.class);
    target.mIvPayStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_status, "field 'mIvPayStatus'", ImageView.class);
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_look_order, "field 'mBtnLookOrder' and method 'viewClick'");
    target.mBtnLookOrder = Utils.castView(view, R.id.btn_look_order, "field 'mBtnLookOrder'", Button.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.viewClick(clicked);
      }
    });
    // The back arrow has no field, only the click listener, which reaches the same viewClick
    // switch.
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
    WXPayEntryActivity target = this.target;
    // target is cleared on the first call, so a second unbind fails here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMsg = null;
    target.mIvPayStatus = null;
    target.mBtnLookOrder = null;

    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
