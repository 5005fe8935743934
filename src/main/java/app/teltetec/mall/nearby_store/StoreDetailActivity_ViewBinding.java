/*
 * Connects StoreDetailActivity's view fields and click handlers to the views of its layout, and
 * disconnects them again. The constructor looks up seven views by resource id and assigns them to
 * the activity. It then attaches debounced click listeners to the back button, the call button and
 * the pay view, and each one forwards to the activity's viewClick. unbind undoes all of this and
 * may run only once.
 */
package app.teltetec.mall.nearby_store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  private StoreDetailActivity target;

  /**
   * Keeps the back button view so unbind can remove its listener; the two fields below do the same
   * for the call button and the pay view.
   */
  private View view2131231017;

  private View view2131230995;

  private View view2131231359;

  @UiThread
  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    // With no root given, lookups search the activity's whole window through its decor view, so
    // the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type; the quoted
    // text only names the field in that error.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mIvStore = Utils.findRequiredViewAsType(source, R.id.iv_nearby_store, "field 'mIvStore'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_nearby_store_name, "field 'mTvName'", TextView.class);
    target.mTvCate = Utils.findRequiredViewAsType(source, R.id.tv_nearby_store_cate, "field 'mTvCate'", TextView.class);
    target.mTvAddtess = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'mTvAddtess'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_store, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mRvGoods = Utils.findRequiredViewAsType(source, R.id.rv_store_goods, "field 'mRvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
    // The debounced listener ignores further clicks until the main thread re-enables it, so a
    // quick double tap reaches viewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_call_store, "method 'viewClick'");
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'viewClick'");
    view2131231359 = view;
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
    StoreDetailActivity target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvStore = null;
    target.mTvName = null;
    target.mTvCate = null;
    target.mTvAddtess = null;
    target.swipeLayout = null;
    target.mRvGoods = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so these views
    // no longer keep it reachable.
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131231359.setOnClickListener(null);
    view2131231359 = null;
  }
}
