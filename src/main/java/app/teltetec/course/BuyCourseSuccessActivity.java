/*
 * Shows the result of a paid course order from an OrderPaySuccessInfo extra, then routes the user
 * on. Each of the three buttons first asks MyActivityManager to finish several earlier course and
 * order screen classes, then finishes the current one. After that, back and check-order open the
 * order list, and studying opens CourseDetail2Activity for the course id passed in. No presenter
 * is used; all data comes from the intent.
 */
package app.teltetec.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.OrderPaySuccessInfo;
import app.teltetec.home.AllCourseActivity;
import app.teltetec.mine.order.view.OrderActivity;
import app.teltetec.mine.order.view.unfinish.ObligationActivity;
import app.teltetec.utils.MyActivityManager;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Extends the raw BaseActivity with no presenter or model, so initPresenter is left empty.
 */
public class BuyCourseSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.tv_gifts)
    TextView mTvGifts;
    @BindView(R.id.tv_auth_name)
    TextView mTvAuthName;
    @BindView(R.id.tv_buy_time)
    TextView mTvBuyTime;

    private String mTitle;
    private OrderPaySuccessInfo mInfo;
    /**
     * Taken from the "courseId" extra; it is 0 when the extra is absent.
     */
    private int mCourseId;

    /**
     * The extra keys written here must match those read in initView; info is read back as
     * Serializable.
     */
    public static void startAction(Context context, String title, OrderPaySuccessInfo info,int courseId) {
        Intent intent = new Intent(context, BuyCourseSuccessActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("info", info);
        intent.putExtra("courseId",courseId);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buycourse_success;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mInfo = (OrderPaySuccessInfo) intent.getSerializableExtra("info");
        mTitle = intent.getStringExtra("title");
        // A missing id gives 0, which is passed on to CourseDetail2Activity.startAction when
        // studying is tapped.
        mCourseId = intent.getIntExtra("courseId",0);

        mTvTitle.setText(mTitle);

        // With no info extra, every field except the title keeps its layout text.
        if (mInfo != null) {
            mTvCourseName.setText(mInfo.courseName);
            mTvOrderNum.setText(mInfo.orderNo);
            // The purchase time comes from the info object's getBuyTime method, not from a public
            // field.
            mTvBuyTime.setText(mInfo.getBuyTime());
            mTvGifts.setText("成功获得"+mInfo.courseName+"类课程券"+mInfo.giftVoucherNum+"张");
            mTvCoursePrice.setText("¥"+mInfo.price);
            mTvAuthName.setText(mInfo.auctionUserName);
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_check_order, R.id.tv_studying})
    public void viewClick(View v) {

        switch (v.getId()) {
            // The back arrow falls through to the check-order branch, so going back leads to the
            // order list, not to the previous screen.
            case R.id.iv_top_back:
            case R.id.tv_check_order:
                // Closing these screen classes before starting a new screen keeps the purchase
                // flow off the back stack.
                MyActivityManager.getAppManager().finishActivity(CourseDetail2Activity.class);
                MyActivityManager.getAppManager().finishActivity(AllCourseActivity.class);
                MyActivityManager.getAppManager().finishActivity(CourseListActivity.class);
                MyActivityManager.getAppManager().finishActivity(ObligationActivity.class);
                // The no-argument finish runs last among the closes and before the next screen is
                // started.
                MyActivityManager.getAppManager().finishActivity();
                // The order list opens with its title and the value 1.
                OrderActivity.startAction(mContext, "订单列表",1);
                break;
            // Runs the same closes as the check-order branch and then opens the course detail
            // instead of the order list.
            case R.id.tv_studying:

                MyActivityManager.getAppManager().finishActivity(CourseDetail2Activity.class);
                MyActivityManager.getAppManager().finishActivity(AllCourseActivity.class);
                MyActivityManager.getAppManager().finishActivity(CourseListActivity.class);
                MyActivityManager.getAppManager().finishActivity(ObligationActivity.class);
                MyActivityManager.getAppManager().finishActivity();
                // Opens the detail for mCourseId with the value 2; when no id was passed, this is
                // course 0.
                CourseDetail2Activity.startAction(mContext,mCourseId,2);
                break;
        }
    }
}
