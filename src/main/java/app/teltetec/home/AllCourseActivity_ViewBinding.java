/*
 * Connects AllCourseActivity to its layout. The constructor finds the title, the tab strip and the
 * pager by id and stores them in the activity's fields. It also wires the back button to viewClick
 * through a listener that ignores rapid repeat taps. unbind undoes all of this and may run only
 * once.
 */
package app.teltetec.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AllCourseActivity_ViewBinding implements Unbinder {
  private AllCourseActivity target;

  private View view2131231017;

  @UiThread
  public AllCourseActivity_ViewBinding(AllCourseActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllCourseActivity_ViewBinding(final AllCourseActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_course_type, "field 'mTab'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_course, "field 'mViewPager'", ViewPager.class);
    // The back button is kept in view2131231017 so that unbind can detach its listener later.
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
    AllCourseActivity target = this.target;
    // Clearing target first makes any second call fail here, rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTab = null;
    target.mViewPager = null;

    view2131231017.setOnClickListener(null);
    view2131231017 = null;
  }
}
