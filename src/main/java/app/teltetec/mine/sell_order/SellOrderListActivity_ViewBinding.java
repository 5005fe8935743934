/*
 * Connects SellOrderListActivity's annotated fields and its click handler to views under a root
 * view, and undoes the connection in unbind. The one-argument constructor uses the window's decor
 * view as that root. The two-argument constructor looks up each id and fails if a view is missing
 * or has the wrong type. Clicks on the back button go through a debouncing listener to viewClick.
 */
package app.teltetec.mine.sell_order;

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

public class SellOrderListActivity_ViewBinding implements Unbinder {
  private SellOrderListActivity target;

  /**
   * Kept so that unbind can remove the click listener from the back button.
   */
  private View view2131231017;

  @UiThread
  public SellOrderListActivity_ViewBinding(SellOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellOrderListActivity_ViewBinding(final SellOrderListActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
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
    SellOrderListActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.swipeLayout = null;
    target.mList = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
