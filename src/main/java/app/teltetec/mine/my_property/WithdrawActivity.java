/*
 * Lets the user withdraw balance to a chosen account. The balance arrives as a string extra, is
 * shown, and is compared with the typed amount when the withdraw button is pressed, which then
 * opens PassWordFragment. A password string posted as the "withdraw" event on mRxManager triggers
 * the withdrawal request, using the amount text captured by the last button press. mWithdrawInfo
 * is the shared state: it is set by the account load, by a WeChat bind or by a
 * SelectAccountActivity result, and it is read by the request and by onResume to pick a fee rate
 * from mInfos. flag records whether a WeChat account is known and decides whether a tap on the
 * WeChat row starts authorization or reloads accounts.
 */
package app.teltetec.mine.my_property;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.ChargeInfo;
import app.teltetec.entities.UserManagerInfo;
import app.teltetec.entities.WXUserInfo;
import app.teltetec.entities.WithdrawAccountInfo;
import app.teltetec.mine.my_property.contract.WithdrawContract;
import app.teltetec.mine.my_property.model.WithdrawModel;
import app.teltetec.mine.my_property.presenter.WithdrawPresenter;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.password.PassWordFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * 提现页
 *
 */
public class WithdrawActivity extends BaseActivity<WithdrawPresenter,WithdrawModel> implements WithdrawContract.View {

    @BindView(R.id.tv_top_more)
    TextView mTvMore;
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.edit_withdraw_num)
    EditText mEditNum;
    @BindView(R.id.iv_binded_wx)
    ImageView mIvBindedWX;
    @BindView(R.id.tv_wxpay_name)
    TextView mTvWXPayName;
    @BindView(R.id.tv_wxpay_num)
    TextView mTvWXPayNum;
    @BindView(R.id.iv_bank_type)
    ImageView mIvBankType;
    @BindView(R.id.iv_binded_bank)
    ImageView mIvBindedBank;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_bank_num)
    TextView mTvBankNum;
    @BindView(R.id.iv_binded_ali)
    ImageView mIvBindedAli;
    @BindView(R.id.tv_alipay_name)
    TextView mTvAliPayName;
    @BindView(R.id.tv_alipay_num)
    TextView mTvAliPayNum;
    @BindView(R.id.tv_charge)
    TextView mTvCharge;

    /**
     * Filled from the WeChat authorization result in umAuthListener just before the bind request
     * is built.
     */
    WXUserInfo mWXUserInfo;
    WithdrawAccountInfo mWithdrawInfo;

    /**
     * balance must be a decimal string: it is shown with the 元 suffix, copied into the field by
     * withdraw-all, and parsed with Double.parseDouble on submit.
     */
    public static void startAction(Context context,String title,String balance){
        Intent intent=new Intent(context,WithdrawActivity.class);
        intent.putExtra("title",title);
        intent.putExtra("balance",balance);
        context.startActivity(intent);
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdraw;
    }


    private String mTitle;
    private String mBalance;
    private String mWithdrawNum;
    /**
     * Fee rates from requestInitPage; loadInitPageSuccess replaces them only on a non-empty
     * answer, so an empty answer keeps the earlier rates.
     */
    private List<ChargeInfo> mInfos=new ArrayList<ChargeInfo>();
    /**
     * 0 means no WeChat account is known and 1 means one is; only loadWithdrawAccountSuccess and
     * loadAddWXAccountSuccess change it.
     */
    private int flag=0;

    public static final String TAG="WithdrawActivity";

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle=getIntent().getStringExtra("title");
        mBalance=getIntent().getStringExtra("balance");

        mTvMore.setText("提现记录");
        mTvMore.setVisibility(View.VISIBLE);
        mTvTitle.setText(mTitle);
        mTvBalance.setText(mBalance+"元");

        // The posted string is sent as the password, and withdrawApplyTotal is the trimmed text
        // rather than the parsed double, so "100.50" goes out exactly as typed.
        mRxManager.on("withdraw", new Action1<String>() {
            @Override
            public void call(String s) {
                JSONObject json=new JSONObject();
                try {
                    json.put("password",s);
                    json.put("remark","用户提现");
                    // mWithdrawInfo is set by an account load, a WeChat bind or a bank selection;
                    // without one, id 0 lets the server refuse ("请选择提现账户").
                    json.put("incomeInfoId",mWithdrawInfo==null?0:mWithdrawInfo.id);
                    json.put("withdrawCharge",0);
                    json.put("withdrawApplyTotal",mWithdrawNum);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // If a put throws, the fields added so far are still sent in the request.
                mPresenter.requestWithdraw(RequestBody.create(MediaType.parse("application/json"),json.toString()));
            }
        });

        // Loads accounts at start; loadWithdrawAccountSuccess takes the first one returned as
        // mWithdrawInfo.
        mPresenter.requestWithdrawAccount(3);
    }

    @OnClick({R.id.iv_top_back,R.id.tv_top_more,R.id.tv_withdraw_all,R.id.bind_wx_view,R.id.select_bank_view,R.id.btn_withdraw})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_more:
                WithdrawListActivity.startAction(mContext,"提现记录");
                break;
            case R.id.tv_withdraw_all:
                // Copies the balance string as is and places the cursor at its end; the amount is
                // still checked on submit.
                mEditNum.setText(mBalance);
                mEditNum.setSelection(mBalance.length());
                break;
            case R.id.bind_wx_view:
                // The marks switch to WeChat at once, before authorization or the reload finishes.
                mIvBindedWX.setImageResource(R.mipmap.ic_pitch_on);
                mIvBindedBank.setImageResource(R.mipmap.ic_pitch_off);
                // With no account known, starts WeChat authorization through UMShareAPI and
                // umAuthListener binds the result; otherwise the presenter reloads accounts, which
                // selects the first one again.
                if(flag==0){
                    UMShareAPI.get(mContext).getPlatformInfo(mActivity,SHARE_MEDIA.WEIXIN,umAuthListener);
                }else{
                    mPresenter.requestWithdrawAccount(3);
                }
                break;
            case R.id.select_bank_view:
                // The marks move to the bank only in onActivityResult, once an account is chosen;
                // backing out keeps the account in mWithdrawInfo marked.
                startActivityForResult(SelectAccountActivity.class,REQUESTCODE);
                break;
            case R.id.btn_withdraw:
                mWithdrawNum=mEditNum.getText().toString().trim();
                if(TextUtils.isEmpty(mWithdrawNum)){
                    ToastUtil.showShort("请输入提现金额");
                    return;
                }
                // Both strings go through Double.parseDouble: typed text that is not a number (a
                // lone ".") is refused with a toast, while a missing balance extra throws here; the
                // balance is compared without rounding.
                double amount;
                try {
                    amount=Double.parseDouble(mWithdrawNum);
                } catch (NumberFormatException e) {
                    ToastUtil.showShort("请输入正确的提现金额");
                    return;
                }
                double total=Double.parseDouble(mBalance);
                // Example: "0" or "-5" is refused and clears the field, while "0.001" passes this
                // check.
                if(amount<=0){
                    ToastUtil.showShort("提现金额必须大于零");
                    mEditNum.setText("");
                    return;
                }
                // Example: with balance "100.00" and amount 100.01 the toast shows the limit as
                // "100.0", the text form of the double.
                if(amount>total){
                    ToastUtil.showShort("您最多能提现"+total);
                    return;
                }
                // The fragment receives the parsed amount, while the request itself later sends
                // the text kept in mWithdrawNum.
                PassWordFragment.newInstace(4,"提现",amount).show(getSupportFragmentManager(),"PassWordFragment");
                break;
        }
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void loadWithdrawAccountSuccess(List<WithdrawAccountInfo> data) {
        // Only the WeChat row is updated here; flag and mWithdrawInfo follow the first item, and
        // an empty result leaves any earlier mWithdrawInfo in place.
        if(data==null || data.isEmpty()){
            flag=0;
            mTvWXPayName.setText("未绑定");
            mIvBindedWX.setVisibility(View.INVISIBLE);
            return;
        }else{
            flag=1;
            mWithdrawInfo=data.get(0);
            mTvWXPayName.setText(mWithdrawInfo.receiptName);
            mIvBindedWX.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void loadAddWXAccountSuccess(WithdrawAccountInfo data) {
        // A null result resets flag, so the next tap on the WeChat row starts authorization again.
        if(data!=null){
            flag=1;
            mWithdrawInfo=data;
            mTvWXPayName.setText(mWithdrawInfo.receiptName);
            mIvBindedWX.setVisibility(View.VISIBLE);
            mIvBindedWX.setImageResource(R.mipmap.ic_pitch_on);
        }else{
            flag=0;
            mTvWXPayName.setText("未绑定");
            mIvBindedWX.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void loadWithdrawSuccess(BaseInfo info) {
        // On success, posts "refresh_balance" for other subscribers and closes; on failure the
        // server message is shown and the page stays open.
        if(info.success()){
            mRxManager.post("refresh_balance","balance");
            ToastUtil.showShort("提现成功");
            finish();
        }else{
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void loadInitPageSuccess(List<ChargeInfo> data) {
        if(data!=null && !data.isEmpty()){
            mInfos.clear();
            mInfos.addAll(data);
        }
    }

    UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            Log.e("START", "start...");
        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // The platform's fields are turned into JSON and read back by Gson, so openid and name
            // reach WXUserInfo only under those exact keys.
            JSONObject json=new JSONObject(map);
            Log.e(WithdrawActivity.TAG,json.toString());
            mWXUserInfo=new Gson().fromJson(json.toString(),WXUserInfo.class);

            JSONObject object=new JSONObject();
            try {
                object.put("receiptAccount",mWXUserInfo.openid);
                object.put("receiptName",mWXUserInfo.name);
                // typeId 3 is the same value onResume uses to look up the "Wechat" fee rate.
                object.put("typeId",3);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.requestAddWXAccount(RequestBody.create(MediaType.parse("application/json"),object.toString()));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            // Errors and cancels are only logged; flag stays 0, so the next tap on the WeChat row
            // tries authorization again.
            Log.e("ERROR", "error...");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            Log.e("CANCEL", "cancel...");
        }
    };

    @Override
    public void loadUserInfoMsgSuccess(UserManagerInfo data) {

    }

    /**
     * Ties the startActivityForResult call in viewClick to the check in onActivityResult.
     */
    private static final int REQUESTCODE=2;

    @Override
    protected void onResume() {
        super.onResume();
        // loadInitPageSuccess updates mInfos, and the lookup below reads whatever mInfos holds
        // when it runs.
        mPresenter.requestInitPage();
        if(mWithdrawInfo!=null){
            // typeId picks the fee entry: 1 reads "Bank", 2 "Alipay", 3 "Wechat"; another type, no
            // account, or no rates leave mTvCharge unchanged.
            if(mWithdrawInfo.typeId==1){
                if(mInfos==null || mInfos.isEmpty()){
                    return;
                }
                // The first entry whose valueDesc matches wins; its ddmark must parse as a number
                // or parseDouble throws.
                for(ChargeInfo info:mInfos){
                    if(info.valueDesc.equals("Bank")){
                        double ddmark=Double.parseDouble(info.ddmark);
                        // ddmark is read as a fraction; the percent format keeps up to two
                        // decimals, so "0.006" shows as "0.6%" rather than rounded to "1%".
                        NumberFormat percent=NumberFormat.getPercentInstance();
                        percent.setMaximumFractionDigits(2);
                        mTvCharge.setText(percent.format(ddmark));

                        break;
                    }
                }

            }else if(mWithdrawInfo.typeId==2){
                if(mInfos==null || mInfos.isEmpty()){
                    return;
                }
                for(ChargeInfo info:mInfos){
                    if(info.valueDesc.equals("Alipay")){
                        double ddmark=Double.parseDouble(info.ddmark);
                        NumberFormat percent=NumberFormat.getPercentInstance();
                        percent.setMaximumFractionDigits(2);
                        mTvCharge.setText(percent.format(ddmark));

                        break;
                    }
                }
            }else if(mWithdrawInfo.typeId==3){
                if(mInfos==null || mInfos.isEmpty()){
                    return;
                }
                for(ChargeInfo info:mInfos){
                    if(info.valueDesc.equals("Wechat")){
                        double ddmark=Double.parseDouble(info.ddmark);
                        NumberFormat percent=NumberFormat.getPercentInstance();
                        percent.setMaximumFractionDigits(2);
                        mTvCharge.setText(percent.format(ddmark));

                        break;
                    }
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled selection, another request code or a missing intent leaves the current
        // account and marks as they are.
        if(requestCode==REQUESTCODE && resultCode== Activity.RESULT_OK){
            if(data==null){
                return;
            }
            // Replaces any WeChat account held so far, so the next "withdraw" event sends this
            // account's id.
            mWithdrawInfo= (WithdrawAccountInfo) data.getSerializableExtra("withdraw");
            mIvBindedWX.setImageResource(R.mipmap.ic_pitch_off);
            mIvBindedBank.setImageResource(R.mipmap.ic_pitch_on);
            mTvBankNum.setText(mWithdrawInfo.receiptAccount);
            mTvBankName.setText(mWithdrawInfo.receiptName);
            // Only typeId 1 gets a bank icon and a visible bank mark; bankName must be non-null
            // and is matched exactly, and any unlisted name gets the generic icon.
            if(mWithdrawInfo.typeId==1){
                if(mWithdrawInfo.bankName.equals("中国邮政")){
                    mIvBankType.setImageResource(R.mipmap.ic_bank_yzyh);
                }else if(mWithdrawInfo.bankName.equals("建设银行")){
                    mIvBankType.setImageResource(R.mipmap.ic_bank_jsyh);
                }else if(mWithdrawInfo.bankName.equals("中国银行")){
                    mIvBankType.setImageResource(R.mipmap.ic_bank_zgyh);
                }else if(mWithdrawInfo.bankName.equals("中信银行")){
                    mIvBankType.setImageResource(R.mipmap.ic_bank_zxyh);
                }else if(mWithdrawInfo.bankName.equals("招商银行")){
                    mIvBankType.setImageResource(R.mipmap.ic_bank_zsyh);
                }else if(mWithdrawInfo.bankName.equals("交通银行")){
                    mIvBankType.setImageResource(R.mipmap.ic_bank_jtyh);
                }else if(mWithdrawInfo.bankName.equals("农业银行")){
                    mIvBankType.setImageResource(R.mipmap.ic_bank_nyyh);
                }else if(mWithdrawInfo.bankName.equals("工商银行")){
                    mIvBankType.setImageResource(R.mipmap.ic_bank_gsyh);
                }else{
                    mIvBankType.setImageResource(R.mipmap.ic_bank_yh);
                }
                // For bank accounts this overwrites the receiptName set above with the bank's
                // name.
                mTvBankName.setText(mWithdrawInfo.bankName);
                mIvBindedBank.setVisibility(View.VISIBLE);
            }
        }
    }
}
