/*
 * Binds one bill entry per row: its change description, change time, the changed amount and the
 * running total after it.
 */
package app.teltetec.mine.adapter;

import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.BillDetailInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class BillListAdapter extends BaseQuickAdapter<BillDetailInfo.BillInfo, BaseViewHolder> {

    public BillListAdapter(){
        super(R.layout.item_bill_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillDetailInfo.BillInfo item) {
        TextView mTvName = helper.getView(R.id.tv_name);
        TextView mTvTime = helper.getView(R.id.tv_time);
        TextView mTvNum = helper.getView(R.id.tv_change_num);
        TextView mTvTotal = helper.getView(R.id.tv_total);


        // Rows with a null item are not updated and keep recycled content.
        if (item!= null){
            mTvName.setText(item.changeDesc);
            // Concatenating with an empty string turns the value into its string form, so setText
            // gets text whatever type currData has.
            mTvNum.setText(""+item.currData);
            mTvTotal.setText(""+item.totalData);
            mTvTime.setText(item.getChangeTime());
        }
    }
}
