/*
 * Finds the detail screen's text views and order list through required lookups, so a layout
 * missing any of these ids fails at bind time with a message naming the field or method. The
 * operate and finish buttons are both stored in fields and made clickable, while the back button
 * only gets a click listener. unbind nulls the same set of fields and listeners, and it throws if
 * it is called a second time.
 */
package app.teltetec.mall.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the order views of MallOrderDetailActivity; the back button and both order buttons call
 * viewClick.
 */
public class MallOrderDetailActivity_ViewBinding implements Unbinder {
  private MallOrderDetailActivity target;

  /**
   * Kept so unbind can detach the three listeners; each one is assigned once, in the constructor.
   */
  private View viewBack, viewFinish, viewOperate;

  @UiThread
  public MallOrderDetailActivity_ViewBinding(MallOrderDetailActivity target) {
    // The decor view is the search root, so every id must be inside the activity's own content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderDetailActivity_ViewBinding(final MallOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvStatus'", TextView.class);
    target.mTvOrderSum = Utils.findRequiredViewAsType(source, R.id.tv_order_status_sum, "field 'mTvOrderSum'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'mTvMobile'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mTvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default_address, "field 'mTvDefault'", TextView.class);
    target.mTvPeisong = Utils.findRequiredViewAsType(source, R.id.tv_peisong, "field 'mTvPeisong'", TextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'mTvFreight'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_subtotal, "field 'mTvTotal'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'mTvOrderPay'", TextView.class);
    target.mTvOrderCreate = Utils.findRequiredViewAsType(source, R.id.tv_order_createtime, "field 'mTvOrderCreate'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    // The operate button is looked up once and used twice: it is cast into mTvOperation and given
    // the listener, so the field and the clickable view are the same object.
    view = Utils.findRequiredView(source, R.id.tv_mallorder_operate, "field 'mTvOperation' and method 'viewClick'");
    // Throws if the view found under this id is not a TextView.
    target.mTvOperation = Utils.castView(view, R.id.tv_mallorder_operate, "field 'mTvOperation'", TextView.class);
    viewOperate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // Same pattern as the operate button: the finish button is one view serving as both field and
    // click source.
    view = Utils.findRequiredView(source, R.id.tv_mallorder_finish, "field 'mTvFinish' and method 'viewClick'");
    target.mTvFinish = Utils.castView(view, R.id.tv_mallorder_finish, "field 'mTvFinish'", TextView.class);
    viewFinish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The back button is never stored in the activity, so only the listener is set on it.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    viewBack = view;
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
    MallOrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields are cleared, so a repeat unbind fails the null check above.
    this.target = null;

    target.mTvTitle = null;
    target.mTvStatus = null;
    target.mTvOrderSum = null;
    target.mTvName = null;
    target.mTvMobile = null;
    target.mTvAddress = null;
    target.mTvDefault = null;
    target.mTvPeisong = null;
    target.mTvFreight = null;
    target.mTvTotal = null;
    target.mTvOrderNum = null;
    target.mTvOrderPay = null;
    target.mTvOrderCreate = null;
    target.mTvOperation = null;
    target.mTvFinish = null;
    target.mRecyclerview = null;

    // The anonymous listeners capture target, so removing them releases the finished activity from
    // the views.
    viewOperate.setOnClickListener(null);
    viewOperate = null;
    viewFinish.setOnClickListener(null);
    viewFinish = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
