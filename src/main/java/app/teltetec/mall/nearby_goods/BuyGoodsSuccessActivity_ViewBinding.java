/*
 * The constructor binds the title field and attaches a single debouncing listener to the back,
 * check-order and back-to-mall views, keeping them for unbind, which can run only once.
 */
package app.teltetec.mall.nearby_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the title of BuyGoodsSuccessActivity and routes its three clicks to viewClick.
 */
public class BuyGoodsSuccessActivity_ViewBinding implements Unbinder {
  private BuyGoodsSuccessActivity target;

  /**
   * Kept only so unbind can detach the listener; none of these is an activity field.
   */
  private View viewBack, viewCheckOrder, viewBackMall;

  @UiThread
  public BuyGoodsSuccessActivity_ViewBinding(BuyGoodsSuccessActivity target) {
    // Binds against the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyGoodsSuccessActivity_ViewBinding(final BuyGoodsSuccessActivity target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    // Shared by all three views; viewClick decides by id what to do.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    };
    viewBack = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    viewBack.setOnClickListener(click);
    viewCheckOrder = Utils.findRequiredView(source, R.id.tv_check_order, "method 'viewClick'");
    viewCheckOrder.setOnClickListener(click);
    viewBackMall = Utils.findRequiredView(source, R.id.tv_back_mall, "method 'viewClick'");
    viewBackMall.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyGoodsSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any repeat unbind fail at the guard.
    this.target = null;

    target.mTvTitle = null;

    // Removing the listener drops the views' reference to the activity it captured.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCheckOrder.setOnClickListener(null);
    viewCheckOrder = null;
    viewBackMall.setOnClickListener(null);
    viewBackMall = null;
  }
}
