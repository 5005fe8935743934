/*
 * Lists withdrawal records in rows of item_bill_layout. convert turns the numeric status into a
 * status sentence, adding failDesc for rejected (0) and failed (4) records, and then fills in the
 * time, amount and order number.
 */
package app.teltetec.mine.adapter;

import android.graphics.Color;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.WithdrawInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WithdrawListAdapter extends BaseQuickAdapter<WithdrawInfo, BaseViewHolder> {

    public WithdrawListAdapter() {
        super(R.layout.item_bill_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawInfo item) {

        TextView mName = helper.getView(R.id.tv_name);
        TextView mTime = helper.getView(R.id.tv_time);
        TextView mChange = helper.getView(R.id.tv_change_num);
        TextView mTotal = helper.getView(R.id.tv_total);

        if (item != null) {
            //设置默认颜色
            mName.setTextColor(Color.parseColor("#c0ff7c06"));

            // Handled codes are 1 applied, 2 approved and paying out, 3 completed, 0 rejected and
            // 4 failed. Any other value leaves the name text as it was on the recycled row.
            if (item.status == 1) {
                mName.setText("申请提现");
            } else if (item.status == 2) {
                mName.setText("申请通过，正在打款");
            } else if (item.status == 3) {
                mName.setText("提现完成");
            } else if (item.status == 0) {
                mName.setText("申请不通过," + item.failDesc);
            } else if (item.status == 4) {
                mName.setText("提现失败," + item.failDesc);
            }

            // tv_total receives the creation time and tv_time the order number, so the layout must
            // place them to match.
            mTotal.setText("时间：" + item.getCreateTime());
            mChange.setText("提现金额：" + item.withdrawRealityTotal);
            mTime.setText("订单号：" + item.withdrawOrder);

        }


    }
}
