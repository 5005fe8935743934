/*
 * Binds StudyCoursesFragment's refresh layout and list from the inflated layout, and nulls both on
 * unbind.
 */
package app.teltetec.study_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class StudyCoursesFragment_ViewBinding implements Unbinder {
  private StudyCoursesFragment target;

  @UiThread
  public StudyCoursesFragment_ViewBinding(StudyCoursesFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field when the layout has no view with that id,
    // or the view there is of another type.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyCoursesFragment target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mList = null;
  }
}
