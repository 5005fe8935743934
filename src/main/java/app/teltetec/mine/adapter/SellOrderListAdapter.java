/*
 * Binds consignment sale orders to rows of item_sellorder_layout. For each non-null item it writes
 * a name built around typeName, the status text, the listed price, the amount receivable and the
 * update time.
 */
package app.teltetec.mine.adapter;

import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.SellOrderListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SellOrderListAdapter extends BaseQuickAdapter<SellOrderListInfo, BaseViewHolder> {

    public SellOrderListAdapter() {
        super(R.layout.item_sellorder_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SellOrderListInfo item) {

        TextView mName = helper.getView(R.id.tv_goods_name);
        TextView mStatus = helper.getView(R.id.tv_goods_status);
        TextView mPrice = helper.getView(R.id.tv_com_price);
        TextView mInPrice = helper.getView(R.id.tv_in_price);
        TextView mTime = helper.getView(R.id.tv_time);
        TextView mNum = helper.getView(R.id.tv_auth_num);
        TextView mOut = helper.getView(R.id.tv_commission_sale);

        // A null item skips every setText, so the row keeps the text of the recycled view.
        if (item != null) {

            mName.setText("代售" + item.typeName + "商品");
            mStatus.setText(item.status);
            // Values are concatenated as they are, with no formatting; a typePrice of 12.5 shows
            // as the label, 12.5, then the unit.
            mPrice.setText("代售价格：" + item.typePrice + "元");
            mInPrice.setText("成交可得：" + item.available + "元");
            mTime.setText(item.getUpdateTime());

        }

    }
}
