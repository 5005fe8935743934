/*
 * Connects AttentionCourseFragment's swipe layout and list fields to the views of the inflated
 * layout and clears them again on unbind; a missing or wrongly typed view makes the constructor
 * throw.
 */
package app.teltetec.attention_course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class AttentionCourseFragment_ViewBinding implements Unbinder {
  private AttentionCourseFragment target;

  @UiThread
  public AttentionCourseFragment_ViewBinding(AttentionCourseFragment target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttentionCourseFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.mList = null;
  }
}
