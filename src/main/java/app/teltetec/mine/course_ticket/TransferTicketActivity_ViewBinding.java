/*
 * Binds the transfer screen's views to its activity. The constructor fills seven fields, one
 * EditText and six TextViews, from required lookups by id. It then routes clicks on the back icon
 * and the transfer button into the activity's viewClick through debounced listeners. The two
 * clicked views are kept so unbind can detach their listeners. unbind may be called once; it
 * clears target and nulls every bound field on the activity.
 */
package app.teltetec.mine.course_ticket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/***
 *课程券转售界面
 ***/

public class TransferTicketActivity_ViewBinding implements Unbinder {
  private TransferTicketActivity target;

  private View view7f090131;

  private View view7f090056;

  @UiThread
  public TransferTicketActivity_ViewBinding(TransferTicketActivity target) {
    // The decor view is the lookup root, so all bound ids must be in the activity's inflated
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferTicketActivity_ViewBinding(final TransferTicketActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvWarning = Utils.findRequiredViewAsType(source, R.id.tv_warning, "field 'mTvWarning'", TextView.class);
    // Bound as an EditText, so the layout view with this id must be an EditText or a subclass, or
    // the typed lookup fails.
    target.mEditMobile = Utils.findRequiredViewAsType(source, R.id.edit_transfer_mobile, "field 'mEditMobile'", EditText.class);
    target.mTvTransferCourse = Utils.findRequiredViewAsType(source, R.id.tv_transfer_course, "field 'mTvTransferCourse'", TextView.class);
    target.mTvTransferPrice = Utils.findRequiredViewAsType(source, R.id.tv_transfer_price, "field 'mTvTransferPrice'", TextView.class);
    target.mTvCourseType = Utils.findRequiredViewAsType(source, R.id.tv_course_type, "field 'mTvCourseType'", TextView.class);
    target.mTvExplain = Utils.findRequiredViewAsType(source, R.id.tv_transfer_explain, "field 'mTvExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_transfer_ticket, "method 'viewClick'");
    // Kept for unbind; the transfer button's clicks reach viewClick, which opens the password
    // dialog after validating the number.
    view7f090056 = view;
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
    TransferTicketActivity target = this.target;
    // A second unbind finds target null and throws, which guards against clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvWarning = null;
    target.mEditMobile = null;
    target.mTvTransferCourse = null;
    target.mTvTransferPrice = null;
    target.mTvCourseType = null;
    target.mTvExplain = null;

    // Removing the listeners releases their captured target, so these views no longer hold the
    // activity after unbinding.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090056.setOnClickListener(null);
    view7f090056 = null;
  }
}
