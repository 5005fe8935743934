/*
 * Shows the user's assets, the balance and the activity gold, together with the real-name
 * certification status. Taps lead to recharge, withdraw, asset records, account binding and
 * certification screens. Presenter requests made in initView and onResume return through the
 * MineContract.View callbacks, which store the balance and status in fields that viewClick reads
 * later. A "refresh_balance" event, which the recharge screen posts after paying, triggers a new
 * coin request. Withdrawing is gated on the stored certification status.
 */
package app.teltetec.mine.my_property;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.MyCoinInfo;
import app.teltetec.entities.UserManagerInfo;
import app.teltetec.home.contract.MineContract;
import app.teltetec.home.model.MineModel;
import app.teltetec.home.presenter.MinePresenter;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.RxDialogEditSureCancel;

import butterknife.BindView;
import butterknife.OnClick;

import rx.functions.Action1;

/**
 * 我的资产界面
 */
public class MyPropertyActivity extends BaseActivity<MinePresenter,MineModel> implements MineContract.View{

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_balance)
    TextView mTvBalance;
    @BindView(R.id.tv_allot)
    TextView mTvAllot;
    @BindView(R.id.tv_iscertification)
    TextView mCertification;
    private String mTitle;
    /**
     * The last balance from loadMineCoinSuccess. It starts at 0, so recharge or withdraw opened
     * before the first response receives 0.
     */
    private double mBalance;
    private RxDialogEditSureCancel mDialog;
    /**
     * Copy of chkStatus from the last user-info response. 1 is shown as certified, 2 as under
     * review, and 0 or 3 as not certified. Starting at 0 means the user is treated as not
     * certified until a response arrives.
     */
    private int isCertification = 0;

    /**
     * The title travels as the "title" extra and is read back in initView.
     */
    public static void startAction(Context context, String title){
        Intent intent=new Intent(context, MyPropertyActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_property;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);
        // A single dialog is created here and reused by every withdraw tap.
        mDialog = new RxDialogEditSureCancel(mContext);
        // Both requests are asynchronous. Their results arrive in loadMineCoinSuccess and
        // loadUserInfoMsgSuccess.
        mPresenter.reqeustMineCoin();
        mPresenter.requestUserInfoMsg();
        // Only the payload "balance" re-requests coin info. Any other payload on this event is
        // ignored.
        mRxManager.on("refresh_balance", new Action1<String>() {
            @Override
            public void call(String s) {
                if (s.equals("balance")) {
                    mPresenter.reqeustMineCoin();
                }
            }
        });

    }

    @OnClick({R.id.iv_top_back, R.id.recharge_view, R.id.withdraw_view, R.id.property_record_view,
            R.id.bind_withdraw_msg_view, R.id.verify_realname_view})
    public void viewClick(View view) {
        switch (view.getId()){
            case R.id.iv_top_back://返回
                finish();
                break;
            case R.id.recharge_view://充值
                RechargeActivity.startAction(mContext,"充值",mBalance);
                break;
            case R.id.withdraw_view://提现
                // Status 0 or 3 shows the shared dialog. Its title, summary, button text and both
                // listeners are set again on every tap, so nothing carries over from an earlier
                // use.
                if (isCertification == 3 || isCertification == 0) {//没有实名认证
                    mDialog.getmTvTitle().setText("提示");
                    mDialog.getEditText().setVisibility(View.GONE);
                    mDialog.getmTvSummary().setText("须实名认证才能提现");
                    mDialog.getmTvSure().setText("去认证");
                    mDialog.getmTvSure().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CertificationActivity.startAction(mContext);
                            mDialog.cancel();
                        }
                    });

                    mDialog.getmTvCancel().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mDialog.cancel();
                        }
                    });
                    mDialog.show();

                } else if (isCertification == 2) {
                    // Status 2 blocks withdrawing with a toast.
                    ToastUtil.showLong("实名认证未审核");

                } else {
                    // Any other status, including 1, opens withdraw with the balance as text, so
                    // 12.5 is passed as "12.5".
                    WithdrawActivity.startAction(mContext,"提现",String.valueOf(mBalance));
                }

                break;
            case R.id.property_record_view://资产记录
                BillActivity.startAction(mContext,"资产记录");

                break;
            case R.id.bind_withdraw_msg_view://银行卡绑定
                AddAccountActivity.startAction(mContext);


                break;
            case R.id.verify_realname_view:
                // Unlike the withdraw branch, a status outside 0 to 3 does nothing here.
                if (isCertification == 3  || isCertification == 0) {//没有实名认证
                    CertificationActivity.startAction(mContext);

                } else if (isCertification == 1 ) {
                    ToastUtil.showShort("已实名认证");

                } else if (isCertification == 2) {
                    ToastUtil.showShort("实名认证审核中");
                }

                break;
        }
    }

    /**
     * 加载资产信息成功
     */
    @Override
    public void loadMineCoinSuccess(MyCoinInfo info) {
        // A null result leaves the previous balance and labels unchanged.
        if (info != null) {
            mBalance = info.balance;
            mTvBalance.setText(String.valueOf(info.balance));
            mTvAllot.setText(String.valueOf(info.activityGold));

        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Status is refreshed on every resume, so coming back from certification updates the label
        // and the withdraw gate. initView also requests it, so the first start sends two requests.
        mPresenter.requestUserInfoMsg();
    }

    /**
     * Required by the contract; this screen does not edit nicknames.
     */
    @Override
    public void updateNickNameSuccess(BaseInfo baseInfo) {
    }

    @Override
    public void loadUserInfoMsgSuccess(UserManagerInfo userManagerInfo) {
        // The status is stored before the label is updated. An unknown value is still stored but
        // leaves the label as it was.
        isCertification = userManagerInfo.chkStatus;

        if (userManagerInfo.chkStatus == 1) {
            mCertification.setText("已实名认证");
        } else if (userManagerInfo.chkStatus == 2) {
            mCertification.setText("审核中");

        } else if (userManagerInfo.chkStatus == 0 || userManagerInfo.chkStatus == 3) {
            mCertification.setText("未认证");
        }
    }

    /**
     * 上传头像成功
     */
    @Override
    public void uploadLogoSuccess(String data) {
    }
}
