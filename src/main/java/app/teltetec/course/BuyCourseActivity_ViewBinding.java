/*
 * Binds BuyCourseActivity's annotated fields and click handler to views under a root view, and
 * undoes that in unbind. The constructor looks up each id, assigns the matching field, and routes
 * clicks on btn_pay and iv_top_back to target.viewClick through debouncing listeners. unbind nulls
 * every field and removes both listeners; it may run only once per binding.
 */
package app.teltetec.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class BuyCourseActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private BuyCourseActivity target;

  /**
   * Holds the btn_pay view so unbind can detach its listener.
   */
  private View view2131230794;

  /**
   * Holds the iv_top_back view so unbind can detach its listener.
   */
  private View view2131231017;

  @UiThread
  public BuyCourseActivity_ViewBinding(BuyCourseActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyCourseActivity_ViewBinding(final BuyCourseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the id is missing or has the wrong type; the quoted field name is used
    // in that error message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTimeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'mTimeView'", LinearLayout.class);
    target.mTvTimeOut = Utils.findRequiredViewAsType(source, R.id.tv_timeout, "field 'mTvTimeOut'", TextView.class);
    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'mIvCourse'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvStudyNum = Utils.findRequiredViewAsType(source, R.id.tv_study_num, "field 'mTvStudyNum'", TextView.class);
    target.mIvTeacher = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'mIvTeacher'", CircleImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    target.mTvGifts = Utils.findRequiredViewAsType(source, R.id.tv_gifts, "field 'mTvGifts'", TextView.class);
    target.mTvAuthName = Utils.findRequiredViewAsType(source, R.id.tv_auth_name, "field 'mTvAuthName'", TextView.class);
    // btn_pay is looked up once as a plain View, cast for mBtnPay, and then reused to attach the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'viewClick'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    view2131230794 = view;
    // The debouncing listener drops a second click that arrives before the first has been handled.
    // A quick double tap on pay therefore calls viewClick once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // iv_top_back has no field; it is bound only for the click handler.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    view2131231017 = view;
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
    BuyCourseActivity target = this.target;
    // A second unbind finds target null and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTimeView = null;
    target.mTvTimeOut = null;
    target.mIvCourse = null;
    target.mTvCourseName = null;
    target.mTvStudyNum = null;
    target.mIvTeacher = null;
    target.mTvTeacherName = null;
    target.mTvCoursePrice = null;
    target.mTvGifts = null;
    target.mTvAuthName = null;
    target.mBtnPay = null;

    // Removing the listeners means the views no longer keep a reference to the activity through
    // the anonymous listeners.
    view2131230794.setOnClickListener(null);
    view2131230794 = null;
    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
