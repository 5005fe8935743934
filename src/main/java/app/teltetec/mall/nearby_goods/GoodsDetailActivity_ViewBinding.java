/*
 * Connects GoodsDetailActivity's fields and click handler to the views in its layout, and
 * disconnects them later. The constructor looks up each annotated view in the source, which
 * defaults to the activity's decor view, and stores it in the activity's field. It also gives the
 * three clickable views listeners that forward to viewClick, and keeps those views so unbind can
 * remove the listeners. unbind nulls the fields and listeners and may run only once.
 */
package app.teltetec.mall.nearby_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private GoodsDetailActivity target;

  /**
   * The clickable views are kept so unbind can remove their listeners.
   */
  private View view2131231017;

  private View view2131230828;

  private View view2131231269;

  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field in the error Butterknife raises when the view is
    // missing or is of another type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_goods, "field 'mBanner'", Banner.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'mTvPrice'", TextView.class);
    target.mTvSurplus = Utils.findRequiredViewAsType(source, R.id.tv_price_surplus, "field 'mTvSurplus'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_goods, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
    // Butterknife's debouncing listener ignores further clicks until its re-enabling post runs on
    // the main thread, so a quick double tap does not run viewClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choice_specification, "method 'viewClick'");
    view2131230828 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buying, "method 'viewClick'");
    view2131231269 = view;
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
    GoodsDetailActivity target = this.target;
    // A second unbind throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBanner = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mTvSurplus = null;
    target.mWebView = null;

    // Removing the listeners drops the views' references to the activity that the anonymous
    // listeners hold.
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
    view2131230828.setOnClickListener(null);
    view2131230828 = null;
    view2131231269.setOnClickListener(null);
    view2131231269 = null;
  }
}
