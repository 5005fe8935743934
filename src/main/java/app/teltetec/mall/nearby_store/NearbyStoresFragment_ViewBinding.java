/*
 * Binds NearbyStoresFragment's swipe layout and list fields to views found under a given root
 * view, and clears them again on unbind. The constructor must run after the fragment's layout
 * exists. unbind works once, and a second call throws.
 */
package app.teltetec.mall.nearby_store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class NearbyStoresFragment_ViewBinding implements Unbinder {
  private NearbyStoresFragment target;

  @UiThread
  public NearbyStoresFragment_ViewBinding(NearbyStoresFragment target, View source) {
    this.target = target;

    // Looks the view up by id and casts it; the field description is used in the message if the
    // view is missing.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NearbyStoresFragment target = this.target;
    // A null target means unbind already ran, and a second call is rejected with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mList = null;
  }
}
