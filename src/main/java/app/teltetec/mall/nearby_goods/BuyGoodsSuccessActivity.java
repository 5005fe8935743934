/*
 * Shows a payment-success screen with a fixed title; each of its three buttons closes the screen,
 * and the order button first opens the mall order list.
 */
package app.teltetec.mall.nearby_goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.mall.order.MallOrderActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * description：商品余额支付成功
 */
public class BuyGoodsSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;

    /**
     * Needs no extras; the screen shows no data from its caller.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, BuyGoodsSuccessActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buygoods_success;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("支付成功");
    }

    @OnClick({R.id.iv_top_back, R.id.tv_check_order, R.id.tv_back_mall})
    public void viewClick(View view) {
        // "查看订单" opens the mall order list on its first tab (全部).
        if (view.getId() == R.id.tv_check_order) {
            MallOrderActivity.startAction(mContext, 0);
        }
        // Finishing after startAction means back from the order list skips this screen.
        finish();
    }
}
