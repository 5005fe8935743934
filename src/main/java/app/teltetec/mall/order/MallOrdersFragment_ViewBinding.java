/*
 * Finds the fragment's refresh layout and list inside the inflated view passed in as source, using
 * required lookups that fail at bind time if an id is missing. No click is bound. unbind clears
 * both fields, and it throws if it is called twice.
 */
package app.teltetec.mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MallOrdersFragment_ViewBinding implements Unbinder {
  private MallOrdersFragment target;

  @UiThread
  public MallOrdersFragment_ViewBinding(MallOrdersFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mList = null;
  }
}
