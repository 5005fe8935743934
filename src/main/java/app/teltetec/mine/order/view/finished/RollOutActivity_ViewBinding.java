/*
 * Connects RollOutActivity to its layout. The constructor looks up seven required text views by id
 * into the activity's fields and routes the back arrow to viewClick; unbind clears those fields
 * and the listener again. The target field is both the link to the activity and the sign that the
 * bindings are live, so unbind can run only once.
 */
package app.teltetec.mine.order.view.finished;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RollOutActivity_ViewBinding implements Unbinder {
  private RollOutActivity target;

  private View mBackView;

  @UiThread
  public RollOutActivity_ViewBinding(RollOutActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's content must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RollOutActivity_ViewBinding(final RollOutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not a TextView. The quoted text names
    // the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvOrderIncome = Utils.findRequiredViewAsType(source, R.id.tv_order_income, "field 'mTvOrderIncome'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_order_transfer, "field 'mTvTransfer'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_createtime, "field 'mTvCreateTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'mTvPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    mBackView = view;
    // The debouncing listener drops rapid repeat taps. It passes the clicked view on, so viewClick
    // can switch on its id.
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
    RollOutActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvOrderPrice = null;
    target.mTvOrderIncome = null;
    target.mTvOrderNum = null;
    target.mTvTransfer = null;
    target.mTvCreateTime = null;
    target.mTvPayTime = null;

    // Removing the listener releases the anonymous listener that still holds the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
