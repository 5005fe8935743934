/*
 * Connects GatheringActivity to its layout. The constructor looks up each required view by id,
 * stores it in the matching activity field, and hooks the back arrow to viewClick through a
 * debouncing listener. unbind undoes all of this: it nulls every field and removes the listener,
 * so the views and the activity stop referencing each other. The activity's view fields are only
 * valid between construction and unbind.
 */
package app.teltetec.mine.order.view.unfinish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class GatheringActivity_ViewBinding implements Unbinder {
  private GatheringActivity target;

  private View ivTopBackView;

  @UiThread
  public GatheringActivity_ViewBinding(GatheringActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GatheringActivity_ViewBinding(final GatheringActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the layout lacks the id or the view is not a TextView, so the
    // layout and the field types must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mTvExpireTime'", TextView.class);
    target.mTvExpireSum = Utils.findRequiredViewAsType(source, R.id.tv_expire_sum, "field 'mTvExpireSum'", TextView.class);
    target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
    target.mTvTransferNum = Utils.findRequiredViewAsType(source, R.id.tv_transfer_num, "field 'mTvTransferNum'", TextView.class);
    target.mTvTransferPrice = Utils.findRequiredViewAsType(source, R.id.tv_transfer_price, "field 'mTvTransferPrice'", TextView.class);
    target.mTvTransferEarnings = Utils.findRequiredViewAsType(source, R.id.tv_transfer_earnings, "field 'mTvTransferEarnings'", TextView.class);
    target.mTvTransferUser = Utils.findRequiredViewAsType(source, R.id.tv_transfer_user, "field 'mTvTransferUser'", TextView.class);
    target.mTvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap on back does not
    // reach viewClick twice.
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
    GatheringActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvExpireTime = null;
    target.mTvExpireSum = null;
    target.mTvOrderName = null;
    target.mTvTransferNum = null;
    target.mTvTransferPrice = null;
    target.mTvTransferEarnings = null;
    target.mTvTransferUser = null;
    target.mTvTransferTime = null;

    // The listener captures the activity through target, so it is detached before the view
    // reference is dropped.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
