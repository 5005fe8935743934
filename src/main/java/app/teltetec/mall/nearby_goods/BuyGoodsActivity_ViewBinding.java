/*
 * The constructor resolves each view under the given root into the activity's fields, then hangs
 * one shared click listener on the three clickable views. Those views are kept in fields so unbind
 * can take the listener off again after clearing every view field; unbind may run once only.
 */
package app.teltetec.mall.nearby_goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the address, goods and price views of BuyGoodsActivity and routes the back, address and
 * submit clicks to viewClick.
 */
public class BuyGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a second unbind is detected.
   */
  private BuyGoodsActivity target;

  /**
   * Clickable views kept only for unbind; the back arrow, address row and submit button have no
   * activity fields.
   */
  private View viewBack, viewAddress, viewSubmit;

  @UiThread
  public BuyGoodsActivity_ViewBinding(BuyGoodsActivity target) {
    // Defaults the root to the decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyGoodsActivity_ViewBinding(final BuyGoodsActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type, naming the
    // field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'mTvNoAddress'", TextView.class);
    target.mIvGoods = Utils.findRequiredViewAsType(source, R.id.iv_buy_goods, "field 'mIvGoods'", ImageView.class);
    target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_buy_goods_name, "field 'mTvGoodsName'", TextView.class);
    target.mTvAttr = Utils.findRequiredViewAsType(source, R.id.tv_buy_goods_attr, "field 'mTvAttr'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_buy_goods_price, "field 'mTvPrice'", TextView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_goods_num, "field 'mTvNum'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    target.mTvSubtotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTvSubtotal'", TextView.class);

    // One listener serves all three views; viewClick tells them apart by id, and the debouncing
    // base passes a quick double tap on once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    };
    viewBack = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    viewBack.setOnClickListener(click);
    viewAddress = Utils.findRequiredView(source, R.id.address_view, "method 'viewClick'");
    viewAddress.setOnClickListener(click);
    viewSubmit = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'viewClick'");
    viewSubmit.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyGoodsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the guard above catches any later call.
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mTvNoAddress = null;
    target.mIvGoods = null;
    target.mTvGoodsName = null;
    target.mTvAttr = null;
    target.mTvPrice = null;
    target.mTvNum = null;
    target.mTvFreight = null;
    target.mTvSubtotal = null;

    // The shared listener captures the activity, so removing it from each view lets the views drop
    // that reference.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAddress.setOnClickListener(null);
    viewAddress = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
