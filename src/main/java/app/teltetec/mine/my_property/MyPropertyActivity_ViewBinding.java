/*
 * Binds the asset screen's four text labels into its activity and sends clicks on six views to the
 * activity's one viewClick handler. The constructor resolves each id under the given root and
 * keeps a reference to every clickable view. unbind later nulls the labels, detaches those
 * listeners and drops the references. It may be called only once after construction.
 */
package app.teltetec.mine.my_property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MyPropertyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind nulls it, and the null check there rejects a second call.
   */
  private MyPropertyActivity target;

  /**
   * None of these six clickable views has a field on the activity, so these references are the
   * only way unbind can reach them.
   */
  private View ivTopBackView;

  private View rechargeView;

  private View withdrawView;

  private View propertyRecordView;

  private View bindWithdrawMsgView;

  private View verifyRealnameView;

  @UiThread
  public MyPropertyActivity_ViewBinding(MyPropertyActivity target) {
    // Uses the decor view as root, so every id below must be present in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPropertyActivity_ViewBinding(final MyPropertyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or its view is not a TextView, so a layout mismatch
    // fails at bind time.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvAllot = Utils.findRequiredViewAsType(source, R.id.tv_allot, "field 'mTvAllot'", TextView.class);
    target.mCertification = Utils.findRequiredViewAsType(source, R.id.tv_iscertification, "field 'mCertification'", TextView.class);
    // Click-only views are looked up untyped. Each gets its own debouncing listener that forwards
    // to viewClick, which then switches on the view's id.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_view, "method 'viewClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw_view, "method 'viewClick'");
    withdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.property_record_view, "method 'viewClick'");
    propertyRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.bind_withdraw_msg_view, "method 'viewClick'");
    bindWithdrawMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.viewClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.verify_realname_view, "method 'viewClick'");
    verifyRealnameView = view;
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
    MyPropertyActivity target = this.target;
    // A second call throws instead of silently repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these lets the activity stop holding views after they are destroyed.
    target.mTvTitle = null;
    target.mTvBalance = null;
    target.mTvAllot = null;
    target.mCertification = null;

    // Listeners capture the activity through target, so they are removed before the view
    // references are cleared.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
    withdrawView.setOnClickListener(null);
    withdrawView = null;
    propertyRecordView.setOnClickListener(null);
    propertyRecordView = null;
    bindWithdrawMsgView.setOnClickListener(null);
    bindWithdrawMsgView = null;
    verifyRealnameView.setOnClickListener(null);
    verifyRealnameView = null;
  }
}
