/*
 * Assigns SecondLevelFragment's swipe layout and list from the given view, and unbind clears them
 * again. No click handlers are bound, so unbind has only fields to null.
 */
package app.teltetec.mine.my_recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class SecondLevelFragment_ViewBinding implements Unbinder {
  private SecondLevelFragment target;

  @UiThread
  public SecondLevelFragment_ViewBinding(SecondLevelFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondLevelFragment target = this.target;
    // Calling unbind twice throws IllegalStateException rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mList = null;
  }
}
