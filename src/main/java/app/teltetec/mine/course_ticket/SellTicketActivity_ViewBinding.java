/*
 * Binds the sell-ticket screen's views to its activity. The constructor looks up six required text
 * views by id and stores them in the activity's fields. It then attaches debounced click listeners
 * to the back icon and the sell button, and both route into the activity's viewClick, which tells
 * them apart by view id. The two clicked views are kept in fields so unbind can detach their
 * listeners later; after unbind the activity's view fields are null.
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

/**
 * 挂售课程券界面
 ***/

public class SellTicketActivity_ViewBinding implements Unbinder {
  private SellTicketActivity target;

  private View view7f090131;

  private View view7f0900f8;

  @UiThread
  public SellTicketActivity_ViewBinding(SellTicketActivity target) {
    // Uses the window's decor view as the lookup root, so each bound id must exist somewhere in
    // the activity's content. A missing required view makes the lookup fail while the binding is
    // being built.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SellTicketActivity_ViewBinding(final SellTicketActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvSellName = Utils.findRequiredViewAsType(source, R.id.tv_sell_name, "field 'mTvSellName'", TextView.class);
    target.mTvSellNameType = Utils.findRequiredViewAsType(source, R.id.tv_sell_name_type, "field 'mTvSellNameType'", TextView.class);
    target.mTvSellPrice = Utils.findRequiredViewAsType(source, R.id.tv_sell_price, "field 'mTvSellPrice'", TextView.class);
    target.mTvUserSellTicket = Utils.findRequiredViewAsType(source, R.id.tv_user_sellticket, "field 'mTvUserSellTicket'", TextView.class);
    target.mTvSellExplain = Utils.findRequiredViewAsType(source, R.id.tv_sell_explain, "field 'mTvSellExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    // Kept only so unbind can remove this listener; the sell button below is kept in the same way.
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sell_ticket, "method 'viewClick'");
    view7f0900f8 = view;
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
    SellTicketActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of repeating the work on
    // nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvSellName = null;
    target.mTvSellNameType = null;
    target.mTvSellPrice = null;
    target.mTvUserSellTicket = null;
    target.mTvSellExplain = null;

    // Removing the listeners drops the anonymous classes' captured reference to target, so these
    // views no longer keep the activity reachable.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}
