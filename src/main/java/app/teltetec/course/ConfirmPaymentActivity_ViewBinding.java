/*
 * Binds the views of a ConfirmPaymentActivity layout to that activity's fields and sends their
 * clicks to its viewClick method, then undoes both on unbind. The constructor looks up each view
 * by id under a root view and stores it in a field of the activity. On five of these views it
 * installs a listener that calls viewClick, and it keeps those five views in its own fields.
 * unbind later uses them to detach the listeners, must follow construction and may run only once.
 */
package app.teltetec.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings were already cleared.
   */
  private ConfirmPaymentActivity target;

  private View view2131230764;

  private View view2131230753;

  private View view2131230794;

  private View view2131231017;

  private View view2131231483;

  @UiThread
  public ConfirmPaymentActivity_ViewBinding(ConfirmPaymentActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmPaymentActivity_ViewBinding(final ConfirmPaymentActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // A missing id makes findRequiredView fail; the description string names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.balance_pay_view, "field 'mBalancePayView' and method 'viewClick'");
    target.mBalancePayView = Utils.castView(view, R.id.balance_pay_view, "field 'mBalancePayView'", LinearLayout.class);
    view2131230764 = view;
    // The debouncing listener drops rapid repeat taps, so viewClick fires once per burst of
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_pay_view, "field 'mWXPayView' and method 'viewClick'");
    target.mWXPayView = Utils.castView(view, R.id.wx_pay_view, "field 'mWXPayView'", LinearLayout.class);
    view2131231483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay_view, "field 'mAliPayView' and method 'viewClick'");
    target.mAliPayView = Utils.castView(view, R.id.ali_pay_view, "field 'mAliPayView'", LinearLayout.class);
    view2131230753 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // The back arrow and pay button only get a click listener and have no field in the activity.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'viewClick'");
    view2131230794 = view;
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
    ConfirmPaymentActivity target = this.target;
    // A second unbind call fails here instead of dereferencing the already-cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvPrice = null;
    target.mTvBalance = null;
    target.mBalancePayView = null;
    target.mWXPayView = null;
    target.mAliPayView = null;

    // Each listener captures target, so detaching it stops the views from keeping the activity
    // reachable.
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131231483.setOnClickListener(null);
    view2131231483 = null;
    view2131230753.setOnClickListener(null);
    view2131230753 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
  }
}
