/*
 * Connects HotActivity's view fields and back-button handler to views in its layout, and undoes
 * that in unbind. unbind may run only once, after which the activity's view fields are null.
 */
package app.teltetec.mall.hot;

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

public class HotActivity_ViewBinding implements Unbinder {
  private HotActivity target;

  private View ivTopBackView;

  @UiThread
  public HotActivity_ViewBinding(HotActivity target) {
    // Uses the window's whole view tree as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotActivity_ViewBinding(final HotActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the view by id and casts it; the quoted text names the field in the error
    // raised when the view is missing.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'backClick'");
    ivTopBackView = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap leads to one
    // backClick call.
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
    HotActivity target = this.target;
    // target is cleared right after this check, so a second unbind call throws here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.swipeLayout = null;
    target.mList = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
