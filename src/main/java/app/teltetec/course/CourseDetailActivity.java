/*
 * Shows one course's details, chapter catalog, video player and paged comments, and handles
 * follow, buy, voucher study and comment actions through a presenter whose results come back in
 * the load...Success callbacks. initView reads the intent extras and, for a positive course id,
 * first asks whether the video may be watched. That callback sets isWatchVideo and only then
 * requests the details and the first comment page, so the details callback already knows which
 * layout to show. Follow state is kept in mFocusCourse and mFocusTeacher, while mFocusType records
 * which kind was last requested so the shared attention callback knows which one to flip. Comment
 * paging moves mPageNum forward after each loaded page, and a posted comment restarts it at 1.
 */
package app.teltetec.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.course.adapter.CourseCatalogAdapter;
import app.teltetec.course.adapter.CourseCommentAdapter;
import app.teltetec.course.contract.CourseDetailContract;
import app.teltetec.course.model.CourseDetailModel;
import app.teltetec.course.presenter.CourseDetailPresenter;
import app.teltetec.entities.CourseCommentInfo;
import app.teltetec.entities.CourseDetailInfo;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.entities.DoNowBuyInfo;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.utils.MyActivityManager;
import app.teltetec.utils.NetWorkUtil;
import app.teltetec.utils.SPUtils;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.RxDialogEditSureCancel;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CourseDetailActivity extends BaseActivity<CourseDetailPresenter, CourseDetailModel> implements CourseDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {


    /**
     * voucherId and orderId are left out here, so initView reads them as 0: paying starts a new
     * order, and voucher study sends voucher 0.
     */
    public static void startAction(Context context, int courseId, int type) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * A positive orderId sends both paying buttons down the resale path. voucherId goes to the
     * voucher-study request and to the payment confirmation screen.
     */
    public static void startAction(Context context, int courseId, int voucherId, int orderId, int type) {
        Intent intent = new Intent(context, CourseDetailActivity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("voucherId", voucherId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @BindView(R.id.rv_course)
    RecyclerView mRVCourse;

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.iv_big_course)
    ImageView mIvBigCourse;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_teacher_summary)
    TextView mTvTeacherSum;
    @BindView(R.id.tv_course_summary)
    TextView mTvCourseSum;
    @BindView(R.id.tv_course_duration)
    TextView mTvCourseDuration;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_course_studynum)
    TextView mTvCourseStudyNmu;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_teacher_title)
    TextView mTvTeacherTitle;
    @BindView(R.id.iv_teacher_head)
    CircleImageView mIvTeacherHead;
    @BindView(R.id.tv_attention_teacher)
    TextView mTvAttentionTeancher;

    @BindView(R.id.iv_attention_course)
    ImageView mIvAttentionCourse;
    @BindView(R.id.tv_attention_course)
    TextView mTvAttentionCourse;
    /**
     * Hidden in initView when type is 3.
     */
    @BindView(R.id.study_gong_view)
    LinearLayout mStudyGongView;
    @BindView(R.id.bottom_buy_view)
    LinearLayout mBottomBuyView;
    @BindView(R.id.btn_paying)
    Button mBtnPaying;
    @BindView(R.id.rv_course_comment)
    RecyclerView mRvCourseComment;
    @BindView(R.id.tv_ticket_sum_num)
    TextView mTvTicketSum;
    @BindView(R.id.ll_evaluation_edit)
    LinearLayout mCommentView;
    @BindView(R.id.edt_evaluation)
    EditText mEditComment;
    /**
     * The player's thumbnail gets the course image when details load and a chapter's poster when a
     * chapter is tapped.
     */
    @BindView(R.id.jz_video)
    JzvdStd mVideo;

    /**
     * Holds the player and catalog. It is shown only in the playable layout, and mVideoView2 shows
     * the large course image otherwise; exactly one of them is made visible per details load.
     */
    @BindView(R.id.video_view_1)
    LinearLayout mVideoView1;
    @BindView(R.id.rv_course_view)
    LinearLayout mCourseView;
    @BindView(R.id.video_view_2)
    RelativeLayout mVideoView2;
    @BindView(R.id.btn_studying)
    Button mBtnStudying;

    /**
     * 0 when the extra is missing, and then no request is ever made, so the screen stays empty.
     */
    private int mCourseId;
    private int mVoucherId;

    CourseCatalogAdapter mAdapter;
    CourseCommentAdapter mCommentAdapter;

    /**
     * Item clicks index this list by adapter position, so it must hold the same chapters as
     * mAdapter in the same order; it is filled only in the playable layout.
     */
    List<CourseDetailInfo.CourseDetail> courseDetails = new ArrayList<>();

    /**
     * Null until details load; the teacher follow tap checks it, and the buy result passes it on.
     */
    private CourseDetailInfo mCourseDetailInfo;
    /**
     * 1 for a course follow and 2 for a teacher follow; set just before each attention request and
     * read in loadAttentionSuccess.
     */
    private int mFocusType;
    /**
     * 0 means not followed and 1 means followed. These are filled from the details and flipped
     * after a successful attention request.
     */
    private int mFocusCourse;
    private int mFocusTeacher;
    /**
     * Sent as courseType in the buy body; it stays 0 until details load.
     */
    private int mCourseTypeId;
    /**
     * Type 2 allows the playable layout when permission is granted. Type 3 hides the study section
     * and swaps the paying button for the voucher study button.
     */
    private int mType;
    private RxDialogEditSureCancel mDialog;
    /**
     * Set by the permission callback before details are requested; it decides the layout in
     * loadCourseDetailSuccess.
     */
    private boolean isWatchVideo = false;
    /**
     * Chooses resale buying when it is positive.
     */
    private int mOrderId;
    /**
     * Next comment page to request; advanced after each successful page, starting at 1, and set
     * back to 1 when a posted comment reloads the list.
     */
    private int mPageNum = 1;
    /**
     * Number of comments asked for per page.
     */
    private int mPageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // All extras default to 0 when absent.
        mCourseId = intent.getIntExtra("courseId", 0);
        mVoucherId = intent.getIntExtra("voucherId", 0);
        mOrderId = intent.getIntExtra("orderId", 0);
        mType = intent.getIntExtra("type", 0);

        if (mType == 3) {
            mStudyGongView.setVisibility(View.GONE);
        }
        mTvTitle.setText("课程详情");
        mRVCourse.setLayoutManager(new LinearLayoutManager(mContext));
        mRvCourseComment.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CourseCatalogAdapter();
        mCommentAdapter = new CourseCommentAdapter();
        mRvCourseComment.setAdapter(mCommentAdapter);
        mRVCourse.setAdapter(mAdapter);
        // The comment list calls onLoadMoreRequested when scrolled to its end, which requests page
        // mPageNum.
        mCommentAdapter.setOnLoadMoreListener(this, mRvCourseComment);
        // Only the permission request starts here; details and comments are chained from its
        // callback.
        if (mCourseId > 0) {
            mPresenter.reqeustWatchVideoPermission(mCourseId);
        }
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The token and course id are appended as query parameters, so course 42 gives a
                // URL ending in "&course=42" after the stored access token.
                String chapterName = courseDetails.get(position).chapterName;
                String videoUrl = ImageLoaderUtil.getVideoPath(courseDetails.get(position).courseVideoLink)
                        + "?token=" + SPUtils.getSharedStringData(mContext, "access_token")
                        + "&course=" + mCourseId;
                mVideo.setUp(
                        videoUrl, chapterName,
                        0);
                Glide.with(mContext).load(ImageLoaderUtil.getPath(courseDetails.get(position).poster)).into(mVideo.thumbImageView);
                // Plays automatically only on Wi-Fi; otherwise the player waits for the user to
                // start it.
                if (NetWorkUtil.isWifiConnect(mContext)) {
                        mVideo.startVideo();
                    }
                // Records the tapped chapter, and the full notify redraws every row so the old
                // highlight clears.
                mAdapter.setmSelectPosition(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }


    @OnClick({R.id.iv_top_back, R.id.attention_course_view, R.id.tv_attention_teacher, R.id.btn_paying,
            R.id.btn_paying2, R.id.btn_comment_submit, R.id.btn_studying})
    public void viewClick(View view) {
        // One handler serves every listed id; btn_paying and btn_paying2 behave the same.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.attention_course_view:
                // mFocusType is set before the request so the callback flips the course state. The
                // third argument is 1 when not followed and 0 when followed, so each tap asks for
                // the opposite state.
                mFocusType = 1;
                if (mFocusCourse == 0) {
                    mPresenter.requestAttention(mFocusType, mCourseId, 1, null, null, null);
                } else {
                    mPresenter.requestAttention(mFocusType, mCourseId, 0, null, null, null);
                }
                break;
            case R.id.tv_attention_teacher:
                // The teacher id comes with the details, so a tap before they load does nothing.
                if (mCourseDetailInfo == null) {
                    break;
                }
                mFocusType = 2;
                if (mFocusTeacher == 0) {
                    mPresenter.requestAttention(mFocusType, mCourseDetailInfo.teacherId, 1, null, null, null);
                } else {
                    mPresenter.requestAttention(mFocusType, mCourseDetailInfo.teacherId, 0, null, null, null);
                }
                break;
            case R.id.btn_paying:
                // With an existing order, the course is bought again through that order; otherwise
                // a new purchase is requested.
                if (mOrderId > 0) {
                    mPresenter.requestDoResaleBuy(mOrderId, mCourseId);
                } else {
                    // Builds {"courseType": mCourseTypeId, "courseId": mCourseId}; with int values
                    // and literal keys put does not throw, and the catch only meets the checked
                    // signature.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("courseType", mCourseTypeId);
                        jsonObject.put("courseId", mCourseId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody json = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    mPresenter.requestDoNowBuy(json);
                }
                break;

            case R.id.btn_paying2:
                if (mOrderId > 0) {
                    mPresenter.requestDoResaleBuy(mOrderId, mCourseId);
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put("courseType", mCourseTypeId);
                        jsonObject.put("courseId", mCourseId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody json = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    mPresenter.requestDoNowBuy(json);
                }
                break;
            case R.id.btn_comment_submit:
                // Trimmed first, so whitespace-only input counts as empty and only shows a toast.
                String content = mEditComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtil.showShort("请输入评论内容");
                } else {
                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Comment body fields are fixed values apart from the course id and the
                        // content text.
                        jsonObject.put("refType", 1);
                        jsonObject.put("refId", mCourseId);
                        jsonObject.put("isAnonymously", 1);
                        jsonObject.put("isMaster", 0);
                        jsonObject.put("content", content);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody json = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    mPresenter.requestComment(json);
                }

                break;
                case R.id.btn_studying:
                    // A new dialog is built on each tap. Confirm sends the voucher study request
                    // and closes it, while cancel only closes it.
                    mDialog = new RxDialogEditSureCancel(mContext);
                    mDialog.getmTvTitle().setText("提示");
                    mDialog.getmTvSummary().setText("您是否确认用券学习该课程");
                    mDialog.getEditText().setVisibility(View.GONE);
                    mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.requestUserVoucherStudy(mVoucherId,mCourseId);
                            mDialog.cancel();
                        }
                    });
                    mDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.cancel();
                        }
                    });
                    mDialog.show();
                    break;
        }
    }

    @Override
    public void loadCourseDetailSuccess(CourseDetailInfo courseDetailInfo) {
        // A null result leaves every field and view unchanged.
        if (courseDetailInfo != null) {
            mCourseDetailInfo = courseDetailInfo;
            mCourseTypeId = courseDetailInfo.courseTypeId;
            mFocusCourse = courseDetailInfo.focusCourse;
            mFocusTeacher = courseDetailInfo.focusTeacher;
            mTvCourseName.setText(courseDetailInfo.courseName);
            mTvCourseStudyNmu.setText(courseDetailInfo.courseStudyingNum + "人在学");
            mTvCoursePrice.setText("¥" + courseDetailInfo.courseFee);
            mTvTeacherName.setText(courseDetailInfo.teacherName);
            mTvTeacherTitle.setText(courseDetailInfo.teacherTitle);
            mTvTeacherSum.setText(courseDetailInfo.teacherDesc);
            mTvCourseSum.setText(courseDetailInfo.courseDesc);
            Glide.with(this).load(ImageLoaderUtil.getPath(courseDetailInfo.courseImage)).into(mVideo.thumbImageView);
            Glide.with(this).load(ImageLoaderUtil.getPath(courseDetailInfo.teacherImage)).into(mIvTeacherHead);
            // Any non-zero value shows as followed, though loadAttentionSuccess only flips values
            // of 0 or 1.
            if (courseDetailInfo.focusCourse == 0) {
                mIvAttentionCourse.setImageResource(R.mipmap.ic_attention);
                mTvAttentionCourse.setText("关注课程");
            } else {
                mIvAttentionCourse.setImageResource(R.mipmap.ic_attentioned);
                mTvAttentionCourse.setText("已关注");
            }
            if (courseDetailInfo.focusTeacher == 0) {
                mTvAttentionTeancher.setText("+关注");
            } else {
                mTvAttentionTeancher.setText("已关注");
            }
            // The playable layout needs both permission and type 2; every other case, including
            // permission with another type, gets the purchase layout.
            if (isWatchVideo && mType == 2) {
                mBottomBuyView.setVisibility(View.GONE);
                mCommentView.setVisibility(View.VISIBLE);
                // With no chapters, the player is never set up and only the duration is shown.
                if (courseDetailInfo.courseDetail != null && !courseDetailInfo.courseDetail.isEmpty()) {
                    mTvCourseDuration.setText("课程时长：" + courseDetailInfo.courseTotalDuration);
                    // The same chapters go to courseDetails and the adapter, so a tapped position
                    // matches its list entry.
                    courseDetails.addAll(courseDetailInfo.courseDetail);
                    mAdapter.setNewData(courseDetailInfo.courseDetail);
                    mVideoView2.setVisibility(View.GONE);
                    mVideoView1.setVisibility(View.VISIBLE);
                    // The first chapter is loaded into the player, and its URL is built the same
                    // way as for a tapped chapter.
                    String chapterName = courseDetailInfo.courseDetail.get(0).chapterName;
                    String videoUrl = ImageLoaderUtil.getVideoPath(courseDetailInfo.courseDetail.get(0).courseVideoLink)
                            + "?token=" + SPUtils.getSharedStringData(mContext, "access_token") + "&course=" + mCourseId;
                    mVideo.setUp(
                            videoUrl,
                            chapterName,
                            0);
                    if (NetWorkUtil.isWifiConnect(mContext)) {
                        mVideo.startVideo();
                    }
                } else {
                    mTvCourseDuration.setText("课程时长：" + courseDetailInfo.courseTotalDuration);
                }
            } else {
                // In the purchase layout, the catalog is hidden and the course image is shown
                // large.
                Glide.with(this).load(ImageLoaderUtil.getPath(courseDetailInfo.courseImage)).into(mIvBigCourse);
                mBottomBuyView.setVisibility(View.VISIBLE);
                mCommentView.setVisibility(View.GONE);
                mVideoView1.setVisibility(View.GONE);
                mVideoView2.setVisibility(View.VISIBLE);
                mTvCourseDuration.setText("课程时长：" + courseDetailInfo.courseTotalDuration);
                mCourseView.setVisibility(View.GONE);
                // For type 3, the ticket sum and paying button give way to the voucher study
                // button.
                if (mType == 3){
                    mTvTicketSum.setVisibility(View.GONE);
                    mBtnPaying.setVisibility(View.GONE);
                    mBtnStudying.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * The loading and error hooks are empty, so failures show nothing on this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void loadAttentionSuccess(BaseInfo baseInfo) {
        // On success, only the state picked by mFocusType flips, between 0 and 1. On failure, the
        // server message is shown and the state is kept.
        if (baseInfo.success()) {
            if (mFocusType == 1) {
                if (mFocusCourse == 0) {
                    mFocusCourse = 1;
                    mTvAttentionCourse.setText("已关注");
                    mIvAttentionCourse.setImageResource(R.mipmap.ic_attentioned);
                } else if (mFocusCourse == 1) {
                    mFocusCourse = 0;
                    mTvAttentionCourse.setText("关注课程");
                    mIvAttentionCourse.setImageResource(R.mipmap.ic_attention);
                }
            } else if (mFocusType == 2) {
                if (mFocusTeacher == 0) {
                    mFocusTeacher = 1;
                    mTvAttentionTeancher.setText("已关注");
                } else if (mFocusTeacher == 1) {
                    mFocusTeacher = 0;
                    mTvAttentionTeancher.setText("+关注");
                }
            }
        } else {
            ToastUtil.showShort(baseInfo.msg);
        }
    }

    @Override
    public void loadDoNowBuySuccess(DoNowBuyInfo info) {
        // Opens the purchase screen with the loaded details and the order result.
        BuyCourseActivity.startAction(mContext, "购买课程", mCourseDetailInfo, info);
    }

    @Override
    public void loadWatchVideoPermissionSuccess(BaseInfo info) {
        // Whatever the result, details and the first comment page are requested; the result only
        // picks the layout.
        if (info.success()) {
            isWatchVideo = true;
        } else {
            isWatchVideo = false;
        }
        mPresenter.requestCourseDetail(mCourseId);
        mPresenter.requestCourseComment(mPageNum, mPageSize, 1, mCourseId);
    }

    @Override
    public void loadUserVoucherStudySucess(BaseInfo info) {
        // On success, a refresh event is posted, and both the course list activity and this one
        // are closed.
        if (info.success()) {
            mRxManager.post("refresh_voucher","refresh_voucher");
            MyActivityManager.getAppManager().finishActivity(CourseListActivity.class);
            finish();
        } else {
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void loadDoResaleBuySuccess(CreateOrderInfo orderInfo) {
        // Opens payment confirmation with the voucher, course and resale order, and passes 100
        // through as given.
        ConfirmPaymentActivity.startAction(mContext, mVoucherId, mCourseId, orderInfo, 100);
    }

    @Override
    public void loadCourseCommentSuccess(CourseCommentInfo courseCommentInfo) {
        // Re-enables paging, which loadMoreEnd may have stopped before a reload.
        mCommentAdapter.setEnableLoadMore(true);
        // Moved forward before the checks below, even for an empty page. After page 1 loads, it is
        // 2, so a load-more asks for page 2.
        mPageNum++;
        // Equals the number of comments returned, 0 when empty. For example, page 1 with 10
        // comments replaces the list, and a later page with 4 comments and isLastPage is appended
        // and then ends paging.
        int pageSize = courseCommentInfo.commentInfos.isEmpty() ? 0 : courseCommentInfo.commentInfos.size();
        if (pageSize > 0) {
            List<CourseCommentInfo.CommentInfo> listData = courseCommentInfo.commentInfos;
            // Page 1 (mPageNum is now 2) replaces the comments shown; later pages are added to
            // them.
            if (mPageNum == 2) {
                mCommentAdapter.setNewData(listData);
            } else {
                mCommentAdapter.addData(listData);
            }
        }
        // loadMoreEnd(false) stops further paging and keeps the end footer visible; an empty page
        // ends or completes the load too.
        if (courseCommentInfo.isLastPage) {
            mCommentAdapter.loadMoreEnd(false);
        } else {
            mCommentAdapter.loadMoreComplete();
        }

    }

    @Override
    public void loadCommentSuccess(CourseCommentInfo.CommentInfo commentInfo) {
        // Reloads from page 1, so the new comment shows at the top.
        mPageNum = 1;
        // The page number is already reset above, so the reloaded first page replaces the list
        // through setNewData.
        mPresenter.requestCourseComment(mPageNum, mPageSize, 1, mCourseId);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and resets every player when the screen leaves the foreground, so the video does
        // not keep playing.
        Jzvd.resetAllVideos();
    }


    @Override
    public void onBackPressed() {
        // backPress returns true when the player handled the back press itself, and only then is
        // the activity kept open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onLoadMoreRequested() {
        // mPageNum already points past the last loaded page, so this asks for the next one.
        mPresenter.requestCourseComment(mPageNum, mPageSize, 1, mCourseId);
    }
}
