/*
 * Shows one BankInfo per row by putting its valueDesc into the single text view of a shared
 * type-list layout.
 */
package app.teltetec.mine.adapter;

import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.BankInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 银行类型
 */
public class BankTypeAdapter extends BaseQuickAdapter<BankInfo, BaseViewHolder> {

    public BankTypeAdapter(){
        super(R.layout.item_industry_type);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankInfo item) {
        TextView mTvType = helper.getView(R.id.tv_dynamic_type);

        // A null item leaves the recycled row's earlier text in place.
        if (item != null){
            mTvType.setText(item.valueDesc);
        }
    }
}
