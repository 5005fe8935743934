/*
 * Binds the resale detail screen's views to its activity. The constructor fills eight text view
 * fields from required lookups by id. It then attaches one debounced listener to the back icon
 * that calls the activity's viewClick. That icon is stored so unbind can clear its listener.
 * unbind works once: it drops target, nulls every bound field, and throws if called again.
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
 *
 * 转售课程详情界面
 ***/

public class TransferTicketDetailActivity_ViewBinding implements Unbinder {
  private TransferTicketDetailActivity target;

  private View view7f090131;

  @UiThread
  public TransferTicketDetailActivity_ViewBinding(TransferTicketDetailActivity target) {
    // Looks views up under the window's decor view, so each id must exist in the activity's
    // content when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferTicketDetailActivity_ViewBinding(final TransferTicketDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourse = Utils.findRequiredViewAsType(source, R.id.tv_transfer_course, "field 'mTvCourse'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'mTvIncome'", TextView.class);
    target.mTvTransferName = Utils.findRequiredViewAsType(source, R.id.tv_transfer_name, "field 'mTvTransferName'", TextView.class);
    target.mTvOutTime = Utils.findRequiredViewAsType(source, R.id.tv_chushou_time, "field 'mTvOutTime'", TextView.class);
    target.mTvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mTvExpireTime'", TextView.class);
    target.mTvExpireSum = Utils.findRequiredViewAsType(source, R.id.tv_expire_sum, "field 'mTvExpireSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    // Stored so unbind can detach the listener; this is the only clickable view bound on this
    // screen.
    view7f090131 = view;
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
    TransferTicketDetailActivity target = this.target;
    // Throwing on a null target catches a repeated unbind instead of silently acting on cleared
    // state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCourse = null;
    target.mTvPrice = null;
    target.mTvIncome = null;
    target.mTvTransferName = null;
    target.mTvOutTime = null;
    target.mTvExpireTime = null;
    target.mTvExpireSum = null;

    // Detaching the listener drops the anonymous class's reference to target, letting the activity
    // be released.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
  }
}
