/*
 * Renders withdrawal accounts as card-style rows of item_withdraw_account. For each item, convert
 * sets the root layout background and the icon by account type, then the type label, account
 * number and receiver name. Bank cards (typeId 1) take a background and icon pair chosen by an
 * exact bankName match, with a generic pair as the fallback; they also get a fixed card-type label
 * and a hidden receiver name. typeId 2 and 3 use their own fixed pair and label. The reset at the
 * top of the non-null branch has to run before the type branches.
 */
package app.teltetec.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.entities.WithdrawAccountInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class WithdrawAccountAdapter extends BaseQuickAdapter<WithdrawAccountInfo, BaseViewHolder> {

    public WithdrawAccountAdapter() {
        super(R.layout.item_withdraw_account);
    }

    @Override
    protected void convert(BaseViewHolder helper, WithdrawAccountInfo item) {

        // The root view's background is the per-type card image, so the whole row takes the look
        // of the account's bank or service.
        RelativeLayout mAccountRoot = helper.getView(R.id.select_account_root);
        ImageView mIvPayType = helper.getView(R.id.iv_pay_type);
        TextView mTvPayName = helper.getView(R.id.tv_pay_name);
        TextView mTvPayAccount = helper.getView(R.id.tv_pay_account);
        TextView mTvPayUser = helper.getView(R.id.tv_pay_user);
        TextView mTvPaySum = helper.getView(R.id.tv_pay_sum);

        if (item != null) {

            // A recycled row that last showed a card gets the holder name back and loses the card
            // label; only the card branch below hides and sets them.
            mTvPayUser.setVisibility(View.VISIBLE);
            mTvPaySum.setText("");
            // typeId 1 marks a bank card. A typeId outside 1 to 3 sets no background, icon or
            // name, so those keep what the recycled row last showed.
            if (item.typeId == 1) {
                // Holder name is hidden for bank cards.
                mTvPayUser.setVisibility(View.GONE);
                mTvPayName.setText(item.bankName);
                // The pay-sum text is set only for cards.
                mTvPaySum.setText("储蓄卡");

                // Each branch sets a background and an icon for the same bank, which keeps the
                // pair in step; a new bank needs both resources added in one branch. Any name not
                // in the list gets the generic pair from the else branch.
                if (item.bankName.equals("中国邮政")) {
                    mAccountRoot.setBackgroundResource(R.mipmap.ic_bank_yzyh_bg);
                    mIvPayType.setImageResource(R.mipmap.ic_bank_yzyh);
                } else if (item.bankName.equals("建设银行")) {
                    mAccountRoot.setBackgroundResource(R.mipmap.ic_bank_jsyh_bg);
                    mIvPayType.setImageResource(R.mipmap.ic_bank_jsyh);
                } else if (item.bankName.equals("中国银行")) {
                    mAccountRoot.setBackgroundResource(R.mipmap.ic_bank_zgyh_bg);
                    mIvPayType.setImageResource(R.mipmap.ic_bank_zgyh);
                } else if (item.bankName.equals("中信银行")) {
                    mAccountRoot.setBackgroundResource(R.mipmap.ic_bank_zxyh_bg);
                    mIvPayType.setImageResource(R.mipmap.ic_bank_zxyh);
                } else if (item.bankName.equals("招商银行")) {
                    mAccountRoot.setBackgroundResource(R.mipmap.ic_bank_zsyh_bg);
                    mIvPayType.setImageResource(R.mipmap.ic_bank_zsyh);
                } else if (item.bankName.equals("交通银行")) {
                    mAccountRoot.setBackgroundResource(R.mipmap.ic_bank_jtyh_bg);
                    mIvPayType.setImageResource(R.mipmap.ic_bank_jtyh);
                } else if (item.bankName.equals("农业银行")) {
                    mAccountRoot.setBackgroundResource(R.mipmap.ic_bank_nyyh_bg);
                    mIvPayType.setImageResource(R.mipmap.ic_bank_nyyh);
                } else if (item.bankName.equals("工商银行")) {
                    mAccountRoot.setBackgroundResource(R.mipmap.ic_bank_gsyh_bg);
                    mIvPayType.setImageResource(R.mipmap.ic_bank_gsyh);
                } else {
                    mAccountRoot.setBackgroundResource(R.mipmap.ic_bank_yh_bg);
                    mIvPayType.setImageResource(R.mipmap.ic_bank_yh);
                }
            } else if (item.typeId == 2) {
                mAccountRoot.setBackgroundResource(R.mipmap.ic_ali_bg);
                mIvPayType.setImageResource(R.mipmap.ic_ali);
                mTvPayName.setText("支付宝");

            } else if (item.typeId == 3) {
                mAccountRoot.setBackgroundResource(R.mipmap.ic_wx_bg);
                mIvPayType.setImageResource(R.mipmap.ic_wx);
                mTvPayName.setText("微信");
            }

            // The receiver name is written for cards too, although their receiver view is gone; it
            // reappears when the row is rebound to another type.
            mTvPayAccount.setText(item.receiptAccount);
            mTvPayUser.setText(item.receiptName);

        }


    }
}
