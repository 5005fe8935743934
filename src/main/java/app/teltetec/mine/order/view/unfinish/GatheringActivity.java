/*
 * Shows one pending resale order: a live countdown to its expiry, plus the course, price,
 * earnings, counterpart and creation time. startAction puts a title and a Serializable order into
 * the launching intent under the keys "title" and "order", and initView reads them back under the
 * same keys, so the two must change together. The countdown timer is started in initView and kept
 * in mTimer only so that onDestroy can stop it. The back arrow just closes the screen.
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
import app.teltetec.entities.OrderInfo;
import app.teltetec.utils.DateUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * @desc 订单详情-待收款
 **/
public class GatheringActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_expire_time)
    TextView mTvExpireTime;
    @BindView(R.id.tv_expire_sum)
    TextView mTvExpireSum;
    @BindView(R.id.tv_order_name)
    TextView mTvOrderName;
    @BindView(R.id.tv_transfer_num)
    TextView mTvTransferNum;
    @BindView(R.id.tv_transfer_price)
    TextView mTvTransferPrice;
    @BindView(R.id.tv_transfer_earnings)
    TextView mTvTransferEarnings;
    @BindView(R.id.tv_transfer_user)
    TextView mTvTransferUser;
    @BindView(R.id.tv_transfer_time)
    TextView mTvTransferTime;
    private String mTitle;
    private OrderInfo.Order mOrder;
    private CountDownTimer mTimer;

    /**
     * The order travels as a Serializable extra, so OrderInfo.Order must stay Serializable for
     * initView's cast to work.
     */
    public static void startAction(Context from, String title, OrderInfo.Order order) {
        Intent intent = new Intent(from, GatheringActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("order", order);
        from.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        mOrder = (OrderInfo.Order) getIntent().getSerializableExtra("order");
        mTvTitle.setText(mTitle);
        // With no order extra, only the title is shown and no timer is created, which is why
        // onDestroy checks mTimer for null.
        if (mOrder != null) {
            // Remaining time in ms: for an expireDate 90,000 ms after now, the timer runs for 90
            // s. An order that has already expired gives zero or a negative value, and
            // CountDownTimer.start then calls onFinish at once, so the timeout text shows
            // immediately.
            long expireTime = mOrder.expireDate - System.currentTimeMillis();
            // A 1 ms interval asks for a tick as often as possible, so the label redraws many
            // times a second. The timer is kept so onDestroy can cancel it.
            mTimer = new CountDownTimer(expireTime, 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // millisUntilFinished counts down from expireTime, and DateUtil turns it into
                    // the text shown.
                    mTvExpireTime.setText(DateUtil.timeStamp2String(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Replaces the countdown with the "order has timed out" text and hides
                    // mTvExpireSum beside it.
                    mTvExpireTime.setText("订单已超时");
                    mTvExpireSum.setVisibility(View.GONE);
                }
            }.start();
            mTvOrderName.setText("转售课程：" + mOrder.refCourseTypeName);
            // The quantity is fixed text: this screen always shows one lesson, whatever the order
            // fields hold.
            mTvTransferNum.setText("转售数量：1节课");
            mTvTransferPrice.setText("价格：" + mOrder.coursePrice + "元");
            mTvTransferEarnings.setText("成交可得：" + mOrder.incomeAmount + "元");
            mTvTransferUser.setText("转售对象：" + mOrder.relativeUser);
            mTvTransferTime.setText("转售时间：" + mOrder.getCreateTime());
        }
    }

    @Override
    public void initPresenter() {

    }

    @OnClick(R.id.iv_top_back)
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_top_back: {
                finish();
                break;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_gathering;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later ticks from writing into the views of a destroyed activity;
        // without it the timer would keep running until expiry.
        if (mTimer != null) mTimer.cancel();
    }
}
