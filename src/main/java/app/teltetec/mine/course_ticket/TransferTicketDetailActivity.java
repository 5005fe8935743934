/*
 * Shows the details of a completed resale from the TransferSuccessInfo extra and counts down to
 * its expiry. initView fills five rows, then starts a CountDownTimer for the time left until
 * expireData. Each tick updates the expiry text, and when the timer ends the order is marked as
 * timed out and the sum row is hidden. The timer is cancelled in onDestroy. The back icon opens
 * the order list instead of returning to the previous screen.
 */
package app.teltetec.mine.course_ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.TransferSuccessInfo;
import app.teltetec.mine.order.view.OrderActivity;
import app.teltetec.utils.DateUtil;

import butterknife.BindView;
import butterknife.OnClick;

/** 
 * 转售课程详情界面
 *
 **/
public class TransferTicketDetailActivity extends BaseActivity{

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_transfer_course)
    TextView mTvCourse;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_income)
    TextView mTvIncome;
    @BindView(R.id.tv_transfer_name)
    TextView mTvTransferName;
    @BindView(R.id.tv_chushou_time)
    TextView mTvOutTime;
    @BindView(R.id.tv_expire_time)
    TextView mTvExpireTime;
    @BindView(R.id.tv_expire_sum)
    TextView mTvExpireSum;
    private TransferSuccessInfo mInfo;
    private String mTitle;
    private CountDownTimer mTimer;

    public static void startAction(Context context,String title,TransferSuccessInfo info){

        Intent intent = new Intent(context,TransferTicketDetailActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("info",info);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mInfo = (TransferSuccessInfo) intent.getSerializableExtra("info");

       mTvTitle.setText(mTitle);

         if (mInfo!=null){
             mTvCourse.setText("转售课程："+mInfo.resaleType+"类课程");
             mTvPrice.setText("价格："+mInfo.resalePrice+"元");
             mTvIncome.setText("成交可得："+mInfo.incomeAmount+"元");
             mTvTransferName.setText("转售人："+mInfo.dealUser);
             mTvOutTime.setText("出售时间："+mInfo.getResaleTime());
             // expireData is compared with System.currentTimeMillis, so it is treated as epoch
             // milliseconds. For example, an expiry ten minutes away gives time 600000.
             long time = mInfo.expireData - System.currentTimeMillis();
             // With a 1 ms interval, DateUtil formats the remaining milliseconds on each tick. If
             // time is zero or negative, start finishes at once and the timed-out text shows
             // straight away.
             mTimer = new CountDownTimer(time, 1) {
                 @Override
                 public void onTick(long millisUntilFinished) {
                     //单位ms
                     mTvExpireTime.setText(DateUtil.timeStamp2String(millisUntilFinished));

                 }


                 @Override
                 public void onFinish() {

                     mTvExpireTime.setText("订单已超时");
                     mTvExpireSum.setVisibility(View.GONE);

                 }
             }.start();
         }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_ticket_detail;
    }

    @OnClick(R.id.iv_top_back)
    public void viewClick(View view){

        switch (view.getId()){

            case R.id.iv_top_back:
                // Back opens the order list and then closes this screen, since the transfer screen
                // that led here has already finished.
                OrderActivity.startAction(mContext,"订单列表",0);
                finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing into the views of a destroyed activity;
        // mTimer stays null when no info was passed.
        if (mTimer != null) mTimer.cancel();
    }
}
