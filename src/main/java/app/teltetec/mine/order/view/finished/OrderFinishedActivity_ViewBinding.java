/*
 * Connects OrderFinishedActivity to its layout. The constructor resolves twelve required views
 * into the activity's fields and routes both the back arrow and the study button to the single
 * viewClick method, which branches on the clicked view's id. unbind undoes this by clearing every
 * field and both listeners. The target field also marks whether the bindings are live, so unbind
 * works only once.
 */
package app.teltetec.mine.order.view.finished;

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

public class OrderFinishedActivity_ViewBinding implements Unbinder {
  private OrderFinishedActivity target;

  private View mBackView;

  private View mStudyingView;

  @UiThread
  public OrderFinishedActivity_ViewBinding(OrderFinishedActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFinishedActivity_ViewBinding(final OrderFinishedActivity target, View source) {
    // Each lookup below throws if its id is missing from the layout or the view is not of the
    // requested class. The quoted text names the field or method in that error message.
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'mIvCourse'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    // iv_teacher_head is requested as CircleImageView, so the layout must use that class for it.
    target.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'mIvTeacher'", CircleImageView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'mTvOrderPrice'", TextView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvOrderTransfer = Utils.findRequiredViewAsType(source, R.id.tv_order_transfer, "field 'mTvOrderTransfer'", TextView.class);
    target.mTvOrderCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_createtime, "field 'mTvOrderCreateTime'", TextView.class);
    target.mTvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_paytime, "field 'mTvOrderPayTime'", TextView.class);
    target.mTvOrderPayWay = Utils.findRequiredViewAsType(source, R.id.tv_order_payway, "field 'mTvOrderPayWay'", TextView.class);
    // The local view variable is reused for both clickable views, so each one is also kept in its
    // own field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    mBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 through lets viewClick tell the two buttons apart by their ids. The
        // debouncing listener drops rapid repeat taps first.
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_studying, "method 'viewClick'");
    mStudyingView = view;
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
    OrderFinishedActivity target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mIvCourse = null;
    target.mTvCourseName = null;
    target.mTvTeacherName = null;
    target.mTvCoursePrice = null;
    target.mIvTeacher = null;
    target.mTvOrderPrice = null;
    target.mTvOrderNum = null;
    target.mTvOrderTransfer = null;
    target.mTvOrderCreateTime = null;
    target.mTvOrderPayTime = null;
    target.mTvOrderPayWay = null;

    // Clearing both listeners releases the anonymous listeners, which still hold the activity.
    mBackView.setOnClickListener(null);
    mBackView = null;
    mStudyingView.setOnClickListener(null);
    mStudyingView = null;
  }
}
