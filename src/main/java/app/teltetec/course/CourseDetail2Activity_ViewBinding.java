/*
 * Looks up the activity's views by id under a given root view, assigns them to its fields, and
 * sends clicks on four views to the activity's viewClick. Two buttons are both fields and click
 * targets. The back icon and the submit button only get listeners. The four clicked views are also
 * kept here so unbind can detach their listeners. unbind clears every field and listener it set,
 * and a second call throws. Both constructors are marked for the UI thread.
 */
package app.teltetec.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class CourseDetail2Activity_ViewBinding implements Unbinder {
  private CourseDetail2Activity target;

  private View btnPayingView;
  private View btnStudyingView;
  private View ivTopBackView;
  private View btnCommentSubmitView;

  @UiThread
  public CourseDetail2Activity_ViewBinding(CourseDetail2Activity target) {
    // Searches under the window's decor view, so the activity's content must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetail2Activity_ViewBinding(final CourseDetail2Activity target, View source) {
    this.target = target;

    // Reused for each view that gets a listener, so the view is looked up once and then both cast
    // and wired.
    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mBottomBuyView = Utils.findRequiredViewAsType(source, R.id.bottom_buy_view, "field 'mBottomBuyView'", LinearLayout.class);
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_paying, "field 'mBtnPaying' and method 'viewClick'");
    target.mBtnPaying = Utils.castView(view, R.id.btn_paying, "field 'mBtnPaying'", Button.class);
    btnPayingView = view;
    // The debouncing listener drops rapid repeat taps before they reach viewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_studying, "field 'mBtnStudying' and method 'viewClick'");
    target.mBtnStudying = Utils.castView(view, R.id.btn_studying, "field 'mBtnStudying'", Button.class);
    btnStudyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mTvTicketSum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_sum_num, "field 'mTvTicketSum'", TextView.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_edit, "field 'mCommentView'", LinearLayout.class);
    target.mRvCourseComment = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvCourseComment'", RecyclerView.class);
    target.mEditComment = Utils.findRequiredViewAsType(source, R.id.edt_evaluation, "field 'mEditComment'", EditText.class);
    // The target has no field for this view; only the listener is bound, and the view is kept here
    // for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment_submit, "method 'viewClick'");
    btnCommentSubmitView = view;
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
    CourseDetail2Activity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mBottomBuyView = null;
    target.mBtnPaying = null;
    target.mBtnStudying = null;
    target.mTvTicketSum = null;
    target.mCommentView = null;
    target.mRvCourseComment = null;
    target.mEditComment = null;

    // Removing the listeners drops their hold on the activity, which each anonymous listener
    // captures through target.
    btnPayingView.setOnClickListener(null);
    btnPayingView = null;
    btnStudyingView.setOnClickListener(null);
    btnStudyingView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnCommentSubmitView.setOnClickListener(null);
    btnCommentSubmitView = null;
  }
}
