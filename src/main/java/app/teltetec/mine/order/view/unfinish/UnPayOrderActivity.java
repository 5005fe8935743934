/*
 * Shows an unpaid order: a live countdown to its payment deadline; the course card with cover,
 * name, teacher photo and fee; then the order number, reseller, order time and price. startAction
 * puts the title and the Serializable order in the intent under "title" and "order", which
 * initView reads back. Tapping pay copies the price, the user's balance and the order id into a
 * CreateOrderInfo and opens ConfirmPaymentActivity with it. The countdown timer lives in mTimer
 * until onDestroy cancels it.
 */
package app.teltetec.mine.order.view.unfinish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.course.ConfirmPaymentActivity;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.entities.OrderInfo;
import app.teltetec.utils.DateUtil;
import app.teltetec.utils.ImageLoaderUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * @desc 待付款订单-详情
 **/

public class UnPayOrderActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_expire_time)
    TextView mTvExpireTime;
    @BindView(R.id.tv_expire_sum)
    TextView mTvExpireSum;
    @BindView(R.id.tv_expire_sum1)
    TextView mTvExpireSum1;

    @BindView(R.id.iv_course)
    ImageView mIvCourse;
    @BindView(R.id.tv_course_name)
    TextView mTvCourseName;
    @BindView(R.id.tv_teacher_name)
    TextView mTvTeacherName;
    @BindView(R.id.tv_course_price)
    TextView mTvCoursePrice;
    @BindView(R.id.iv_teacher_head)
    CircleImageView mIvTecher;

    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;
    @BindView(R.id.tv_ref_name)
    TextView mTvRefName;
    @BindView(R.id.tv_createorder_time)
    TextView mTvOrderTime;
    @BindView(R.id.tv_order_price)
    TextView mTvOrderPrice;

    private String mTitle;
    private OrderInfo.Order mOrder;
    private CountDownTimer mTimer;

    public static void startAction(Context from, String title, OrderInfo.Order order) {
        Intent intent = new Intent(from, UnPayOrderActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("order", order);
        from.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mOrder = (OrderInfo.Order) intent.getSerializableExtra("order");
        mTvTitle.setText(mTitle);
        // Without an order extra only the title is set; no timer starts and the course card stays
        // empty.
        if (mOrder != null) {
            // Milliseconds left before expireDate. For example, an order expiring 5 minutes from
            // now gives 300,000 ms of countdown; a past deadline gives zero or less, and start
            // then calls onFinish at once.
            long expireTime = mOrder.expireDate - System.currentTimeMillis();
            // Ticks are requested every 1 ms, so the remaining-time label refreshes continuously.
            // The timer is kept so that onDestroy can cancel it.
            mTimer = new CountDownTimer(expireTime, 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvExpireTime.setText(DateUtil.timeStamp2String(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Swaps the countdown for the "order has timed out" text and hides both
                    // summary labels.
                    mTvExpireTime.setText("订单已超时");
                    mTvExpireSum.setVisibility(View.GONE);
                    mTvExpireSum1.setVisibility(View.GONE);
                }
            }.start();
            // Course details come from the nested courserInfo object, while the order number,
            // reseller, time and price come from the order itself.
            ImageLoaderUtil.displayAvator(mContext, mIvCourse, ImageLoaderUtil.getPath(mOrder.courserInfo.courseImage));
            mTvCourseName.setText(mOrder.courserInfo.courseName);
            // If the teacher photo fails to load, Glide shows the launcher icon instead.
            Glide.with(mContext).load(ImageLoaderUtil.getPath(mOrder.courserInfo.courseTeacherImage))
                    .error(R.mipmap.ic_launcher)
                    .into(mIvTecher);
            mTvTeacherName.setText(mOrder.courserInfo.teacherName);
            // courseFee fills the course card, while the order price below and the amount sent to
            // payment both use coursePrice.
            mTvCoursePrice.setText("¥" + mOrder.courserInfo.courseFee);
            mTvOrderNum.setText("订单编号：" + mOrder.orderNo);
            mTvRefName.setText("转售人：" + mOrder.relativeUser);
            mTvOrderTime.setText("下单时间：" + mOrder.getCreateTime());
            // The course_price string resource takes the price with "元" appended as its argument
            // and is parsed as HTML, so markup in that resource renders as styling.
            mTvOrderPrice.setText(Html.fromHtml(getResources().getString(R.string.course_price, mOrder.coursePrice + "元")));
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_paying})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back: {
                finish();
                break;
            }
            case R.id.tv_paying: {
                // Only the amount, balance and order id are filled in here; the voucher and course
                // ids go to startAction separately, together with the fixed value 100.
                CreateOrderInfo createOrderInfo = new CreateOrderInfo();
                createOrderInfo.payMoney = mOrder.coursePrice;
                createOrderInfo.balance = mOrder.userBalance;
                createOrderInfo.orderId = mOrder.orderId;
                ConfirmPaymentActivity.startAction(mContext, mOrder.refVoucherId, mOrder.refCourseId, createOrderInfo, 100);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_unpay;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling after super stops the countdown from updating views of a destroyed activity.
        if (mTimer != null) mTimer.cancel();
    }
}
