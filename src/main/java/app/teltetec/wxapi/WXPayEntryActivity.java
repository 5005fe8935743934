/*
 * Shows the result of a WeChat payment. initView creates the IWXAPI and hands the launching intent
 * to handleIntent, which calls onResp. onResp stores the status text in mMsg, which initView then
 * shows with a success or failure icon. The shared-preference int "buy_or_sell" picks both the
 * button label and, in viewClick, where the button leads: 1 opens the order list, 2 the asset
 * record, and anything else the resale list. Failure and cancel responses close the screen after a
 * toast.
 */
package app.teltetec.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.course.CourseDetail2Activity;
import app.teltetec.home.AllCourseActivity;
import app.teltetec.mine.course_ticket.CourseTicketActivity;
import app.teltetec.mine.my_property.BillActivity;
import app.teltetec.mine.order.view.OrderActivity;
import app.teltetec.mine.sell_ticket.SellTicketListActivity;
import app.teltetec.utils.MyActivityManager;
import app.teltetec.utils.SPUtils;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {


    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_payment_message)
    TextView mTvMsg;
    @BindView(R.id.iv_pay_status)
    ImageView mIvPayStatus;
    @BindView(R.id.btn_look_order)
    Button mBtnLookOrder;
    /**
     * Set by onResp during handleIntent. It stays null when the response code is none of the
     * handled ones.
     */
    private String mMsg;

    private IWXAPI api;

    /**
     * api is only created in initView, so this path needs initView to have run first.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wxpay_result;
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        // The intent is handled before the views are filled, so mMsg already holds the text from
        // onResp when it is displayed below.
        api.handleIntent(getIntent(), this);
        mTvTitle.setText("支付结果");
        mTvMsg.setText(mMsg);

        // Calling equals on the literal keeps a null mMsg from throwing, and a null mMsg gets the
        // failure icon.
        if ("支付成功".equals(mMsg)) {
            mIvPayStatus.setImageResource(R.mipmap.ic_success);
        } else {
            mIvPayStatus.setImageResource(R.mipmap.ic_fail);
        }

        // viewClick reads the same key, so the label matches where the click leads. For example, a
        // stored 2 shows 充值记录 and opens BillActivity.
        if (SPUtils.getSharedIntData(mContext, "buy_or_sell") == 1) {
            mBtnLookOrder.setText("查看订单");
        } else if (SPUtils.getSharedIntData(mContext, "buy_or_sell") == 2) {
            mBtnLookOrder.setText("充值记录");
        } else {
            mBtnLookOrder.setText("立即转售");
        }

    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests are ignored; this screen only reacts to payment responses.
        return;
    }


    @Override
    public void onResp(BaseResp resp) {
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                mMsg = "支付成功";
                // mTvMsg and the image are set here as well because this can run from onNewIntent
                // after initView has already shown them.
                mTvMsg.setText(mMsg);
                mIvPayStatus.setImageResource(R.mipmap.ic_success);
                break;
            // Failure and cancel finish the activity right after a short toast. Any other code
            // leaves mMsg as it was.
            case BaseResp.ErrCode.ERR_COMM:
                mMsg = "支付失败";
                ToastUtil.showShort("支付失败");
                finish();
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                mMsg = "用户取消支付";
                ToastUtil.showShort("您已取消支付");
                finish();
                break;
            default:
                break;
        }

    }


    @OnClick({R.id.iv_top_back, R.id.btn_look_order})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.btn_look_order:
                // For value 1, the flag is reset to 0 and a balance refresh event is posted. The
                // order list is then opened, and MyActivityManager is asked to finish the course
                // detail and all-courses screens. This activity itself is not finished in this
                // branch.
                if (SPUtils.getSharedIntData(mContext, "buy_or_sell") == 1) {
                    SPUtils.setSharedIntData(mContext, "buy_or_sell", 0);
                    mRxManager.post("refresh_balance", "balance");
                    OrderActivity.startAction(mContext, "订单列表", 1);
                    MyActivityManager.getAppManager().finishActivity(CourseDetail2Activity.class);
                    MyActivityManager.getAppManager().finishActivity(AllCourseActivity.class);
                } else if (SPUtils.getSharedIntData(mContext, "buy_or_sell") == 2) {
                    // The flag is reset before leaving, so a later result screen does not keep the
                    // recharge label.
                    SPUtils.setSharedIntData(mContext, "buy_or_sell", 0);
                    BillActivity.startAction(mContext, "资产记录");
                    finish();
                } else {
                    // This branch does not reset the flag. It also asks MyActivityManager to
                    // finish the course ticket screen before closing.
                    SellTicketListActivity.startAction(mContext, "挂售券");
                    MyActivityManager.getAppManager().finishActivity(CourseTicketActivity.class);
                    finish();
                }
                break;
        }
    }
}
