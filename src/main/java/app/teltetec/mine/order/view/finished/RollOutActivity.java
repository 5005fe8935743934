/*
 * Shows an order this user sold on. startAction passes a screen title and an OrderInfo.Order
 * through the Intent, and initView shows the price, income, order number, buyer, creation time and
 * payment time from it. The back arrow is the only action and simply finishes the screen. The view
 * fields are filled by RollOutActivity_ViewBinding before initView uses them.
 */
package app.teltetec.mine.order.view.finished;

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
 * 简介：转出订单
 */

public class RollOutActivity extends BaseActivity{

    @BindView(R.id.tv_top_title)TextView mTvTitle;
    @BindView(R.id.tv_order_price)TextView mTvOrderPrice;
    @BindView(R.id.tv_order_income)TextView mTvOrderIncome;
    @BindView(R.id.tv_order_num)TextView mTvOrderNum;
    @BindView(R.id.tv_order_transfer)TextView mTvTransfer;
    @BindView(R.id.tv_order_createtime)TextView mTvCreateTime;
    @BindView(R.id.tv_order_paytime)TextView mTvPayTime;

    private String mTitle;
    private OrderInfo.Order mOrder;

    /**
     * Title and order travel under "title" and "order", the same keys that initView reads back.
     */
    public static void startAction(Context context, String  title, OrderInfo.Order order){
        Intent intent = new Intent(context, RollOutActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("order", order);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_roll_out;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mOrder = (OrderInfo.Order) intent.getSerializableExtra("order");
        mTvTitle.setText(mTitle);
        // Without the order extra only the title is set, and the other rows keep their layout
        // text.
        if(mOrder != null){
            // Price and income both get a trailing "元". For example, an incomeAmount of 80 shows
            // as "80元".
            mTvOrderPrice.setText(mOrder.coursePrice+"元");
            mTvOrderIncome.setText(mOrder.incomeAmount+"元");
            mTvOrderNum.setText("订单编号："+mOrder.orderNo);
            mTvTransfer.setText("购买方："+mOrder.relativeUser);
            mTvCreateTime.setText("下单时间："+mOrder.getCreateTime());
            mTvPayTime.setText("付款时间："+mOrder.getPayTime());
        }
    }

    @OnClick(R.id.iv_top_back)
    public void viewClick(View view){
        // The switch has only the back case, because iv_top_back is the only view routed here.
        switch (view.getId()){
            case R.id.iv_top_back:  finish();break;
        }
    }
}
