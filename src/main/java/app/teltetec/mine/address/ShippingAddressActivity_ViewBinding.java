/*
 * Connects the address list layout to a ShippingAddressActivity. It looks up the title, add text,
 * swipe layout and list by ID into the activity's fields, and routes clicks on the add text and
 * back icon to viewClick. The two clicked views are kept so that unbind can clear the fields and
 * remove their listeners. A second call to unbind throws.
 */
package app.teltetec.mine.address;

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

public class ShippingAddressActivity_ViewBinding implements Unbinder {
  private ShippingAddressActivity target;

  private View view2131231410;

  private View view2131231017;

  @UiThread
  public ShippingAddressActivity_ViewBinding(ShippingAddressActivity target) {
    // Searches from the decor view, so IDs anywhere in the activity's window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShippingAddressActivity_ViewBinding(final ShippingAddressActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_more, "field 'mTopAdd' and method 'viewClick'");
    target.mTopAdd = Utils.castView(view, R.id.tv_top_more, "field 'mTopAdd'", TextView.class);
    view2131231410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    // The back icon is needed only for its listener, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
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
    ShippingAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first is what makes a repeated unbind fail at the check above.
    this.target = null;

    target.mTitle = null;
    target.mTopAdd = null;
    target.swipeLayout = null;
    target.mList = null;

    // Detaching the listeners stops these views from keeping the activity reachable through the
    // anonymous handlers.
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
