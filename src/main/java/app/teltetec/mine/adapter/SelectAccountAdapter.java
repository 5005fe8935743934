/*
 * Binds each withdrawal account record to a row of item_select_account. For every item, convert
 * picks an icon and a label from the account's typeId, then fills in the account number and the
 * receiver name. For typeId 1 the icon comes from an exact match of bankName against a fixed list
 * of bank names, with a generic bank icon as the fallback. typeId 2 and 3 each have their own
 * fixed icon and label.
 */
package app.teltetec.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.WithdrawAccountInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class SelectAccountAdapter extends BaseQuickAdapter<WithdrawAccountInfo, BaseViewHolder> {

    public SelectAccountAdapter() {
        super(R.layout.item_select_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawAccountInfo item) {

        ImageView mIvPayType = helper.getView(R.id.iv_pay_type);
        TextView mTvPayName = helper.getView(R.id.tv_pay_name);
        TextView mTvPayAccount = helper.getView(R.id.tv_pay_account);
        TextView mTvPayUser = helper.getView(R.id.tv_pay_user);

        if (item != null) {

            // typeId 1 is a bank card, shown with its bank's icon and name. A typeId other than 1,
            // 2 or 3 sets neither icon nor name, so those views keep what the recycled row showed
            // before.
            if (item.typeId == 1) {

                // equals needs an exact string match, so a bank name written another way falls
                // through to the generic icon in the last branch.
                if (item.bankName.equals("中国邮政")) {
                    mIvPayType.setImageResource(R.mipmap.ic_bank_yzyh);
                } else if (item.bankName.equals("建设银行")) {
                    mIvPayType.setImageResource(R.mipmap.ic_bank_jsyh);
                } else if (item.bankName.equals("中国银行")) {
                    mIvPayType.setImageResource(R.mipmap.ic_bank_zgyh);
                } else if (item.bankName.equals("中信银行")) {
                    mIvPayType.setImageResource(R.mipmap.ic_bank_zxyh);
                } else if (item.bankName.equals("招商银行")) {
                    mIvPayType.setImageResource(R.mipmap.ic_bank_zsyh);
                } else if (item.bankName.equals("交通银行")) {
                    mIvPayType.setImageResource(R.mipmap.ic_bank_jtyh);
                } else if (item.bankName.equals("农业银行")) {
                    mIvPayType.setImageResource(R.mipmap.ic_bank_nyyh);
                } else if (item.bankName.equals("工商银行")) {
                    mIvPayType.setImageResource(R.mipmap.ic_bank_gsyh);
                } else {
                    mIvPayType.setImageResource(R.mipmap.ic_bank_yh);
                }

                mTvPayName.setText(item.bankName);
            } else if (item.typeId == 2) {
                mIvPayType.setImageResource(R.mipmap.ic_alipay);
                mTvPayName.setText("支付宝");
            } else if (item.typeId == 3) {
                mIvPayType.setImageResource(R.mipmap.ic_wxpay);
                mTvPayName.setText("微信");
            }

            // Account and receiver are written for every non-null item, whatever its type.
            mTvPayAccount.setText(item.receiptAccount);
            mTvPayUser.setText(item.receiptName);

        }


    }
}
