/*
 * Shows the details of one canceled order. startAction puts an OrderInfo.Order into the launching
 * Intent under the key "order". initView reads that order back and writes the order number,
 * counterpart, creation time and cancel time into the bound text views. The view fields are filled
 * by CanceledActivity_ViewBinding, so initView needs them bound before it runs.
 */
package app.teltetec.mine.order.view.cancle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.OrderInfo;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 简介：取消订单
 */

public class CanceledActivity extends BaseActivity{
    @BindView(R.id.tv_top_title)TextView mTvTitle;
    @BindView(R.id.tv_cancle_order_num)TextView mTvOrderNo;
    @BindView(R.id.tv_cancle_order_transfer)TextView mTvTransfer;
    @BindView(R.id.tv_cancle_order_create)TextView mTvCreateTime;
    @BindView(R.id.tv_cancle_order_time)TextView mTvCancleTime;
    private OrderInfo.Order mOrder;

    /**
     * The order is read back in initView with getSerializableExtra under this same "order" key, so
     * the two keys must stay in step.
     */
    public static void startAction(Context context, OrderInfo.Order order){
        Intent intent = new Intent(context, CanceledActivity.class);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancle_order;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("订单详情");
        // A missing extra leaves mOrder null, and then only the title is set.
        mOrder = (OrderInfo.Order) getIntent().getSerializableExtra("order");
        if(mOrder != null){
            mTvOrderNo.setText("订单编号："+mOrder.orderNo);
            // orderType 3 labels relativeUser as the buyer and 4 labels it as the reseller. Any
            // other type hides the row with GONE, so the row also takes no space.
            if(mOrder.orderType == 3) {
                mTvTransfer.setText("购买方：" + mOrder.relativeUser);
            }else if(mOrder.orderType == 4) {
                mTvTransfer.setText("转售人：" + mOrder.relativeUser);
            }else{
                mTvTransfer.setVisibility(View.GONE);
            }
            mTvCreateTime.setText("下单时间："+mOrder.getCreateTime());
            mTvCancleTime.setText("取消时间："+mOrder.getCancleTime());
        }
    }

    @OnClick(R.id.iv_top_back)
    public void backClick(){
        finish();
    }
}
