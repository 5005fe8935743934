/*
 * Lets the user enter an amount, choose Alipay (1) or WeChat (2, the default) and submit it. The
 * presenter sends the amount as JSON, and loadRechargeSuccess hands the returned sign to the SDK
 * of the chosen method. The Alipay call runs on a background thread, and its result comes back
 * through mHandler on the main thread, which posts "refresh_balance" and closes the screen. The
 * WeChat path sends a PayReq through the IWXAPI registered in initView; this class does not
 * receive its outcome.
 */
package app.teltetec.mine.my_property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.RechargeInfo;
import app.teltetec.entities.WeiXinPayInfo;
import app.teltetec.mine.my_property.contract.RechargeContract;
import app.teltetec.mine.my_property.model.RechargeModel;
import app.teltetec.mine.my_property.presenter.RechargePresenter;
import app.teltetec.utils.Result;
import app.teltetec.utils.SPUtils;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值界面
 */
public class RechargeActivity extends BaseActivity<RechargePresenter, RechargeModel> implements RechargeContract.View {

    /**
     * The what code that marks the Alipay result message for mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.edit_recharge_num)
    EditText mEditNum;
    private String mTitle;
    @BindView(R.id.wx_pay_view)
    LinearLayout mWXPayView;
    @BindView(R.id.ali_pay_view)
    LinearLayout mAliPayView;
    /**
     * 1 selects Alipay and 2 selects WeChat. viewClick keeps the selected state of the two option
     * views in step with this value.
     */
    private int mPayWay = 2;
    private double mBalance;
    /**
     * Updated on every text change and trimmed. It stays null until the first edit, so an
     * untouched field counts as empty.
     */
    private String mRechargeNum;
    private IWXAPI api;

    public static void startAction(Context context, String title, double balance){
        Intent intent=new Intent(context,RechargeActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("balance",balance);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);
        // Falls back to 0 when the extra is absent.
        mBalance = getIntent().getDoubleExtra("balance", 0);
        mWXPayView.setSelected(true);
        // A balance of 12.5 is shown as "12.5元".
        mTvBalance.setText(mBalance + "元");

        // The API is created and registered once here and reused for every WeChat payment in
        // loadRechargeSuccess.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        mEditNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mRechargeNum = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }

    @OnClick({R.id.iv_top_back, R.id.wx_pay_view, R.id.ali_pay_view, R.id.btn_recharge})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.wx_pay_view:
                mPayWay = 2;
                mWXPayView.setSelected(true);
                mAliPayView.setSelected(false);
                break;
            case R.id.ali_pay_view:
                mPayWay = 1;
                mWXPayView.setSelected(false);
                mAliPayView.setSelected(true);
                break;
            case R.id.btn_recharge:
                // This value is written before the amount is checked, so it is stored even when an
                // empty amount stops the recharge.
                SPUtils.setSharedIntData(mContext, "buy_or_sell", 2);

                // Only emptiness is checked. The text is sent as it stands, so "50" with WeChat
                // selected becomes {"rechargeAmount":"50","payWay":2}.
                if (TextUtils.isEmpty(mRechargeNum)) {
                    ToastUtil.showShort("请输入充值金额");
                    return;
                }
                JSONObject object = new JSONObject();
                try {
                    object.put("rechargeAmount", mRechargeNum);
                    object.put("payWay", mPayWay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The presenter answers through loadRechargeSuccess.
                mPresenter.requestRecharge(RequestBody.create(MediaType.parse("application/json"), object.toString()));
                break;

        }
    }

    @Override
    public void loadRechargeSuccess(RechargeInfo rechargeInfo) {

        // mPayWay is read when the response arrives. Switching the option between submitting and
        // the response changes which SDK receives the sign.
        if (mPayWay == 1) {//支付宝
            final String aliInfo = rechargeInfo.sign;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(mActivity);
                    // PayTask.pay blocks until the payment flow ends, which is why it runs on its
                    // own thread.
                    String result = alipay.pay(aliInfo, true);

                    // The result string goes to mHandler so that the main thread, not this worker,
                    // touches the activity.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else if (mPayWay == 2) {//微信
            String wxInfo = rechargeInfo.sign;
            // For WeChat the sign is itself a JSON string. Its fields are copied one by one into
            // the PayReq.
            WeiXinPayInfo weiXinPayInfo = new Gson().fromJson(wxInfo, WeiXinPayInfo.class);

            // 微信客户端支持支付的最低 API 版本
            boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            if (isPaySupported) {
                PayReq request = new PayReq();
                request.appId = weiXinPayInfo.appid;
                request.partnerId = weiXinPayInfo.partnerid;
                request.prepayId = weiXinPayInfo.prepayid;
                request.nonceStr = weiXinPayInfo.noncestr;
                request.timeStamp = weiXinPayInfo.timestamp;
                request.packageValue = weiXinPayInfo.packageValue;
                request.sign = weiXinPayInfo.sign;

                // Hands off to the WeChat app. Unlike the Alipay path, nothing here closes the
                // screen or refreshes the balance.
                api.sendReq(request);

            } else {
                ToastUtil.showShort("请下载微信或者，升级您的微信");
            }


        }

    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs on that
     * thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Result parses the raw Alipay string and exposes resultStatus.
                    Result payResult = new Result((String) msg.obj);
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Both 9000 and 8000 make MyPropertyActivity reload the balance. Every
                        // outcome, failure included, closes this screen.
                        mRxManager.post("refresh_balance", "balance");
                        finish();

                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // “8000”代表支付结果还在等待确认
                        mRxManager.post("refresh_balance", "balance");
                        finish();

                    } else {
                        // 其他值判断为支付失败
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Empty contract callbacks, so loading and errors show nothing on this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
