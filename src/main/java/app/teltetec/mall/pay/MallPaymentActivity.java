/*
 * Shows a checkout screen for one order and pays for it by account balance, Alipay or WeChat Pay.
 * The order number and amount arrive as extras from startAction. initView reads them, asks the
 * presenter for the user's balance, and subscribes to the "pay_mall" event, whose string becomes
 * the password of a balance payment. Tapping pay either opens the password dialog (balance) or
 * asks the presenter for a signed order. That reply reaches loadSignSuccess, which hands it to the
 * Alipay SDK on a worker thread or to WeChat through the IWXAPI. Alipay's result returns to the
 * main thread through mHandler, and a balance payment ends in loadPaySuccess.
 */
package app.teltetec.mall.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.MyCoinInfo;
import app.teltetec.entities.WeiXinPayInfo;
import app.teltetec.mall.contract.MallPaymentContract;
import app.teltetec.mall.model.MallPaymentModel;
import app.teltetec.mall.nearby_goods.BuyGoodsSuccessActivity;
import app.teltetec.mall.presenter.MallPaymentPresenter;
import app.teltetec.utils.Result;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.password.PassWordFragment;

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

import rx.functions.Action1;

/**
 * 支付页面
 */

public class MallPaymentActivity extends BaseActivity<MallPaymentPresenter,MallPaymentModel> implements MallPaymentContract.View{
    
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_edu_money)
    TextView mTvEduMoney;
    @BindView(R.id.balance_pay_view)
    LinearLayout mBalancePayView;
    @BindView(R.id.wx_pay_view)
    LinearLayout mWXPayView;
    @BindView(R.id.ali_pay_view)
    LinearLayout mAliPayView;
    
    /**
     * WeChat API handle, created and registered in initView; loadSignSuccess uses it to check the
     * installed WeChat version and to send the pay request.
     */
    private IWXAPI api;
    /**
     * Order number and amount from the starting intent; both go into every sign request and every
     * pay request.
     */
    private String mOrderSn;
    private double  mPayMoney;
    /**
     * Tag the Alipay worker thread puts on its message, so mHandler knows msg.obj is the raw pay
     * result string.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Payment way: 0 balance, 1 Alipay, 2 WeChat. The same number is sent to the server as payWay
     * and, through mSignPayWay, picks the branch in loadSignSuccess, so the three must stay in
     * step.
     */
    private int mPayWay=0;//支付方式，0:余额 ,1:支付宝，2微信
    /** The way the last sign request was sent for; its reply is handled for that way. */
    private int mSignPayWay;
    
    
    /**
     * Starts the screen for one order; the extra keys "ordersn" and "price" must match the ones
     * initView reads.
     */
    public static void startAction(Context context,String ordersn,double price){
        Intent intent = new Intent(context,MallPaymentActivity.class);
        intent.putExtra("ordersn", ordersn);
        intent.putExtra("price", price);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }
    
    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mOrderSn = intent.getStringExtra("ordersn");
        // A missing price extra gives 0.00, and that amount is then shown and sent.
        mPayMoney = intent.getDoubleExtra("price",0.00);

        // Concatenating a double uses Java's default text form, e.g. 12.5 shows as ¥12.5 and 10 as
        // ¥10.0, not with two fixed decimals.
        mTvPrice.setText("¥"+mPayMoney);

        mTvTitle.setText("确认支付");
        // Balance is preselected, matching mPayWay's initial value 0.
        mBalancePayView.setSelected(true);

        //微信支付
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID", true);
        // 将该app注册到微信
        api.registerApp("YOUR_WX_APP_ID");
        
        // The reply fills the balance and activity-gold labels in loadMineCoinSuccess.
        mPresenter.reqeustMineCoin();

        // The event string is taken as the payment password; the request uses the current mPayWay,
        // which is 0 when the dialog was opened from the pay button.
        mRxManager.on("pay_mall", new Action1<String>() {
            @Override
            public void call(String s) {
                JSONObject rootJson = new JSONObject();
                try {
                    // The same sceneId, order number and amount are also sent in the sign request,
                    // so both requests describe the same payment.
                    rootJson.put("sceneId", 104);
                    rootJson.put("orderSn", mOrderSn);
                    rootJson.put("paymentAmount", mPayMoney);
                    rootJson.put("password",s);
                    rootJson.put("payWay",mPayWay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The server's reply arrives at loadPaySuccess.
                mPresenter.requestPay(RequestBody.create(MediaType.parse("application/json"), rootJson.toString()));
            }
        });
    }

    @OnClick({R.id.iv_top_back ,R.id.balance_pay_view ,R.id.wx_pay_view ,R.id.ali_pay_view ,R.id.btn_pay })
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.iv_top_back: //返回
                finish();
                break;
            // Each row sets mPayWay and marks only its own view selected, so the highlighted row
            // always matches the way the pay button will use.
            case R.id.balance_pay_view://余额支付
                mPayWay = 0 ;
                mBalancePayView.setSelected(true);
                mWXPayView.setSelected(false);
                mAliPayView.setSelected(false);
                break;
            case R.id.wx_pay_view://微信支付
                mPayWay = 2 ;
                mWXPayView.setSelected(true);
                mBalancePayView.setSelected(false);
                mAliPayView.setSelected(false);
                break;
            case R.id.ali_pay_view://支付宝支付
                mPayWay = 1 ;
                mAliPayView.setSelected(true);
                mBalancePayView.setSelected(false);
                mWXPayView.setSelected(false);
                break;
            case R.id.btn_pay: //确认支付
                //余额支付
                if( mPayWay == 0) {
                    // Balance needs a password first: the dialog is shown and nothing is sent
                    // here; payment resumes through the "pay_mall" event.
                    PassWordFragment.newInstace(5,"余额支付",mPayMoney).show(getSupportFragmentManager(),"PassWordFragment");
                    return;
                }

                // Alipay and WeChat first need a signed order from the server; this request
                // carries no password.
                JSONObject rootJson = new JSONObject();
                try {
                    rootJson.put("payWay", mPayWay);
                    rootJson.put("orderSn", mOrderSn);
                    rootJson.put("paymentAmount", mPayMoney);
                    rootJson.put("sceneId", 104);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                RequestBody body = RequestBody.create(MediaType.parse("application/json"), rootJson.toString());
                // Stored before sending, so the reply is routed by the way it was requested for.
                mSignPayWay = mPayWay;
                // The reply arrives at loadSignSuccess.
                mPresenter.requestSign(body);
                break;
        }
    }

    /**
     * Reads the way the request was sent for, so changing the way between tapping pay and the
     * reply does not route the data to the other channel.
     */
    @Override
    public void loadSignSuccess(BaseInfo baseInfo) {
        // On failure only the server message is shown; on success the data is read as a String for
        // both channels.
        if(baseInfo.success() ){
            if( mSignPayWay ==1) {
                // For Alipay the data is an order string passed unchanged to PayTask.
                final String aliInfo = (String) baseInfo.data;
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // PayTask.pay blocks until the Alipay flow ends and returns its result
                        // string; true asks the SDK to show its own loading indicator.
                        PayTask aliPay = new PayTask(mActivity);
                        String result = aliPay.pay(aliInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        // Sent through mHandler, so finish and other UI work run on the main
                        // thread instead of this worker thread.
                        mHandler.sendMessage(msg);
                    }
                };

                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }else if( mSignPayWay ==2 ){
                // For WeChat the data is a JSON string parsed into WeiXinPayInfo; every signed
                // field is copied unchanged into PayReq.
                //微信支付
                WeiXinPayInfo weiXinInfo = new Gson().fromJson((String) baseInfo.data,WeiXinPayInfo.class);
                // Compares the API level the installed WeChat supports with the level payments
                // need; a missing or older WeChat gets a toast instead.
                boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
                if (isPaySupported){
                    PayReq request = new PayReq();
                    request.appId = weiXinInfo.appid;
                    request.partnerId = weiXinInfo.partnerid;
                    request.prepayId= weiXinInfo.prepayid;
                    request.nonceStr= weiXinInfo.noncestr;
                    request.timeStamp= weiXinInfo.timestamp;
                    request.packageValue = weiXinInfo.packageValue;
                    request.sign= weiXinInfo.sign;
                    api.sendReq(request);
                }else {
                    ToastUtil.showShort("请下载微信或者，升级您的微信");
                }
            }
        }else {
            ToastUtil.showShort(baseInfo.msg);
        }
    }

    @Override
    public void loadPaySuccess(BaseInfo baseInfo) {
        // On success the "refresh_balance" event lets subscribers reload the balance, then the
        // success screen opens and this one closes.
        if( baseInfo.success() ){
            mRxManager.post("refresh_balance","balance");
            BuyGoodsSuccessActivity.startAction(mContext);
            finish();
        }else {
            ToastUtil.showShort(baseInfo.msg);
        }
    }

    @Override
    public void loadMineCoinSuccess(MyCoinInfo myCoinInfo) {
        // A null reply leaves both labels as the layout set them.
        if( myCoinInfo!= null) {
            mTvBalance.setText( String.valueOf(myCoinInfo.balance) );
            mTvEduMoney.setText(String.valueOf(myCoinInfo.activityGold) );
        }
    }

    /**
     * The loading and error callbacks do nothing on this screen.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    /**
     * Receives the Alipay result on the main thread; the screen closes for every status, and only
     * "9000" counts as paid according to the notes below.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Result parses the raw SDK string; only its resultStatus is read here.
                    Result payResult = new Result((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.resultStatus;
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        }
                        finish();
                    }
                    break;
                }
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_payment;
    }
}
