/*
 * Binds BillActivity's title, refresh layout and list, and sends back-button clicks to viewClick
 * through a debouncing listener, which drops a quick second tap. The one-argument constructor
 * searches the window's decor view. unbind nulls the three fields and removes the listener, and it
 * throws if it is called again.
 */
package app.teltetec.mine.my_property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class BillActivity_ViewBinding implements Unbinder {
  private BillActivity target;

  /**
   * Held only so unbind can remove the listener it was given.
   */
  private View ivTopBackView;

  @UiThread
  public BillActivity_ViewBinding(BillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BillActivity_ViewBinding(final BillActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    // A required lookup: a layout without the back button fails at bind time, with viewClick named
    // in the message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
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
    BillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a repeat unbind fails the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.swipeLayout = null;
    target.mList = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
