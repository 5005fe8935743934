/*
 * Confirmation screen that shows the details of the AuthPayInfo passed to it. startAction packs
 * the title and the info object into the intent, and initView reads them back and fills the text
 * views when the info is present. Both buttons close SellTicketListActivity through
 * MyActivityManager and finish this screen; the second button first opens SellOrderListActivity.
 */
package app.teltetec.mine.sell_ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.AuthPayInfo;
import app.teltetec.mine.sell_order.SellOrderListActivity;
import app.teltetec.utils.MyActivityManager;

import butterknife.BindView;
import butterknife.OnClick;

public class SellSuccessActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_course_ticket)
    TextView mTvCourse;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_price_type)
    TextView mTvPriceType;
    @BindView(R.id.tv_sell_time)
    TextView mTvSellTime;

    private String mTitle;
    AuthPayInfo mAuthPayInfo;

    public static void startAction(Context mContext, String title, AuthPayInfo info) {
        Intent intent = new Intent(mContext, SellSuccessActivity.class);
        intent.putExtra("title", title);
        // initView reads this back with getSerializableExtra and a cast, so both sides must agree
        // on the AuthPayInfo type.
        intent.putExtra("info", info);
        mContext.startActivity(intent);
    }

    public SellSuccessActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sell_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mAuthPayInfo = (AuthPayInfo) intent.getSerializableExtra("info");

        mTvTitle.setText(mTitle);
        // Without the info extra, only the title is set and the detail views keep their layout
        // text.
        if (mAuthPayInfo != null) {
            mTvCourse.setText(mAuthPayInfo.typeName + "类课程");
            // Both amounts are shown as the raw field value followed by a currency suffix.
            mTvPrice.setText(mAuthPayInfo.typePrice + "元");
            mTvPriceType.setText(mAuthPayInfo.available + "元");
            mTvSellTime.setText(mAuthPayInfo.getPayTime());
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_check_sell})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                // The ticket list is closed along with this screen, so going back skips it.
                MyActivityManager.getAppManager().finishActivity(SellTicketListActivity.class);
                finish();
                break;
            case R.id.tv_check_sell:
                // The listing screen is started with a fixed title before this screen and the
                // ticket list are finished.
                SellOrderListActivity.startAction(mContext, "挂售单");
                //关闭转售券列表界面
                MyActivityManager.getAppManager().finishActivity(SellTicketListActivity.class);
                finish();
                break;
            default:
                break;
        }
    }
}
