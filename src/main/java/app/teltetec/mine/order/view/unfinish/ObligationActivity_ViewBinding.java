/*
 * Connects ObligationActivity to its layout. The constructor looks up each required view by id
 * into the activity's fields, then wires two click targets, the back arrow and the course-choice
 * button, to the same viewClick method through debouncing listeners. Both clickable views are kept
 * so that unbind can detach their listeners. unbind nulls every field and listener, after which
 * the activity's views are gone.
 */
package app.teltetec.mine.order.view.unfinish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ObligationActivity_ViewBinding implements Unbinder {
  private ObligationActivity target;

  private View ivTopBackView;

  private View btnChoiceCourseView;

  @UiThread
  public ObligationActivity_ViewBinding(ObligationActivity target) {
    // Searches from the window's decor view, so the content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ObligationActivity_ViewBinding(final ObligationActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing from the layout or the view is not a
    // TextView, so the layout and the fields must match.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mTvExpireTime'", TextView.class);
    target.mTvExpireSum = Utils.findRequiredViewAsType(source, R.id.tv_expire_sum, "field 'mTvExpireSum'", TextView.class);
    target.mTvExpireSum1 = Utils.findRequiredViewAsType(source, R.id.tv_expire_sum1, "field 'mTvExpireSum1'", TextView.class);
    target.mTvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'mTvOrderName'", TextView.class);
    target.mTvTransferNum = Utils.findRequiredViewAsType(source, R.id.tv_transfer_num, "field 'mTvTransferNum'", TextView.class);
    target.mTvTransferPrice = Utils.findRequiredViewAsType(source, R.id.tv_transfer_price, "field 'mTvTransferPrice'", TextView.class);
    target.mTvTransferUser = Utils.findRequiredViewAsType(source, R.id.tv_transfer_user, "field 'mTvTransferUser'", TextView.class);
    target.mTvTransferTime = Utils.findRequiredViewAsType(source, R.id.tv_transfer_time, "field 'mTvTransferTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    // The debouncing listener drops rapid repeat taps; viewClick receives the tapped view and
    // dispatches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The same local variable is reused for the second click target; only the stored field keeps
    // it for unbind.
    view = Utils.findRequiredView(source, R.id.btn_choice_course, "method 'viewClick'");
    btnChoiceCourseView = view;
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
    ObligationActivity target = this.target;
    // target doubles as the bound flag: once it is null, calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvExpireTime = null;
    target.mTvExpireSum = null;
    target.mTvExpireSum1 = null;
    target.mTvOrderName = null;
    target.mTvTransferNum = null;
    target.mTvTransferPrice = null;
    target.mTvTransferUser = null;
    target.mTvTransferTime = null;

    // Each listener captures the activity, so removing them breaks the link from the views back to
    // the destroyed activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnChoiceCourseView.setOnClickListener(null);
    btnChoiceCourseView = null;
  }
}
