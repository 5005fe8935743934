/*
 * Binds CourseTicketActivity's title, tab layout and view pager fields to their views and wires
 * the back arrow to viewClick; unbind undoes both. Until unbind runs, the binding holds the
 * activity and the back-arrow view.
 */
package app.teltetec.mine.course_ticket;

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

public class CourseTicketActivity_ViewBinding implements Unbinder {
    private CourseTicketActivity target;

    private View ivTopBack;

    @UiThread
    public CourseTicketActivity_ViewBinding(CourseTicketActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CourseTicketActivity_ViewBinding(final CourseTicketActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field in its message, when the id is not found
        // or the view is of another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
        target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_course_ticket_type, "field 'mTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_course_ticket, "field 'mViewPager'", ViewPager.class);
        ivTopBack = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
        // DebouncingOnClickListener ignores clicks that come in too quickly after one it has just
        // handled, so a fast double tap reaches viewClick once.
        ivTopBack.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.viewClick(clicked);
            }
        });


    }

    @Override
    @CallSuper
    public void unbind() {
        CourseTicketActivity target = this.target;
        // Calling unbind twice throws, because target is set to null the first time.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;

            target.mTvTitle = null;
            target.mTab = null;
            target.mViewPager = null;

            // Removing the listener drops the click handler's reference back to the activity.
            ivTopBack.setOnClickListener(null);
            this.ivTopBack = null;
        }
    }
}
