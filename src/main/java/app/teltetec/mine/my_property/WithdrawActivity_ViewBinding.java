/*
 * Binds WithdrawActivity's views and click handling to a view hierarchy through Butter Knife, and
 * undoes that binding in unbind. The constructor looks up fifteen views into the activity's
 * fields. It then registers debouncing click listeners on six views, and each one forwards to the
 * activity's single viewClick method. Those six clicked views are kept in fields here so unbind
 * can later detach their listeners. unbind must run at most once, and only after the constructor
 * has completed.
 */
package app.teltetec.mine.my_property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class WithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private WithdrawActivity target;

  /**
   * Each view field below holds one view that received a click listener. It is kept only so unbind
   * can remove that listener.
   */
  private View view2131231410;

  private View view2131231017;

  private View view2131231156;

  private View view2131231431;

  private View view2131230776;

  private View view2131230805;

  /**
   * Uses the window's decor view as the search root, so every bound id must exist somewhere in the
   * activity's window.
   */
  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. The quoted string names the field or method in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    // tv_top_more is both a field and a click target. It is found once as a plain View, cast for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'mTvMore' and method 'viewClick'");
    target.mTvMore = Utils.castView(view, R.id.tv_top_more, "field 'mTvMore'", TextView.class);
    view2131231410 = view;
    // All six listeners funnel into the same viewClick, so that method must tell the sources apart
    // by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mEditNum = Utils.findRequiredViewAsType(source, R.id.edit_withdraw_num, "field 'mEditNum'", EditText.class);
    target.mTvAliPayNum = Utils.findRequiredViewAsType(source, R.id.tv_alipay_num, "field 'mTvAliPayNum'", TextView.class);
    target.mTvAliPayName = Utils.findRequiredViewAsType(source, R.id.tv_alipay_name, "field 'mTvAliPayName'", TextView.class);
    target.mIvBindedAli = Utils.findRequiredViewAsType(source, R.id.iv_binded_ali, "field 'mIvBindedAli'", ImageView.class);
    target.mTvWXPayNum = Utils.findRequiredViewAsType(source, R.id.tv_wxpay_num, "field 'mTvWXPayNum'", TextView.class);
    target.mTvWXPayName = Utils.findRequiredViewAsType(source, R.id.tv_wxpay_name, "field 'mTvWXPayName'", TextView.class);
    target.mIvBindedWX = Utils.findRequiredViewAsType(source, R.id.iv_binded_wx, "field 'mIvBindedWX'", ImageView.class);
    target.mIvBankType = Utils.findRequiredViewAsType(source, R.id.iv_bank_type, "field 'mIvBankType'", ImageView.class);
    target.mTvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'mTvBankNum'", TextView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mIvBindedBank = Utils.findRequiredViewAsType(source, R.id.iv_binded_bank, "field 'mIvBindedBank'", ImageView.class);
    target.mTvCharge = Utils.findRequiredViewAsType(source, R.id.tv_charge, "field 'mTvCharge'", TextView.class);
    // The remaining click targets are not fields of the activity. They are looked up only to
    // attach listeners and to remember them for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_bank_view, "method 'viewClick'");
    view2131231156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_all, "method 'viewClick'");
    view2131231431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_wx_view, "method 'viewClick'");
    view2131230776 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_withdraw, "method 'viewClick'");
    view2131230805 = view;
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
    WithdrawActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvMore = null;
    target.mTvBalance = null;
    target.mEditNum = null;
    target.mTvAliPayNum = null;
    target.mTvAliPayName = null;
    target.mIvBindedAli = null;
    target.mTvWXPayNum = null;
    target.mTvWXPayName = null;
    target.mIvBindedWX = null;
    target.mIvBankType = null;
    target.mTvBankNum = null;
    target.mTvBankName = null;
    target.mIvBindedBank = null;
    target.mTvCharge = null;

    // These fields are set unconditionally in the constructor, so unbind relies on the constructor
    // having finished.
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131231156.setOnClickListener(null);
    view2131231156 = null;
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230805.setOnClickListener(null);
    view2131230805 = null;
  }
}
