/*
 * Connects UnPayOrderActivity to its layout. The constructor looks up thirteen required views by
 * id into the activity's fields, including a plain ImageView for the course cover and a
 * CircleImageView for the teacher photo. It then wires the back arrow and the pay button to
 * viewClick through debouncing listeners, keeping both views for later. unbind reverses
 * everything: it clears target, nulls each field, and detaches and drops both clickable views,
 * after which the activity's view fields are unusable.
 */
package app.teltetec.mine.order.view.unfinish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class UnPayOrderActivity_ViewBinding implements Unbinder {
  private UnPayOrderActivity target;

  private View ivTopBackView;

  private View tvPayingView;

  @UiThread
  public UnPayOrderActivity_ViewBinding(UnPayOrderActivity target) {
    // Searches from the window's decor view, so the layout must already be attached to the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnPayOrderActivity_ViewBinding(final UnPayOrderActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required: a missing id or a view of another class makes binding fail, so
    // layout edits must keep these ids and types.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'mTvExpireTime'", TextView.class);
    target.mTvExpireSum = Utils.findRequiredViewAsType(source, R.id.tv_expire_sum, "field 'mTvExpireSum'", TextView.class);
    target.mTvExpireSum1 = Utils.findRequiredViewAsType(source, R.id.tv_expire_sum1, "field 'mTvExpireSum1'", TextView.class);
    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'mIvCourse'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    // The teacher photo must be a CircleImageView in the layout, because the field has that type
    // and the lookup checks the class.
    target.mIvTecher = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'mIvTecher'", CircleImageView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvRefName = Utils.findRequiredViewAsType(source, R.id.tv_ref_name, "field 'mTvRefName'", TextView.class);
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_createorder_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    // The debounced listener drops rapid repeat taps, so a quick double tap reaches viewClick only
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The pay button shares viewClick with the back arrow; the activity's switch on the view id
    // decides what happens.
    view = Utils.findRequiredView(source, R.id.tv_paying, "method 'viewClick'");
    tvPayingView = view;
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
    UnPayOrderActivity target = this.target;
    // Since target is cleared on the first call, a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvExpireTime = null;
    target.mTvExpireSum = null;
    target.mTvExpireSum1 = null;
    target.mIvCourse = null;
    target.mTvCourseName = null;
    target.mTvTeacherName = null;
    target.mTvCoursePrice = null;
    target.mIvTecher = null;
    target.mTvOrderNum = null;
    target.mTvRefName = null;
    target.mTvOrderTime = null;
    target.mTvOrderPrice = null;

    // Removing the listeners breaks the references from the views to the activity they captured,
    // before the view fields are dropped.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvPayingView.setOnClickListener(null);
    tvPayingView = null;
  }
}
