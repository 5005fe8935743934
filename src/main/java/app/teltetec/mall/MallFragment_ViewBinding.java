/*
 * Wires MallFragment's annotated fields and click handler to the inflated layout. The constructor
 * finds each required view in source, fills the six view fields, and sends clicks from seven views
 * to viewClick. Each clickable view is also stored in a field so that unbind can detach its
 * listener. unbind clears the fragment's fields and listeners and may run only once.
 */
package app.teltetec.mall;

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

public class MallFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value here marks the binding as already cleared.
   */
  private MallFragment target;

  /**
   * Keeps the clickable view so unbind can remove its listener; the three ad-image views and the
   * four button views each get a field like this.
   */
  private View view2131230986;

  private View view2131230987;

  private View view2131230988;

  private View view2131231193;

  private View view2131231071;

  private View view2131231072;

  private View view2131230965;

  @UiThread
  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type fails here at bind time instead of leaving the
    // field null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mall_title, "field 'mTvTitle'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_mall, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_nearby_store, "field 'mList'", RecyclerView.class);
    // The ad images are both fields and click targets, so the view found once is cast into the
    // field and also given a listener.
    view = Utils.findRequiredView(source, R.id.iv_ad_1, "field 'mIvAd1' and method 'viewClick'");
    target.mIvAd1 = Utils.castView(view, R.id.iv_ad_1, "field 'mIvAd1'", ImageView.class);
    view2131230986 = view;
    // Goes through a debouncing listener, so rapid repeated clicks do not call viewClick again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_2, "field 'mIvAd2' and method 'viewClick'");
    target.mIvAd2 = Utils.castView(view, R.id.iv_ad_2, "field 'mIvAd2'", ImageView.class);
    view2131230987 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_ad_3, "field 'mIvAd3' and method 'viewClick'");
    target.mIvAd3 = Utils.castView(view, R.id.iv_ad_3, "field 'mIvAd3'", ImageView.class);
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    // These four views are only click targets, so no fragment field is set for them.
    view = Utils.findRequiredView(source, R.id.store_enter, "method 'viewClick'");
    view2131231193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_goods, "method 'viewClick'");
    view2131231071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.nearby_store, "method 'viewClick'");
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.hot_rec, "method 'viewClick'");
    view2131230965 = view;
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
    MallFragment target = this.target;
    // A second call to unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later call fails at the check above.
    this.target = null;

    target.mTvTitle = null;
    target.swipeLayout = null;
    target.mList = null;
    target.mIvAd1 = null;
    target.mIvAd2 = null;
    target.mIvAd3 = null;

    // Removing each listener drops its reference to the fragment, which viewClick would otherwise
    // still hold through the view.
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230987.setOnClickListener(null);
    view2131230987 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131231193.setOnClickListener(null);
    view2131231193 = null;
    view2131231071.setOnClickListener(null);
    view2131231071 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
    view2131230965.setOnClickListener(null);
    view2131230965 = null;
  }
}
