/*
 * Connects CanceledActivity to its layout. The constructor looks up each required view by id,
 * stores it in the activity's fields and wires the back arrow to backClick; unbind later undoes
 * all of this. The target field is both the link to the activity and the sign that the bindings
 * are still live.
 */
package app.teltetec.mine.order.view.cancle;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CanceledActivity_ViewBinding implements Unbinder {
  private CanceledActivity target;

  private View mBackView;

  @UiThread
  public CanceledActivity_ViewBinding(CanceledActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CanceledActivity_ViewBinding(final CanceledActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_cancle_order_num, "field 'mTvOrderNo'", TextView.class);
    target.mTvTransfer = Utils.findRequiredViewAsType(source, R.id.tv_cancle_order_transfer, "field 'mTvTransfer'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_cancle_order_create, "field 'mTvCreateTime'", TextView.class);
    target.mTvCancleTime = Utils.findRequiredViewAsType(source, R.id.tv_cancle_order_time, "field 'mTvCancleTime'", TextView.class);
    // The quoted description appears in the exception thrown when the id is missing.
    // DebouncingOnClickListener drops rapid repeat taps before they reach backClick.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'backClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CanceledActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvOrderNo = null;
    target.mTvTransfer = null;
    target.mTvCreateTime = null;
    target.mTvCancleTime = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view.
    mBackView.setOnClickListener(null);
    mBackView = null;
  }
}
