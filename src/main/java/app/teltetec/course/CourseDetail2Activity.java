/*
 * Shows one course: its details, a chapter video player, a paged comment list, posting a comment,
 * following the course or teacher, buying it, and studying it with a voucher. Requests run in a
 * chain through the presenter. initView asks for watch permission, the permission result asks for
 * details, and the detail result asks for the first comment page. Only when that first page
 * arrives does getHeaderView build the header, so the stored detail and isWatchVideo must already
 * be set. The datas list mirrors the comment adapter's data so clicks can find the tapped comment.
 */
package app.teltetec.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.callback.CourseCallback;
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
import app.teltetec.utils.KeyboardUtil;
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

/**
 * 课程详情界面
 */

public class CourseDetail2Activity extends BaseActivity<CourseDetailPresenter, CourseDetailModel>
        implements CourseDetailContract.View, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    /**
     * Ticket total in the bottom bar; it is hidden in the mType 3 non-player layout, where the
     * voucher study button replaces the pay button.
     */
    @BindView(R.id.tv_ticket_sum_num)
    TextView mTvTicketSum;

    CourseCatalogAdapter mAdapter;
    /**
     * Chapters behind the catalog list; a catalog click uses its position to index this list,
     * which is filled only in the player branch of getHeaderView.
     */
    List<CourseDetailInfo.CourseDetail> courseDetails = new ArrayList<>();
    /**
     * Read from the launch intent, 0 when absent; the permission request, and so the whole request
     * chain, starts only when this is positive.
     */
    private int mCourseId;
    /**
     * Sent with voucher study and passed to the payment screen; it is 0 when the short startAction
     * was used.
     */
    private int mVoucherId;
    /**
     * Set from the permission response before details are requested, then read once when the
     * header is built.
     */
    private boolean isWatchVideo = false;
    /**
     * Copied from the detail in getHeaderView and sent as courseType in the buy-now body; it stays
     * 0 if buying happens before the header exists.
     */
    private int mCourseTypeId;
    private TextView mTAttentionTeancher;
    /**
     * Header views captured by the follow callbacks so loadAttentionSuccess can update the same
     * views after the request returns.
     */
    private TextView mTAttentionCourse;
    private ImageView mIAttentionCourse;
    private CourseDetailInfo mCourseDetailInfo;
    /**
     * When positive, buying goes through the resale request instead of the buy-now body.
     */
    private int mOrderId;
    @BindView(R.id.edt_evaluation)
    EditText mEditComment;
    @BindView(R.id.bottom_buy_view)
    LinearLayout mBottomBuyView;
    @BindView(R.id.ll_evaluation_edit)
    LinearLayout mCommentView;
    @BindView(R.id.rv_list)
    RecyclerView mRvCourseComment;
    CourseCommentAdapter mCommentAdapter;
    /**
     * With permission, 2 selects the player and comment box; 3 hides the study row and swaps
     * paying for voucher study outside the player layout; other values show the normal buy bar.
     */
    private int mType;
    @BindView(R.id.btn_paying)
    Button mBtnPaying;
    @BindView(R.id.btn_studying)
    Button mBtnStudying;
    private RxDialogEditSureCancel mDialog;
    /**
     * Same comments in the same order as mCommentAdapter; it is cleared before the first page,
     * appended per page, and prepended when a new comment is posted.
     */
    private List<CourseCommentInfo.CommentInfo> datas = new ArrayList<>();
    /**
     * Makes the header get added only once, on the first comment page.
     */
    private boolean isFirstLoad = true;
    /**
     * Page to request next; it starts at 1 and goes up by one on each page result, for example 1 →
     * 2 after the first page.
     */
    private int mPageNum = 1;
    private int mPageSize = 10;

    /**
     * Launch without voucher or order; those extras read as 0, so the buy button uses the buy-now
     * path.
     */
    public static void startAction(Context context, int courseId, int type) {
        Intent intent = new Intent(context, CourseDetail2Activity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Launch from a voucher or order context; a positive orderId routes buying to resale, and
     * voucherId feeds voucher study and payment.
     */
    public static void startAction(Context context, int courseId, int voucherId, int orderId, int type) {
        Intent intent = new Intent(context, CourseDetail2Activity.class);
        intent.putExtra("courseId", courseId);
        intent.putExtra("voucherId", voucherId);
        intent.putExtra("orderId", orderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail2;
    }

    /**
     * Reads the launch extras, sets up the comment list with load-more and item clicks, then
     * starts the request chain.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("课程详情");
        Intent intent = getIntent();
        mCourseId = intent.getIntExtra("courseId", 0);
        mVoucherId = intent.getIntExtra("voucherId", 0);
        mOrderId = intent.getIntExtra("orderId", 0);
        mType = intent.getIntExtra("type", 0);
        mRvCourseComment.setLayoutManager(new LinearLayoutManager(mContext));
        mCommentAdapter = new CourseCommentAdapter();
        mRvCourseComment.setAdapter(mCommentAdapter);
        mCommentAdapter.setOnLoadMoreListener(this, mRvCourseComment);
        mCommentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Looks up the comment in datas by the clicked position, which is why datas has to
                // follow the adapter's order.
                CommentListActivity.startAction(mContext, datas.get(position));
            }
        });
        // With no course id, no request is made, so neither the header nor any comments ever
        // appear.
        if (mCourseId>0) {
            mPresenter.reqeustWatchVideoPermission(mCourseId);
        }
    }

    @OnClick({R.id.iv_top_back, R.id.btn_comment_submit, R.id.btn_paying, R.id.btn_studying})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_comment_submit:
                // The text is trimmed, so a whitespace-only entry is rejected with a toast and
                // nothing is sent.
                String s = mEditComment.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtil.showShort("请输入评论内容");
                    return;
                }
                // Fixed body fields: refType 1 with the course id as refId, not anonymous and not
                // master, plus the typed content.
                JSONObject commentJson = new JSONObject();
                try {
                    commentJson.put("refType", 1);
                    commentJson.put("refId", mCourseId);
                    commentJson.put("isAnonymously", 0);
                    commentJson.put("isMaster", 0);
                    commentJson.put("content", s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody commentBody = RequestBody.create(MediaType.parse("application/json"), commentJson.toString());
                mPresenter.requestComment(commentBody);
                break;
            case R.id.btn_paying:
                // Same two-way choice as onBuyCourse in courseCallback, so the bottom button and
                // the header button act alike.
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
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                    mPresenter.requestDoNowBuy(body);
                }
                break;
            case R.id.btn_studying:
                // A new dialog is built on each click; it has no text field, and confirming sends
                // the voucher study request and then closes the dialog.
                mDialog = new RxDialogEditSureCancel(mContext);
                mDialog.getmTvTitle().setText("提示");
                mDialog.getmTvSummary().setText("您是否确认用券学习该课程");
                mDialog.getEditText().setVisibility(View.GONE);
                mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPresenter.requestUserVoucherStudy(mVoucherId, mCourseId);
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

    /**
     * Records whether the last follow tap was for the course (1) or the teacher (2), so the shared
     * success handler knows which flag to flip.
     */
    private int mFocusType;
    private int mFocusTeacher;

    @Override
    public void loadCourseDetailSuccess(final CourseDetailInfo info) {
        if (info != null) {
            mCourseDetailInfo = info;
            // Always fetches page 1 here, since mPageNum only moves after a page result.
            mPresenter.requestCourseComment(mPageNum, mPageSize, 1, mCourseId);
        }
    }

    @Override
    public void loadAttentionSuccess(BaseInfo info) {
        // On success the local flag is toggled instead of re-read from the server. For example,
        // mFocusCourse 0 becomes 1 and the label shows 已关注. On failure the server message is
        // toasted and nothing changes.
        if (info.success()) {
            if (mFocusType == 1) {
                if (mFocusCourse == 0) {
                    mFocusCourse = 1;
                    mTAttentionCourse.setText("已关注");
                    mIAttentionCourse.setImageResource(R.mipmap.ic_attentioned);
                } else if (mFocusCourse == 1) {
                    mFocusCourse = 0;
                    mTAttentionCourse.setText("关注课程");
                    mIAttentionCourse.setImageResource(R.mipmap.ic_attention);
                }
            } else if (mFocusType == 2) {
                if (mFocusTeacher == 0) {
                    mFocusTeacher = 1;
                    mTAttentionTeancher.setText("已关注");
                } else if (mFocusTeacher == 1) {
                    mFocusTeacher = 0;
                    mTAttentionTeancher.setText("+关注");
                }
            }
        } else {
            ToastUtil.showShort(info.msg);
        }

    }

    @Override
    public void loadDoNowBuySuccess(DoNowBuyInfo info) {
        // Passes the stored detail along with the order info, so the detail must have loaded
        // first.
        BuyCourseActivity.startAction(mContext, "购买课程", mCourseDetailInfo, info);
    }

    @Override
    public void loadWatchVideoPermissionSuccess(BaseInfo info) {
        // The details are requested whatever the result; without permission the page still loads,
        // but in the non-player layout.
        if (info.success()) {
            isWatchVideo = true;
        } else {
            isWatchVideo = false;
        }
        mPresenter.requestCourseDetail(mCourseId);
    }

    @Override
    public void loadUserVoucherStudySucess(BaseInfo info) {
        if (info.success()) {
            // Posts a refresh event, closes the course list screen, then closes this screen.
            mRxManager.post("refresh_voucher", "refresh_voucher");
            MyActivityManager.getAppManager().finishActivity(CourseListActivity.class);
            finish();
        } else {
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void loadDoResaleBuySuccess(CreateOrderInfo info) {
        ConfirmPaymentActivity.startAction(mContext, mVoucherId, mCourseId, info, 100);
    }

    /**
     * Handles both the first page and load-more pages; the branch depends on isFirstLoad.
     */
    @Override
    public void loadCourseCommentSuccess(CourseCommentInfo info) {
        // Incremented before the list is handled, so a failed add still moves to the next page
        // number.
        mPageNum++;
        int commentCount = 0;
        // commentInfos is read without a null check; an empty page counts as zero comments.
        if (info.commentInfos.isEmpty()) {
            commentCount = 0;
        } else {
            commentCount = info.commentInfos.size();
        }
        List<CourseCommentInfo.CommentInfo> commentInfos = info.commentInfos;
        if (isFirstLoad) {
            // The header is built here, once, from the stored detail and the follow callback; this
            // is the first point where both the detail and the permission are known.
            View view = getHeaderView(mCourseDetailInfo, courseCallback);
            mCommentAdapter.addHeaderView(view);
            datas.clear();
            mCommentAdapter.setNewData(commentInfos);
            isFirstLoad = false;
            // On the first page, the last-page flag turns load-more off; otherwise load-more is
            // enabled explicitly.
            if (info.isLastPage) {
                mCommentAdapter.loadMoreEnd();
            } else {
                mCommentAdapter.setEnableLoadMore(true);
            }
        } else {
            // Later pages are appended only when non-empty; the paging state is updated either
            // way.
            if (commentCount > 0) {
                mCommentAdapter.addData(commentInfos);
            }
            if (info.isLastPage) {
                mCommentAdapter.loadMoreEnd();
            } else {
                mCommentAdapter.loadMoreComplete();
            }
        }
        // Appended after the adapter update so that datas holds the same order as the adapter.
        datas.addAll(commentInfos);
    }

    @Override
    public void loadCommentSuccess(CourseCommentInfo.CommentInfo info) {
        KeyboardUtil.hideSoftKeyboard(mEditComment);
        mEditComment.setText("");
        // The posted comment goes to the top of the list after the keyboard is hidden and the
        // input is cleared.
        mCommentAdapter.addData(0, info);
        // keep the click lookup list in step with the adapter
        datas.add(0, info);
        mCommentAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops and resets any playing video when the screen leaves the foreground.
        Jzvd.resetAllVideos();
    }

    @Override
    public void onBackPressed() {
        // When the player consumes the back press, the activity is not closed.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * 回调接口
     */
    CourseCallback courseCallback = new CourseCallback() {
        @Override
        public void onAttenCourse(TextView mTvAttentionTeancher, TextView mTvAttentionCourse, ImageView mIvAttentionCourse) {
            mTAttentionTeancher = mTvAttentionTeancher;
            mTAttentionCourse = mTvAttentionCourse;
            mIAttentionCourse = mIvAttentionCourse;
            mFocusType = 1;
            if (mFocusCourse == 0) {
                mPresenter.requestAttention(mFocusType, mCourseId, 1, mTvAttentionTeancher, mTvAttentionCourse, mIvAttentionCourse);
            } else {
                mPresenter.requestAttention(mFocusType, mCourseId, 0, mTvAttentionTeancher, mTvAttentionCourse, mIvAttentionCourse);
            }
        }

        @Override
        public void onAttenTeacher(TextView mTvAttentionTeancher, TextView mTvAttentionCourse, ImageView mIvAttentionCourse) {
            mTAttentionTeancher = mTvAttentionTeancher;
            mTAttentionCourse = mTvAttentionCourse;
            mIAttentionCourse = mIvAttentionCourse;
            mFocusType = 2;
            if (mFocusTeacher == 0) {
                // The teacher id comes from the stored detail, which exists once the header that
                // triggers this has been built.
                mPresenter.requestAttention(mFocusType, mCourseDetailInfo.teacherId, 1, mTvAttentionTeancher, mTvAttentionCourse, mIvAttentionCourse);
            } else {
                mPresenter.requestAttention(mFocusType, mCourseDetailInfo.teacherId, 0, mTvAttentionTeancher, mTvAttentionCourse, mIvAttentionCourse);
            }
        }

        @Override
        public void onBuyCourse() {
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
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                mPresenter.requestDoNowBuy(body);
            }
        }
    };

    /**
     * 加载更多
     */
    @Override
    public void onLoadMoreRequested() {
        // Requests whatever page mPageNum holds, which the previous page result has already moved
        // forward.
        mPresenter.requestCourseComment(mPageNum, mPageSize, 1, mCourseId);
    }

    /**
     * Seeded from the detail in getHeaderView and toggled by loadAttentionSuccess.
     */
    private int mFocusCourse;

    private View getHeaderView(CourseDetailInfo course, CourseCallback courseCallback) {
        // Inflated with the list's parent for layout params but not attached, since the adapter
        // adds it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.add_course_header_view, (ViewGroup) mRvCourseComment.getParent(), false);
        LinearLayout mVideoView1 = headerView.findViewById(R.id.video_view_1);
        RelativeLayout mVideoView2 = headerView.findViewById(R.id.video_view_2);
        JzvdStd mVideo = headerView.findViewById(R.id.jz_video);
        ImageView mIvBigCourse = headerView.findViewById(R.id.iv_big_course);
        LinearLayout mStudyGongView = headerView.findViewById(R.id.study_gong_view);
        TextView mTvCourseName = headerView.findViewById(R.id.tv_course_name);
        TextView mTvCourseDuration = headerView.findViewById(R.id.tv_course_duration);
        TextView mTvCourseStudyNum = headerView.findViewById(R.id.tv_course_studynum);
        TextView mTvCoursePrice = headerView.findViewById(R.id.tv_course_price);
        TextView mTvTeacherName = headerView.findViewById(R.id.tv_teacher_name);
        TextView mTvTeacherTitle = headerView.findViewById(R.id.tv_teacher_title);
        TextView mTvTeacherSummary = headerView.findViewById(R.id.tv_teacher_summary);
        TextView mTvCourseSummary = headerView.findViewById(R.id.tv_course_summary);
        LinearLayout mRvCourseView = headerView.findViewById(R.id.rv_course_view);
        RecyclerView mRvCourse = headerView.findViewById(R.id.rv_course);
        final CircleImageView mIvTeacherHead = headerView.findViewById(R.id.iv_teacher_head);
        final TextView mTvAttentionTeancher = headerView.findViewById(R.id.tv_attention_teacher);
        final TextView mTvAttentionCourse = headerView.findViewById(R.id.tv_attention_course);
        final ImageView mIvAttentionCourse = headerView.findViewById(R.id.iv_attention_course);
        LinearLayout mAttentionCourseView = headerView.findViewById(R.id.attention_course_view);
        TextView mBtnPaying2 = headerView.findViewById(R.id.btn_paying2);
        if (mType == 3) {
            mStudyGongView.setVisibility(View.GONE);
        }
        // Seeds the course type and both follow flags from the detail before any header control
        // can be tapped.
        mCourseTypeId = course.courseTypeId;
        mFocusCourse = course.focusCourse;
        mFocusTeacher = course.focusTeacher;
        mTvCourseName.setText(course.courseName);
        mTvCourseStudyNum.setText(course.courseStudyingNum + "人在学");
        mTvCoursePrice.setText("¥" + course.courseFee);
        mTvTeacherName.setText(course.teacherName);
        mTvTeacherTitle.setText(course.teacherTitle);
        mTvTeacherSummary.setText(course.teacherDesc);
        mTvCourseSummary.setText(course.courseDesc);
        // The course image becomes the player's thumbnail; in the non-player layout it is also
        // loaded into the large image.
        Glide.with(this).load(ImageLoaderUtil.getPath(course.courseImage)).into(mVideo.thumbImageView);
        Glide.with(this).load(ImageLoaderUtil.getPath(course.teacherImage)).into(mIvTeacherHead);
        mRvCourse.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CourseCatalogAdapter();
        mRvCourse.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String mCourseListChapterName = courseDetails.get(position).chapterName;
                // The URL is the video path plus the stored access token and the course id as
                // query parameters, for example ...?token=<token>&course=12.
                String mCourseListVideoUrl = ImageLoaderUtil.getVideoPath(courseDetails.get(position).courseVideoLink) + "?token=" + SPUtils.getSharedStringData(mContext, "access_token") + "&course=" + mCourseId;
                mVideo.setUp(mCourseListVideoUrl
                        , mCourseListChapterName, 0);
                Glide.with(mContext).load(ImageLoaderUtil.getPath(courseDetails.get(position).poster)).into(mVideo.thumbImageView);
                // Playback starts by itself only on Wi-Fi; otherwise the thumbnail waits for the
                // user.
                if (NetWorkUtil.isWifiConnect(mContext)) {
                    mVideo.startVideo();
                }
                // Marks the chosen chapter and redraws the catalog so the highlight moves.
                mAdapter.setmSelectPosition(position);
                mAdapter.notifyDataSetChanged();
            }
        });
        if (course.focusCourse == 0) {
            mIvAttentionCourse.setImageResource(R.mipmap.ic_attention);
            mTvAttentionCourse.setText("关注课程");
        } else {
            mIvAttentionCourse.setImageResource(R.mipmap.ic_attentioned);
            mTvAttentionCourse.setText("已关注");
        }
        if (course.focusTeacher == 0) {
            mTvAttentionTeancher.setText("+关注");
        } else {
            mTvAttentionTeancher.setText("已关注");
        }
        // The player layout needs both the permission and type 2. It hides the buy bar, shows the
        // comment box, and loads chapter 0 into the player.
        if (isWatchVideo && mType == 2) {
            mBottomBuyView.setVisibility(View.GONE);
            mCommentView.setVisibility(View.VISIBLE);
            // With no chapters only the duration is set, and no video is set up.
            if (course.courseDetail != null && !course.courseDetail.isEmpty()) {
                mTvCourseDuration.setText("课程时长：" + course.courseTotalDuration);
                courseDetails.addAll(course.courseDetail);
                mAdapter.setNewData(course.courseDetail);
                mVideoView2.setVisibility(View.GONE);
                mVideoView1.setVisibility(View.VISIBLE);
                String courseListChapterName = course.courseDetail.get(0).chapterName;
                String courseListVideoUrl = ImageLoaderUtil.getVideoPath(course.courseDetail.get(0).courseVideoLink) + "?token=" + SPUtils.getSharedStringData(mContext, "access_token") + "&course=" + mCourseId;
                mVideo.setUp(courseListVideoUrl
                        , courseListChapterName, 0);
                if (NetWorkUtil.isWifiConnect(mContext)) {
                    mVideo.startVideo();
                }
            } else {
                mTvCourseDuration.setText("课程时长：" + course.courseTotalDuration);
            }
        } else {
            // Non-player layout: large course image, buy bar shown, comment box, player and
            // catalog hidden.
            Glide.with(this).load(ImageLoaderUtil.getPath(course.courseImage)).into(mIvBigCourse);
            mBottomBuyView.setVisibility(View.VISIBLE);
            mCommentView.setVisibility(View.GONE);
            mVideoView1.setVisibility(View.GONE);
            mVideoView2.setVisibility(View.VISIBLE);
            mTvCourseDuration.setText("课程时长：" + course.courseTotalDuration);
            mRvCourseView.setVisibility(View.GONE);
            // For type 3 the voucher study button replaces the ticket total and the pay button.
            if (mType == 3) {
                mTvTicketSum.setVisibility(View.GONE);
                mBtnPaying.setVisibility(View.GONE);
                mBtnStudying.setVisibility(View.VISIBLE);
            }
        }
        // The header's follow and pay controls route through courseCallback so they share state
        // with the activity.
        mAttentionCourseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseCallback.onAttenCourse(mTvAttentionTeancher, mTvAttentionCourse, mIvAttentionCourse);
            }
        });
        mTvAttentionTeancher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseCallback.onAttenTeacher(mTvAttentionTeancher, mTvAttentionCourse, mIvAttentionCourse);
            }
        });
        mBtnPaying2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                courseCallback.onBuyCourse();
            }
        });
        return headerView;
    }
}
