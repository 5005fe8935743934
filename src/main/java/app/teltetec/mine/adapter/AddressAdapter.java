/*
 * Fills each row of the address list from an AddressInfo with the consignee name, the address
 * followed by the building in parentheses, and a default-address tag.
 */
package app.teltetec.mine.adapter;

import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.AddressInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class AddressAdapter extends BaseQuickAdapter<AddressInfo, BaseViewHolder> {
    public AddressAdapter() {
        super(R.layout.item_address_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddressInfo item) {
        TextView mTvConsigneeName = helper.getView(R.id.tv_consignee_name);
        TextView mTvConsigneeAddress = helper.getView(R.id.tv_consignee_address);
        TextView mTvDefault = helper.getView(R.id.tv_address_default);

        // With a null item the recycled row keeps whatever it showed before.
        if (item != null){
            mTvConsigneeName.setText(item.useraddrName);
            // For address "A" and building "B" the text is "A(B)". A null part appears as the word
            // null through string concatenation.
            mTvConsigneeAddress.setText(item.useraddrAddress+"("+item.useraddrSignBuilding+")");
            // Only the value 1 shows the tag. Every other value hides it, which also resets rows
            // that were recycled from a default address.
            if (item.useraddrIsDefault ==1){
                mTvDefault.setVisibility(View.VISIBLE);
            }else {
                mTvDefault.setVisibility(View.GONE);
            }
        }

    }
}
