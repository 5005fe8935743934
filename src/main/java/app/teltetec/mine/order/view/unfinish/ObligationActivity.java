/*
 * Shows a pending resale purchase: a live countdown to expiry, plus course, price, seller and sale
 * time, and a button that opens the course list for this order. startAction stores the title and
 * the Serializable order under "title" and "order" for initView to read back. initView starts the
 * countdown held in mTimer, and onDestroy cancels it. The back arrow closes the screen.
 */
package app.teltetec.mine.order.view.unfinish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.course.CourseListActivity;
import app.teltetec.entities.OrderInfo;
import app.teltetec.utils.DateUtil;

import butterknife.BindView;
import butterknife.OnClick;

public class ObligationActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_expire_time)
    TextView mTvExpireTime;
    @BindView(R.id.tv_expire_sum)
    TextView mTvExpireSum;
    @BindView(R.id.tv_expire_sum1)
    TextView mTvExpireSum1;
    @BindView(R.id.tv_order_name)
    TextView mTvOrderName;
    @BindView(R.id.tv_transfer_num)
    TextView mTvTransferNum;
    @BindView(R.id.tv_transfer_price)
    TextView mTvTransferPrice;
    @BindView(R.id.tv_transfer_user)
    TextView mTvTransferUser;
    @BindView(R.id.tv_transfer_time)
    TextView mTvTransferTime;
    private String mTitle;
    private OrderInfo.Order mOrder;
    private CountDownTimer mTimer;

    public static void startAction(Context from, String title, OrderInfo.Order order) {
        Intent intent = new Intent(from, ObligationActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("order", order);
        from.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Reading the extras is wrapped so that a failure leaves mTitle and mOrder null instead of
        // crashing. The title then shows empty, and the order section below is skipped.
        try {
            mTitle = getIntent().getStringExtra("title");
            mOrder = (OrderInfo.Order) getIntent().getSerializableExtra("order");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mTvTitle.setText(mTitle);
        if (mOrder != null) {
            // Zero or negative when the order is already past expireDate; CountDownTimer.start
            // then goes straight to onFinish.
            long expireTime = mOrder.expireDate - System.currentTimeMillis();
            // Same countdown as the other order screens: 1 ms ticks and a timer cancelled in
            // onDestroy.
            mTimer = new CountDownTimer(expireTime, 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTvExpireTime.setText(DateUtil.timeStamp2String(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // On expiry both summary labels, mTvExpireSum and mTvExpireSum1, are hidden
                    // along with the countdown text.
                    mTvExpireTime.setText("订单已超时");
                    mTvExpireSum.setVisibility(View.GONE);
                    mTvExpireSum1.setVisibility(View.GONE);
                }
            }.start();
            mTvOrderName.setText("转售课程：" + mOrder.refCourseTypeName);
            // Quantity is fixed text of one lesson; no order field feeds it.
            mTvTransferNum.setText("转售数量：1节课");
            mTvTransferPrice.setText("价格：" + mOrder.coursePrice);
            mTvTransferUser.setText("转售方：" + mOrder.relativeUser);
            mTvTransferTime.setText("出售时间：" + mOrder.getCreateTime());
        }
    }

    @OnClick({R.id.iv_top_back, R.id.btn_choice_course})
    public void viewClick(View v) {
        // Both bound views route here, and the switch tells them apart by view id.
        switch (v.getId()) {
            case R.id.iv_top_back: {
                finish();
                break;
            }
            case R.id.btn_choice_course: {
                // Hands this order's course type, voucher id and order id, plus the fixed argument
                // 1, to the course list screen.
                CourseListActivity.startAction(mContext, mOrder.refCourseType, mOrder.refVoucherId, mOrder.orderId, 1);
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_obligation;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that no tick touches views after the activity is destroyed.
        if (mTimer != null) mTimer.cancel();
    }
}
