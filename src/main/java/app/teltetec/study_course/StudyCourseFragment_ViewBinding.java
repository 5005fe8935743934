/*
 * Binds StudyCourseFragment's tab strip and pager from the inflated layout, and nulls them again
 * on unbind.
 */
package app.teltetec.study_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StudyCourseFragment_ViewBinding implements Unbinder {
  private StudyCourseFragment target;

  @UiThread
  public StudyCourseFragment_ViewBinding(StudyCourseFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or
    // holds a view of another type.
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_study_type, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_course, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCourseFragment target = this.target;
    // A second unbind call throws instead of doing nothing, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
  }
}
