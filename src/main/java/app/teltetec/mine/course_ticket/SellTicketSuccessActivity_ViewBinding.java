/*
 * Binds the sell-success screen's views to its activity. The constructor fills five text view
 * fields from required lookups by id. It then hooks the back icon and the transfer link to the
 * activity's viewClick through debounced listeners. Both clicked views are stored so unbind can
 * clear their listeners. unbind may run only once and leaves the activity's bound fields null.
 */
package app.teltetec.mine.course_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/***
 *申请挂售成功界面
 ***/

public class SellTicketSuccessActivity_ViewBinding implements Unbinder {
  private SellTicketSuccessActivity target;

  private View view7f090131;

  private View view7f090175;

  @UiThread
  public SellTicketSuccessActivity_ViewBinding(SellTicketSuccessActivity target) {
    // Looks views up under the window's decor view, so every bound id must be inflated into the
    // activity's content before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellTicketSuccessActivity_ViewBinding(final SellTicketSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvGetTicket = Utils.findRequiredViewAsType(source, R.id.tv_get_ticket, "field 'mTvGetTicket'", TextView.class);
    target.mTvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'mTvPayMoney'", TextView.class);
    target.mTvUserTicket = Utils.findRequiredViewAsType(source, R.id.tv_user_ticket, "field 'mTvUserTicket'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    // Stored for unbind; without this reference the listener could not be detached later.
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The transfer link shares viewClick with the back icon; viewClick chooses the action by the
    // view's id.
    view = Utils.findRequiredView(source, R.id.tv_transfering, "method 'viewClick'");
    view7f090175 = view;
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
    SellTicketSuccessActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly rather than acting on
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvGetTicket = null;
    target.mTvPayMoney = null;
    target.mTvUserTicket = null;
    target.mTvPayTime = null;

    // Detaching the listeners drops the anonymous classes' hold on target, so the activity can be
    // released once its views are gone.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
