/*
 * Shows a course purchase confirmation built from two serializable extras, runs a countdown to the
 * deadline in DoNowBuyInfo, and turns a pay tap into a create-order request. initView reads the
 * extras and fills the views; either extra may be null, and each part that needs it is then
 * skipped. viewClick merges fields from both extras into a JSON body for
 * mPresenter.requestCreateOrder. loadCreateOrderSuccess hands the created order to
 * ConfirmPaymentActivity and closes this screen. onDestroy cancels any running timer.
 */
package app.teltetec.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.course.contract.BuyCourseContract;
import app.teltetec.course.model.BuyCourseModel;
import app.teltetec.course.presenter.BuyCoursePresenter;
import app.teltetec.entities.CourseDetailInfo;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.entities.DoNowBuyInfo;
import app.teltetec.utils.DateUtil;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mPresenter and mModel are not declared here; they come from BaseActivity, typed by the two
 * generic arguments.
 */
public class BuyCourseActivity extends BaseActivity<BuyCoursePresenter, BuyCourseModel> implements BuyCourseContract.View {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.time_view)
    LinearLayout mTimeView;
    @BindView(R.id.tv_timeout)
    TextView mTvTimeOut;
    @BindView(R.id.iv_course)
    ImageView mIvCourse;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_study_num)
    TextView mTvStudyNum;
    @BindView(R.id.iv_teacher_head)
    CircleImageView mIvTeacher;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_gifts)
    TextView mTvGifts;
    @BindView(R.id.tv_auth_name)
    TextView mTvAuthName;
    @BindView(R.id.btn_pay)
    Button mBtnPay;

    private String mTitle;

    /**
     * Read from the "courseInfo" extra; null when the extra is absent.
     */
    private CourseDetailInfo mCourseInfo;
    /**
     * Read from the "info" extra; null when absent. It supplies the deadline, gift count, voucher
     * and auction fields.
     */
    private DoNowBuyInfo mInfo;
    /**
     * Stays null when no countdown was started, which is why onDestroy checks it before calling
     * cancel.
     */
    private CountDownTimer mTimer;

    /**
     * The extra keys here must match those read in initView. Both objects are read back with
     * getSerializableExtra, so they travel as Serializable.
     */
    public static void startAction(Context context, String title, CourseDetailInfo courseInfo, DoNowBuyInfo info) {
        Intent intent = new Intent(context, BuyCourseActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("courseInfo", courseInfo);
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model before any request is sent.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_course;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mCourseInfo = (CourseDetailInfo) intent.getSerializableExtra("courseInfo");
        mInfo = (DoNowBuyInfo) intent.getSerializableExtra("info");

        mTvTitle.setText(mTitle);

        if (mCourseInfo != null) {
            ImageLoaderUtil.displayAvator(mContext, mIvCourse, ImageLoaderUtil.getPath(mCourseInfo.courseImage));
            mTvCourseName.setText(mCourseInfo.courseName);
            mTvStudyNum.setText(mCourseInfo.courseStudyingNum + "人在学习");
            ImageLoaderUtil.displayAvator(mContext, mIvTeacher, ImageLoaderUtil.getPath(mCourseInfo.teacherImage));
            mTvTeacherName.setText(mCourseInfo.teacherName);
            mTvCoursePrice.setText("¥" + mCourseInfo.courseFee);
        }

        if (mInfo != null) {
            // countDown is an absolute epoch-millisecond deadline. For example, countDown
            // 1,000,060,000 with a current time of 1,000,000,000 leaves 60,000 ms. If the deadline
            // has passed, no timer starts and the label keeps its layout text.
            long time = mInfo.countDown - System.currentTimeMillis();
            if (time > 0) {
                // With a 1 ms interval the label refreshes as often as the timer allows. The timer
                // is kept so onDestroy can cancel it.
                mTimer = new CountDownTimer(time, 1) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // DateUtil formats the remaining milliseconds for the label on each tick.
                        mTvTimeOut.setText(DateUtil.timeStamp2String(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // The last tick need not land on zero, so the label is set to the final
                        // value explicitly.
                        mTvTimeOut.setText("00:00");
                    }
                }.start();
            }
            // The gift line names the course, so without the course extra it keeps its layout text.
            if (mCourseInfo != null) {
                mTvGifts.setText(mCourseInfo.courseName + "券" + mInfo.giftVoucherNum + "张");
            }
            // The auction user name needs only mInfo, so it is shown even without the course
            // extra.
            mTvAuthName.setText(mInfo.auctionUserName);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks, so onTick no longer writes to views of a destroyed screen.
        if (mTimer != null) mTimer.cancel();
    }

    @Override
    public void showLoading(String tag) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @OnClick({R.id.iv_top_back, R.id.btn_pay})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_pay:
                // The body merges fields from both extras, so without either one no order is sent.
                if (mCourseInfo == null || mInfo == null) {
                    ToastUtil.showShort("课程信息有误，请重新购买");
                    break;
                }

                // If put throws, the order is still sent with the fields added so far.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("courseId", mCourseInfo.courseId);
                    jsonObject.put("voucherId", mInfo.voucherId);
                    jsonObject.put("auctionUser", mInfo.auctionUser);
                    jsonObject.put("courseType", mInfo.courseType);
                    jsonObject.put("voucherType", mInfo.voucherType);
                    jsonObject.put("price", mCourseInfo.courseFee);
                    // The same value 100 is passed as the last argument to ConfirmPaymentActivity
                    // in loadCreateOrderSuccess.
                    jsonObject.put("sceneId", 100);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The JSON text is sent as the request body with an application/json media type.
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
                mPresenter.requestCreateOrder(body);

                break;

        }
    }

    @Override
    public void loadCreateOrderSuccess(CreateOrderInfo info) {
        // Reads mInfo and mCourseInfo without null checks; the pay click only sends a request
        // after checking that both are non-null.
        ConfirmPaymentActivity.startAction(mContext, mInfo.voucherId, mCourseInfo.courseId, info, 100);
        // Finishing here means going back from the payment screen does not return to this
        // confirmation.
        finish();
    }
}
