/*
 * Shows the outcome of a sell request. startAction packs a title and a BookVoucherInfo into the
 * intent, and initView reads them back to fill the title and four text rows. The back icon only
 * closes this screen. The transfer link opens the sell-ticket list and also closes
 * CourseTicketActivity, so backing out of the list lands on neither screen.
 */
package app.teltetec.mine.course_ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.BookVoucherInfo;
import app.teltetec.mine.sell_ticket.SellTicketListActivity;
import app.teltetec.utils.MyActivityManager;

import butterknife.BindView;
import butterknife.OnClick;

/***
 *申请挂售成功界面
 ***/

public class SellTicketSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_get_ticket)
    TextView mTvGetTicket;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_user_ticket)
    TextView mTvUserTicket;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    private String mTitle;
    private BookVoucherInfo mInfo;

    /**
     * The keys "title" and "info" must match the ones initView reads; the voucher travels as a
     * Serializable extra.
     */
    public static void startAction(Context mContext, String title, BookVoucherInfo info) {
        Intent intent = new Intent(mContext, SellTicketSuccessActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("info", info);
        mContext.startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mInfo = (BookVoucherInfo) intent.getSerializableExtra("info");

        mTvTitle.setText(mTitle);
        // Without a voucher only the title is set, and the four rows are left untouched.
        if (mInfo != null) {
            // With typeName "A" and authorizationPrice 200, the rows read "A转售券x1", "200元" and
            // "A课程券x1", plus the formatted pay time.
            mTvGetTicket.setText(mInfo.typeName+"转售券x1");
            mTvPayMoney.setText(mInfo.authorizationPrice+"元");
            mTvUserTicket.setText(mInfo.typeName+"课程券x1");
            mTvPayTime.setText(mInfo.getPayTime());
        }

    }

    @OnClick({R.id.iv_top_back, R.id.tv_transfering})
    public void viewClick(View view) {
        switch (view.getId()) {

            case R.id.iv_top_back:

                finish();
                break;

            case R.id.tv_transfering:
                SellTicketListActivity.startAction(mContext, "挂售券");
                // The activity manager closes the course ticket screen before this one finishes,
                // so going back from the list skips both.
                MyActivityManager.getAppManager().finishActivity(CourseTicketActivity.class);
                finish();
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sellticket_success;
    }
}
