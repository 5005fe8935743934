/*
 * Shows one mall order passed in through the launching intent and offers the actions its status
 * allows. initView reads the order and sets status texts, labels and visibility for each status
 * code. It then fills in the consignee, amounts, order number, times and goods list. viewClick
 * maps the two action views to paying, confirming receipt, cancelling, reminding or deleting.
 * Receipt, cancel and delete go through mPresenter after a confirmation dialog.
 * loadCancleOrderSuccess receives the cancel result, posts a refresh event and closes the screen
 * on success.
 */
package app.teltetec.mall.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.MallOrderInfo;
import app.teltetec.mall.adapter.OrderGoodsAdapter;
import app.teltetec.mall.contract.MallOrderDetailContract;
import app.teltetec.mall.model.MallOrderDetailModel;
import app.teltetec.mall.pay.MallPaymentActivity;
import app.teltetec.mall.presenter.MallOrderDetailPresenter;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.ExtractDialog;

import butterknife.BindView;
import butterknife.OnClick;

public class MallOrderDetailActivity extends BaseActivity<MallOrderDetailPresenter, MallOrderDetailModel>
        implements MallOrderDetailContract.View {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;

    @BindView(R.id.tv_order_status)
    TextView mTvStatus;

    @BindView(R.id.tv_order_status_sum)
    TextView mTvOrderSum;

    @BindView(R.id.tv_name)
    TextView mTvName;

    @BindView(R.id.tv_mobile)
    TextView mTvMobile;

    @BindView(R.id.tv_address)
    TextView mTvAddress;

    @BindView(R.id.tv_default_address)
    TextView mTvDefault;

    @BindView(R.id.tv_peisong)
    TextView mTvPeisong;

    @BindView(R.id.tv_freight)
    TextView mTvFreight;

    @BindView(R.id.tv_subtotal)
    TextView mTvTotal;

    @BindView(R.id.tv_order_num)
    TextView mTvOrderNum;

    @BindView(R.id.tv_order_paytime)
    TextView mTvOrderPay;

    @BindView(R.id.tv_order_createtime)
    TextView mTvOrderCreate;

    @BindView(R.id.tv_mallorder_operate)
    TextView mTvOperation;

    @BindView(R.id.tv_mallorder_finish)
    TextView mTvFinish;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    /**
     * Created only when the order has goods; otherwise the list keeps no adapter.
     */
    OrderGoodsAdapter mAdapter;
    /**
     * The order read from the intent in initView; viewClick reads its status and ids, so clicks
     * assume it is non-null.
     */
    private MallOrderInfo.MallOrder mMallOrder;
    /**
     * Holds the dialog now showing; each confirmation builds a new one here, and its buttons
     * dismiss it through this field.
     */
    private ExtractDialog mDialog;

    /**
     * The order travels as a Serializable extra under the key info, which initView reads back.
     */
    public static void startAction(Context context, MallOrderInfo.MallOrder mallOrder) {
        Intent intent = new Intent(context, MallOrderDetailActivity.class);
        intent.putExtra("info", mallOrder);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and the model so request results come back to the
        // callbacks below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("订单详情");
        // getSerializableExtra returns null when the extra is absent, and then every view keeps
        // its layout defaults.
        mMallOrder = (MallOrderInfo.MallOrder) getIntent().getSerializableExtra("info");
        if (mMallOrder != null) {
            // The status codes handled are 0, 1, 2, 3, 8 and 9; for any other value the status
            // views keep their layout defaults, while the shared fields below are still filled.
            if (mMallOrder.orderStatus == 0) {
                mTvStatus.setText("订单未支付");
                mTvOperation.setText("取消订单");
                mTvOrderSum.setText("等待买家付款");
                // An unpaid order has no payment time or shipping method, so both rows are hidden;
                // the finish view stays visible and opens payment in viewClick.
                mTvOrderPay.setVisibility(View.GONE);
                mTvPeisong.setVisibility(View.GONE);
            } else if (mMallOrder.orderStatus == 1) {
                mTvStatus.setText("订单发货处理中");
                mTvFinish.setVisibility(View.GONE);
                mTvOperation.setText("提醒发货");
                mTvOrderSum.setText("等待卖家发货");
                mTvPeisong.setText("配送方式：" + "暂无");
                mTvOrderPay.setText("支付时间：" + mMallOrder.getPayTime());
            } else if (mMallOrder.orderStatus == 2) {
                // In the shipped state the finish view stays visible and is relabelled, so
                // viewClick can offer receipt confirmation.
                mTvFinish.setText("确认收货");
                mTvOperation.setText("查看物流");
                mTvOrderSum.setText("正在运输中...");
                mTvPeisong.setText("配送方式：" + mMallOrder.shippingName);
                mTvOrderPay.setText("支付时间：" + mMallOrder.getPayTime());
            } else if (mMallOrder.orderStatus == 3) {
                mTvStatus.setText("订单已完成");
                mTvFinish.setVisibility(View.GONE);
                mTvOperation.setText("删除订单");
                mTvOrderSum.setText("订单已完成");
                mTvPeisong.setText("配送方式：" + mMallOrder.shippingName);
                mTvOrderPay.setText("支付时间：" + mMallOrder.getPayTime());
            } else if (mMallOrder.orderStatus == 8) {
                mTvStatus.setText("订单已取消");
                mTvFinish.setVisibility(View.GONE);
                mTvOperation.setText("删除订单");
                mTvOrderSum.setText("订单已取消");
                mTvPeisong.setVisibility(View.GONE);
                // A cancelled order reuses the payment-time row for the cancellation time.
                mTvOrderPay.setText("取消时间：" + mMallOrder.getCancleTime());
            } else if (mMallOrder.orderStatus == 9) {
                mTvStatus.setText("订单已超时");
                mTvOrderSum.setText("订单已超时");
                mTvFinish.setVisibility(View.GONE);
                mTvOperation.setText("删除订单");
                mTvPeisong.setVisibility(View.GONE);
            }

            mTvName.setText(mMallOrder.consignee);
            mTvMobile.setText(mMallOrder.mobile);
            mTvAddress.setText(mMallOrder.address);
            mTvFreight.setText("¥" + mMallOrder.shippingFee);
            // The amount plus a currency unit is formatted into the product_total string and
            // parsed as HTML, so any markup in that resource is rendered.
            mTvTotal.setText(Html.fromHtml(mContext.getResources()
                    .getString(R.string.product_total, mMallOrder.payAmount + "元")));
            mTvOrderNum.setText("订单编号：" + mMallOrder.orderSn);


            mTvOrderCreate.setText("下单时间：" + mMallOrder.getCreateTime());
            // With no goods the method returns before creating an adapter, leaving the list empty.
            if (mMallOrder.orderGoodsInfos == null || mMallOrder.orderGoodsInfos.isEmpty()) {
                return;
            } else {
                mAdapter = new OrderGoodsAdapter();
                mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
                mRecyclerview.setAdapter(mAdapter);
                mAdapter.setNewData(mMallOrder.orderGoodsInfos);
            }
        }
    }

    @OnClick({R.id.iv_top_back, R.id.tv_mallorder_finish, R.id.tv_mallorder_operate})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_mallorder_finish:
                // Only statuses 0 and 2 act on this view: 0 opens payment with the order number
                // and amount, and 2 asks for confirmation before reporting receipt.
                if (mMallOrder.orderStatus == 0) {// 去付款
                    MallPaymentActivity.startAction(mContext, mMallOrder.orderSn, mMallOrder.payAmount);
                } else if (mMallOrder.orderStatus == 2) {// 去收货
                    mDialog = new ExtractDialog(mContext);
                    mDialog.getmTvSummary().setText("是否确定已收到货");
                    mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Receipt is reported only after the user confirms, and the dialog
                            // closes at once without waiting for the result.
                            mPresenter.requestReceivedGoods(mMallOrder.orderId);
                            mDialog.dismiss();
                        }
                    });
                    mDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
                }
                break;
            case R.id.tv_mallorder_operate:
                // Status 0 asks before cancelling, and the result returns in
                // loadCancleOrderSuccess.
                if (mMallOrder.orderStatus == 0) {// 取消订单
                    mDialog = new ExtractDialog(mContext);
                    mDialog.getmTvSummary().setText("是否确定取消该订单");
                    mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.requestCancleOrder(mMallOrder.orderId);
                            mDialog.dismiss();
                        }
                    });
                    mDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
                } else if (mMallOrder.orderStatus == 1) {// 提醒发货
                    // No request is made for a reminder: after a 1000 ms delay on this thread's
                    // Handler, loading is stopped and a success toast is shown.
                    showLoading("正在加载");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            stopLoading();
                            ToastUtil.showShort("提醒成功");
                        }
                    }, 1000);
                } else if (mMallOrder.orderStatus == 2) {// 查看物流

                } else {// 删除订单
                    // Every other status, including 3, 8, 9 and any unlisted code, leads to
                    // deleting after confirmation.
                    mDialog = new ExtractDialog(mContext);
                    mDialog.getmTvSummary().setText("是否确定删除该订单");
                    mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPresenter.requestDeleteOrder(mMallOrder.orderId);
                            mDialog.dismiss();
                        }
                    });
                    mDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mDialog.dismiss();
                        }
                    });
                    mDialog.show();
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
    public void loadCancleOrderSuccess(BaseInfo baseInfo) {
        // On success the event is posted under the tag MallOrderActivity also uses, and then the
        // screen closes; otherwise the result's message is shown and the screen stays open.
        if (baseInfo.success()) {
            mRxManager.post("refresh_mall_order", "refresh_mall_order");
            finish();
        } else {
            ToastUtil.showShort(baseInfo.msg);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mallorder_detail;
    }
}
