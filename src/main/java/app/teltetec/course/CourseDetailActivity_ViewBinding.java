/*
 * Connects CourseDetailActivity to its layout. The two-argument constructor finds each view by id
 * under a source view, casts it and stores it in the activity's fields. It also attaches a click
 * listener to seven views, and each listener forwards to the activity's viewClick. Views that
 * carry a listener are also kept in this object's own fields, so unbind can later detach them and
 * null every activity view field.
 */
package app.teltetec.course;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teltetec.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * description:课程详情
 */
public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  /**
   * Each view given a click listener is also held here so unbind can clear that listener. Four of
   * them (back arrow, course attention area, second pay button, comment submit) have no activity
   * field, so these are the only references to them.
   */
  private View attentionTeacherView;

  private View payingView;

  private View studyingView;

  private View topBackView;

  private View attentionCourseView;

  private View payingView2;

  private View commentSubmitView;

  /**
   * Uses the window's decor view as the search root, so every id below may sit anywhere in the
   * activity's whole view hierarchy.
   */
  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the quoted field if the id is absent or the
    // view has another type. A layout change that drops or retypes one of these views therefore
    // fails here at bind time rather than later as a null field.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'mTvTitle'", TextView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseDuration = Utils.findRequiredViewAsType(source, R.id.tv_course_duration, "field 'mTvCourseDuration'", TextView.class);
    target.mTvCourseStudyNmu = Utils.findRequiredViewAsType(source, R.id.tv_course_studynum, "field 'mTvCourseStudyNmu'", TextView.class);
    target.mTvCoursePrice = Utils.findRequiredViewAsType(source, R.id.tv_course_price, "field 'mTvCoursePrice'", TextView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name, "field 'mTvTeacherName'", TextView.class);
    target.mTvTeacherTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_title, "field 'mTvTeacherTitle'", TextView.class);
    target.mTvTeacherSum = Utils.findRequiredViewAsType(source, R.id.tv_teacher_summary, "field 'mTvTeacherSum'", TextView.class);
    target.mTvCourseSum = Utils.findRequiredViewAsType(source, R.id.tv_course_summary, "field 'mTvCourseSum'", TextView.class);
    target.mCourseView = Utils.findRequiredViewAsType(source, R.id.rv_course_view, "field 'mCourseView'", LinearLayout.class);
    target.mRVCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'mRVCourse'", RecyclerView.class);
    target.mIvTeacherHead = Utils.findRequiredViewAsType(source, R.id.iv_teacher_head, "field 'mIvTeacherHead'", CircleImageView.class);
    target.mIvBigCourse = Utils.findRequiredViewAsType(source, R.id.iv_big_course, "field 'mIvBigCourse'", ImageView.class);
    // A view that is both a field and a click target is found once, then cast separately, so the
    // same instance sits in the activity field and in attentionTeacherView.
    view = Utils.findRequiredView(source, R.id.tv_attention_teacher, "field 'mTvAttentionTeancher' and method 'viewClick'");
    target.mTvAttentionTeancher = Utils.castView(view, R.id.tv_attention_teacher, "field 'mTvAttentionTeancher'", TextView.class);
    attentionTeacherView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released, so a quick double tap reaches viewClick once. viewClick gets the tapped view and
    // must tell the targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mTvAttentionCourse = Utils.findRequiredViewAsType(source, R.id.tv_attention_course, "field 'mTvAttentionCourse'", TextView.class);
    target.mIvAttentionCourse = Utils.findRequiredViewAsType(source, R.id.iv_attention_course, "field 'mIvAttentionCourse'", ImageView.class);
    target.mVideoView1 = Utils.findRequiredViewAsType(source, R.id.video_view_1, "field 'mVideoView1'", LinearLayout.class);
    target.mVideoView2 = Utils.findRequiredViewAsType(source, R.id.video_view_2, "field 'mVideoView2'", RelativeLayout.class);
    target.mVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'mVideo'", JzvdStd.class);
    target.mBottomBuyView = Utils.findRequiredViewAsType(source, R.id.bottom_buy_view, "field 'mBottomBuyView'", LinearLayout.class);
    // Both this pay button and btn_paying2 further down feed the same viewClick, so any difference
    // between them has to come from viewClick checking the id.
    view = Utils.findRequiredView(source, R.id.btn_paying, "field 'mBtnPaying' and method 'viewClick'");
    target.mBtnPaying = Utils.castView(view, R.id.btn_paying, "field 'mBtnPaying'", Button.class);
    payingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_studying, "field 'mBtnStudying' and method 'viewClick'");
    target.mBtnStudying = Utils.castView(view, R.id.btn_studying, "field 'mBtnStudying'", Button.class);
    studyingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    target.mTvTicketSum = Utils.findRequiredViewAsType(source, R.id.tv_ticket_sum_num, "field 'mTvTicketSum'", TextView.class);
    target.mCommentView = Utils.findRequiredViewAsType(source, R.id.ll_evaluation_edit, "field 'mCommentView'", LinearLayout.class);
    target.mStudyGongView = Utils.findRequiredViewAsType(source, R.id.study_gong_view, "field 'mStudyGongView'", LinearLayout.class);
    target.mRvCourseComment = Utils.findRequiredViewAsType(source, R.id.rv_course_comment, "field 'mRvCourseComment'", RecyclerView.class);
    target.mEditComment = Utils.findRequiredViewAsType(source, R.id.edt_evaluation, "field 'mEditComment'", EditText.class);
    // From here the click targets are not stored in the activity; the description names only the
    // method, and the listener is their only binding.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "method 'viewClick'");
    topBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.attention_course_view, "method 'viewClick'");
    attentionCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_paying2, "method 'viewClick'");
    payingView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_comment_submit, "method 'viewClick'");
    commentSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewClick(p0);
      }
    });
  }

  /**
   * Clears the activity's view fields and detaches every listener set by the constructor. target
   * is nulled first, so a second call hits the null check and throws instead of clearing twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvCourseName = null;
    target.mTvCourseDuration = null;
    target.mTvCourseStudyNmu = null;
    target.mTvCoursePrice = null;
    target.mTvTeacherName = null;
    target.mTvTeacherTitle = null;
    target.mTvTeacherSum = null;
    target.mTvCourseSum = null;
    target.mCourseView = null;
    target.mRVCourse = null;
    target.mIvTeacherHead = null;
    target.mIvBigCourse = null;
    target.mTvAttentionTeancher = null;
    target.mTvAttentionCourse = null;
    target.mIvAttentionCourse = null;
    target.mVideoView1 = null;
    target.mVideoView2 = null;
    target.mVideo = null;
    target.mBottomBuyView = null;
    target.mBtnPaying = null;
    target.mBtnStudying = null;
    target.mTvTicketSum = null;
    target.mCommentView = null;
    target.mStudyGongView = null;
    target.mRvCourseComment = null;
    target.mEditComment = null;

    // Listeners are removed and not just the references dropped, because each anonymous listener
    // holds the activity and would keep it reachable from any view that outlives it.
    attentionTeacherView.setOnClickListener(null);
    attentionTeacherView = null;
    payingView.setOnClickListener(null);
    payingView = null;
    studyingView.setOnClickListener(null);
    studyingView = null;
    topBackView.setOnClickListener(null);
    topBackView = null;
    attentionCourseView.setOnClickListener(null);
    attentionCourseView = null;
    payingView2.setOnClickListener(null);
    payingView2 = null;
    commentSubmitView.setOnClickListener(null);
    commentSubmitView = null;
  }
}
