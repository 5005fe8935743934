/*
 * Binds the recharge screen's views into its activity and sends clicks on four views to its
 * viewClick handler. The two payment options are both fields and click sources, while back and
 * recharge are click-only. Each clickable view is also kept here so unbind can detach its listener
 * after nulling the activity's fields. unbind must follow construction exactly once.
 */
package app.teltetec.mine.my_property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RechargeActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, which lets a second call be detected.
   */
  private RechargeActivity target;

  /**
   * References to the clickable views. Two of them, back and recharge, have no field on the
   * activity, so only these references let unbind reach them.
   */
  private View wxPayView;

  private View aliPayView;

  private View ivTopBackView;

  private View btnRechargeView;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    // The decor view is the lookup root, so all ids must be in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // Fetched untyped once, then cast to LinearLayout for the field. The same instance gets the
    // listener, so the option's selected state and its clicks refer to one view.
    view = Utils.findRequiredView(source, R.id.wx_pay_view, "field 'mWXPayView' and method 'viewClick'");
    target.mWXPayView = Utils.castView(view, R.id.wx_pay_view, "field 'mWXPayView'", LinearLayout.class);
    wxPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ali_pay_view, "field 'mAliPayView' and method 'viewClick'");
    target.mAliPayView = Utils.castView(view, R.id.ali_pay_view, "field 'mAliPayView'", LinearLayout.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    // The amount field needs no listener here; the activity adds its own text watcher in initView.
    target.mEditNum = Utils.findRequiredViewAsType(source, R.id.edit_recharge_num, "field 'mEditNum'", EditText.class);
    // Debouncing listeners drop rapid repeat taps, which also keeps a double tap on recharge from
    // reaching viewClick twice.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_recharge, "method 'viewClick'");
    btnRechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeActivity target = this.target;
    // A second call throws rather than repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBalance = null;
    target.mWXPayView = null;
    target.mAliPayView = null;
    target.mEditNum = null;

    // Listeners hold the activity through target, so each is detached before its view reference is
    // dropped.
    wxPayView.setOnClickListener(null);
    wxPayView = null;
    aliPayView.setOnClickListener(null);
    aliPayView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnRechargeView.setOnClickListener(null);
    btnRechargeView = null;
  }
}
