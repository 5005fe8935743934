/*
 * Shows the pay-the-bill screen: startAction launches it with no extras, initView sets the title
 * to 买单, and the back icon closes it. It has no presenter work and no other handlers.
 */
package app.teltetec.mall.nearby_store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * description：买单
 */

public class PayTheBillActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;

    /**
     * Starts the screen from any context; nothing is passed in the intent.
     */
    public static void startAction(Context context){
        context.startActivity(new Intent(context,PayTheBillActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_the_bill;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("买单");
    }

    @OnClick(R.id.iv_top_back)
    public void viewClick(View view) {
        // Only the back icon is bound to this handler, and it finishes the activity.
        if (view.getId() == R.id.iv_top_back) {
            finish();
        }
    }
}
