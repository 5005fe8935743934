/*
 * Finds the refresh layout and the list by id in the given root view and stores them in
 * AddAliFragment's fields. unbind sets both back to null and throws if it is called a second time.
 */
package app.teltetec.mine.my_property;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AddAliFragment_ViewBinding implements Unbinder {
  private AddAliFragment target;

  @UiThread
  public AddAliFragment_ViewBinding(AddAliFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAliFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields is what makes a repeated unbind fail the check
    // above.
    this.target = null;

    target.swipeLayout = null;
    target.mList = null;
  }
}
