/*
 * Lets the user pay for a course order or for a voucher sale, by balance, Alipay or WeChat. One
 * startAction overload carries an order and a course id, the other only a price and a balance;
 * whether mInfo is null picks the flow when the pay button is pressed. Balance payment of an order
 * and every voucher payment open a PassWordFragment, and the string handlers registered on
 * mRxManager send the request. Alipay and WeChat on an order first fetch a sign, and voucher
 * requests return one too. Alipay runs on a worker thread and reports through mHandler, which
 * opens the result screens and closes this activity.
 */
package app.teltetec.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.course.contract.ConfirmPaymentContract;
import app.teltetec.course.model.ConfirmPaymentModel;
import app.teltetec.course.presenter.ConfirmPaymentPresenter;
import app.teltetec.entities.BookVoucherInfo;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.entities.OrderPaySuccessInfo;
import app.teltetec.entities.WeiXinPayInfo;
import app.teltetec.home.AllCourseActivity;
import app.teltetec.mine.course_ticket.SellTicketSuccessActivity;
import app.teltetec.mine.order.view.OrderActivity;
import app.teltetec.utils.MyActivityManager;
import app.teltetec.utils.Result;
import app.teltetec.utils.SPUtils;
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

public class ConfirmPaymentActivity extends BaseActivity<ConfirmPaymentPresenter, ConfirmPaymentModel> implements
        ConfirmPaymentContract.View {
    /**
     * what value that marks Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.balance_pay_view)
    LinearLayout mBalancePayView;
    @BindView(R.id.wx_pay_view)
    LinearLayout mWXPayView;
    @BindView(R.id.ali_pay_view)
    LinearLayout mAliPayView;

    /**
     * Voucher id from the intent, 0 if absent; it goes into every pay, sign and voucher request.
     */
    private int mVoucherId;
    /**
     * Positive only when launched with the order overload; it sets buy_or_sell and picks the
     * screens that follow an Alipay result.
     */
    private int mCourseId;
    /**
     * Order created before this screen; null with the price-and-balance overload, which sends the
     * pay button into the voucher flow.
     */
    private CreateOrderInfo mInfo;

    /**
     * Selected method: 0 for the balance view, 1 for the Alipay view, 2 for the WeChat view; it
     * starts at 0 to match the balance view selected in initView.
     */
    private int mPayWay = 0;
    /**
     * Set by loadBookVouchersSuccess so the Alipay result handler can pass it to the voucher
     * success screen.
     */
    private BookVoucherInfo mBookVoucherInfo;
    private IWXAPI api;
    /**
     * Scene id from the order overload, sent only in the sign request.
     */
    private int mSceneId;

    /**
     * Amount passed to the password dialog; it comes from the intent and is replaced by
     * mInfo.payMoney when an order is present.
     */
    private double mPayMoney;
    private double mBalance;

    public static void startAction(Context context, int voucherId, int courseId, CreateOrderInfo mCreateOrderInfo,
                                   int sceneId) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putExtra("voucherId", voucherId);
        intent.putExtra("courseId", courseId);
        intent.putExtra("info", mCreateOrderInfo);
        intent.putExtra("sceneId", sceneId);
        context.startActivity(intent);
    }

    /**
     * Voucher overload: courseId, info and sceneId are absent, so they read back as 0, null and 0,
     * and initView takes the voucher path.
     */
    public static void startAction(Context context, int voucherId, double mPayMoney, double mBalance) {
        Intent intent = new Intent(context, ConfirmPaymentActivity.class);
        intent.putExtra("voucherId", voucherId);
        intent.putExtra("price", mPayMoney);
        intent.putExtra("balance", mBalance);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_payment;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mVoucherId = intent.getIntExtra("voucherId", 0);
        mCourseId = intent.getIntExtra("courseId", 0);
        mInfo = (CreateOrderInfo) intent.getSerializableExtra("info");
        mSceneId = intent.getIntExtra("sceneId", 0);

        mPayMoney = intent.getDoubleExtra("price", 0);
        mBalance = intent.getDoubleExtra("balance", 0);
        // On every launch, stores 1 under buy_or_sell in shared preferences for a course purchase
        // and 0 otherwise.
        if (mCourseId > 0) {
            SPUtils.setSharedIntData(mContext, "buy_or_sell", 1);
        } else {
            SPUtils.setSharedIntData(mContext, "buy_or_sell", 0);
        }

        mTvTitle.setText("确认支付");

        mBalancePayView.setSelected(true);
        if (mInfo != null) {

            mTvBalance.setText("¥" + mInfo.balance);
            mTvPrice.setText("¥" + mInfo.payMoney);
            // The order's amount replaces the intent price; for example, an order with payMoney
            // 99.0 shows and passes 99.0 even though no price extra was given.
            mPayMoney = mInfo.payMoney;
        } else {
            mTvPrice.setText("¥" + mPayMoney);
            mTvBalance.setText("¥" + mBalance);
        }
        // The WeChat API object is created and registered once here, then reused for every WeChat
        // pay request.
        api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // Handles the balance payment of an order: the received string is sent as the password,
        // together with the voucher id and the order id.
        mRxManager.on("pay_course", new Action1<String>() {
            @Override
            public void call(String s) {
                JSONObject object = new JSONObject();
                try {
                    object.put("voucherId", mVoucherId);
                    object.put("orderId", mInfo.orderId);
                    object.put("password", s);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                mPresenter.requestPay(body);
            }
        });
        // Handles the voucher flow: the received string is sent as payPwd with the voucher id and
        // the current pay way, so one request serves balance, Alipay and WeChat.
        mRxManager.on("sell_ticket", new Action1<String>() {
            @Override
            public void call(String s) {
                JSONObject object = new JSONObject();
                try {
                    object.put("vouchersId", mVoucherId);
                    object.put("payPwd", s);
                    object.put("payWay", mPayWay);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                mPresenter.requestBookVouchers(body);
            }
        });
    }

    @OnClick({R.id.iv_top_back, R.id.btn_pay, R.id.wx_pay_view, R.id.balance_pay_view, R.id.ali_pay_view})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.balance_pay_view:
                // Each pay-way view sets mPayWay and marks only itself selected, so exactly one of
                // the three shows as selected.
                mPayWay = 0;
                mBalancePayView.setSelected(true);
                mWXPayView.setSelected(false);
                mAliPayView.setSelected(false);
                break;
            case R.id.wx_pay_view:
                mPayWay = 2;
                mWXPayView.setSelected(true);
                mBalancePayView.setSelected(false);
                mAliPayView.setSelected(false);
                break;
            case R.id.ali_pay_view:
                mPayWay = 1;
                mAliPayView.setSelected(true);
                mBalancePayView.setSelected(false);
                mWXPayView.setSelected(false);
                break;
            case R.id.btn_pay:
                // No order means the voucher flow: for any pay way the dialog opens in mode 3 with
                // the chosen method's label.
                if (mInfo == null) {
                    String payWay = "";
                    if (mPayWay == 0) {
                        payWay = "余额支付";
                    } else if (mPayWay == 1) {
                        payWay = "支付宝支付";
                    } else if (mPayWay == 2) {
                        payWay = "微信支付";
                    }
                    PassWordFragment
                            .newInstace(3, payWay, mPayMoney)
                            .show(getSupportFragmentManager(), "PassWordFragment");
                } else {
                    // On an order, balance first asks for a password (mode 1), while Alipay and
                    // WeChat go straight to the sign request.
                    if (mPayWay == 0) {
                        PassWordFragment.newInstace(1, "余额支付", mPayMoney).show(getSupportFragmentManager(), "PassWordFragment");
                        return;
                    }
                    JSONObject object = new JSONObject();
                    try {
                        object.put("payWay", mPayWay);
                        object.put("orderId", mInfo.orderId);
                        object.put("voucherId", mVoucherId);
                        object.put("sceneId", mSceneId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json"), object.toString());
                    mPresenter.requestSign(body);
                }
                break;
        }
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void loadSignSuccess(BaseInfo info) {
        // A failed response only shows its message; on success, data is read as a string whose use
        // depends on mPayWay.
        if (info.success()) {
            if (mPayWay == 1) {
                String aliInfo = (String) info.data;
                Runnable payRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new
                        // thread and hands the result string to mHandler.
                        PayTask p = new PayTask(mActivity);
                        String result = p.pay(aliInfo, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = result;
                        mHandler.sendMessage(msg);
                    }
                };
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            } else if (mPayWay == 2) {
                String weiXinInfo = (String) info.data;
                // The sign string is JSON for WeiXinPayInfo, and its fields are copied into PayReq
                // one by one.
                WeiXinPayInfo weiXinPayInfo = new Gson().fromJson(weiXinInfo, WeiXinPayInfo.class);
                // The request is sent only when the installed WeChat reports a supported API
                // level; otherwise a toast asks the user to install or upgrade WeChat.
                boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
                if (isPaySupported) {
                    PayReq req = new PayReq();
                    req.appId = weiXinPayInfo.appid;
                    req.partnerId = weiXinPayInfo.partnerid;
                    req.prepayId = weiXinPayInfo.prepayid;
                    req.nonceStr = weiXinPayInfo.noncestr;
                    req.timeStamp = weiXinPayInfo.timestamp;
                    req.packageValue = weiXinPayInfo.packageValue;
                    req.sign = weiXinPayInfo.sign;
                    api.sendReq(req);
                } else {
                    ToastUtil.showShort("请下载微信或者，升级您的微信");
                }
            }
        } else {
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void loadPaySuccess(OrderPaySuccessInfo paySuccessInfo) {
        // A balance payment of an order succeeded: opens the course success screen, posts
        // refresh_balance so listeners update the balance, and closes this screen.
        BuyCourseSuccessActivity.startAction(mContext, "购买成功", paySuccessInfo, mCourseId);
        mRxManager.post("refresh_balance", "balance");
        finish();
    }

    @Override
    public void loadBookVouchersSuccess(BookVoucherInfo info) {
        this.mBookVoucherInfo = info;
        // Balance needs no further step; Alipay and WeChat continue with info.sign exactly as
        // loadSignSuccess does with info.data.
        if (mPayWay == 0) {
            SellTicketSuccessActivity.startAction(mContext, "兑换成功", mBookVoucherInfo);
            finish();
        } else if (mPayWay == 1) {
            String aliInfo = info.sign;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask p = new PayTask(mActivity);
                    String result = p.pay(aliInfo, true);
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (mPayWay == 2) {
            String weiXinInfo = info.sign;
            WeiXinPayInfo weiXinPayInfo = new Gson().fromJson(weiXinInfo, WeiXinPayInfo.class);
            boolean isPaySupported = api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
            if (isPaySupported) {
                PayReq req = new PayReq();
                req.appId = weiXinPayInfo.appid;
                req.partnerId = weiXinPayInfo.partnerid;
                req.prepayId = weiXinPayInfo.prepayid;
                req.nonceStr = weiXinPayInfo.noncestr;
                req.timeStamp = weiXinPayInfo.timestamp;
                req.packageValue = weiXinPayInfo.packageValue;
                req.sign = weiXinPayInfo.sign;
                api.sendReq(req);
            } else {
                ToastUtil.showShort("请下载微信或者，升级您的微信");
            }
        }
    }

    /**
     * Built without a looper argument while the activity is constructed, so messages from the
     * Alipay thread are handled on the main thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    Result result = new Result((String) msg.obj);

                    // Statuses 9000 and 8000 are handled the same way, and any other status only
                    // closes this screen. For a course payment the balance is refreshed, the order
                    // list opens, and the course detail and all-course screens are closed; for a
                    // voucher payment the voucher success screen opens.
                    String resultStatus = result.resultStatus;
                    // 处理支付宝返回的支付结果状态码
                    if ("9000".equals(resultStatus)) {

                        if (mCourseId > 0) {
                            mRxManager.post("refresh_balance", "balance");
                            OrderActivity.startAction(mContext, "订单列表", 1);
                            MyActivityManager.getAppManager().finishActivity(CourseDetail2Activity.class);
                            MyActivityManager.getAppManager().finishActivity(AllCourseActivity.class);
                        } else {
                            SellTicketSuccessActivity.startAction(mContext, "兑换成功", mBookVoucherInfo);
                        }
                        finish();
                    } else if ("8000".equals(resultStatus)) {
                        if (mCourseId > 0) {
                            mRxManager.post("refresh_balance", "balance");
                            OrderActivity.startAction(mContext, "订单列表", 1);
                            MyActivityManager.getAppManager().finishActivity(CourseDetail2Activity.class);
                            MyActivityManager.getAppManager().finishActivity(AllCourseActivity.class);
                        } else {
                            SellTicketSuccessActivity.startAction(mContext, "兑换成功", mBookVoucherInfo);
                        }
                        finish();
                    } else {
                        finish();
                    }
                    break;
                }
            }
        }
    };
}
