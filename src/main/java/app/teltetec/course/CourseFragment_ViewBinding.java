/*
 * Binds CourseFragment's two tab labels and their underline views from the fragment's root view,
 * and sends clicks on both labels to the fragment's viewClick. unbind clears those four fields and
 * both listeners, and may run only once.
 */
package app.teltetec.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseFragment_ViewBinding implements Unbinder {
  private CourseFragment target;

  private View studyCourseView;

  private View attentionCourseView;

  /**
   * The fragment must pass its inflated root as source. Each id must be present there, or the
   * lookup throws IllegalStateException naming the field.
   */
  @UiThread
  public CourseFragment_ViewBinding(final CourseFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_study_course, "field 'mTvStudyCourse' and method 'viewClick'");
    target.mTvStudyCourse = Utils.castView(view, R.id.tv_study_course, "field 'mTvStudyCourse'", TextView.class);
    studyCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    // The underlines are looked up as plain View with no cast, so any view type works at these
    // ids.
    target.mStudyLine = Utils.findRequiredView(source, R.id.select_study_line, "field 'mStudyLine'");
    view = Utils.findRequiredView(source, R.id.tv_attention_course, "field 'mTvAttentionCourse' and method 'viewClick'");
    target.mTvAttentionCourse = Utils.castView(view, R.id.tv_attention_course, "field 'mTvAttentionCourse'", TextView.class);
    attentionCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mAttentionLine = Utils.findRequiredView(source, R.id.select_attention_line, "field 'mAttentionLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment target = this.target;
    // Nulling target first makes a repeated unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStudyCourse = null;
    target.mStudyLine = null;
    target.mTvAttentionCourse = null;
    target.mAttentionLine = null;

    studyCourseView.setOnClickListener(null);
    studyCourseView = null;
    attentionCourseView.setOnClickListener(null);
    attentionCourseView = null;
  }
}
