/*
 * Binds sellable coupon records to rows of item_sellticket_layout and forwards taps on each row's
 * sell button to the SellTicketCallback given to the constructor. Each row is labelled from the
 * item's first authInfos entry and shows how many listings remain.
 */
package app.teltetec.mine.adapter;

import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.callback.SellTicketCallback;
import app.teltetec.entities.SellTicketListInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SellTicketListAdapter extends BaseQuickAdapter<SellTicketListInfo, BaseViewHolder> {

    /**
     * Set once in the constructor; it receives the bound item when its sell button is tapped.
     */
    SellTicketCallback mCallback;

    public SellTicketListAdapter(SellTicketCallback callback) {
        super(R.layout.item_sellticket_layout);
        this.mCallback = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, SellTicketListInfo item) {

        TextView mName = helper.getView(R.id.tv_auth_name);
        TextView mNum = helper.getView(R.id.tv_auth_num);
        TextView mOut = helper.getView(R.id.tv_commission_sale);

        if (item != null) {

            // Only the first authInfos element names the coupon, so the list must hold at least
            // one entry.
            mName.setText(item.authInfos.get(0).refTypeName + "商品优惠券");
            mNum.setText("可挂售" + item.num + "次");

            // A new listener replaces the old one on every bind, so a tap on a recycled row
            // reports the item it currently shows.
            mOut.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallback.onSellTicketCallBack(item);
                }
            });

        }

    }
}
