/*
 * Lets the user resell one course ticket to another account identified by a mobile number.
 * initView fills the course, price and ticket rows from the CourseTicketInfo extra. It also asks
 * the presenter for the explanatory text and looks up the recipient's nickname once a valid
 * 11-digit number is typed. The transfer button validates the number, stores it in mMobile and
 * opens a password dialog. A password delivered on the "transfer_ticket" RxManager event sends
 * mMobile, the ticket id and that password to the presenter. Results come back through the
 * load*Success callbacks, and a successful transfer opens the detail screen.
 */
package app.teltetec.mine.course_ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.CourseTicketInfo;
import app.teltetec.entities.TransferSuccessInfo;
import app.teltetec.mine.course_ticket.contract.TransferTicketContract;
import app.teltetec.mine.course_ticket.model.TransferTicketModel;
import app.teltetec.mine.course_ticket.presenter.TransferTicketPresenter;
import app.teltetec.utils.FormatUtil;
import app.teltetec.utils.MyActivityManager;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.password.PassWordFragment;

import butterknife.BindView;
import butterknife.OnClick;

import rx.functions.Action1;

/***
 *课程券转售界面
 ***/

public class TransferTicketActivity extends BaseActivity<TransferTicketPresenter, TransferTicketModel>
        implements TransferTicketContract.View {

    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_warning)
    TextView mTvWarning;
    @BindView(R.id.edit_transfer_mobile)
    EditText mEditMobile;
    @BindView(R.id.tv_transfer_course)
    TextView mTvTransferCourse;
    @BindView(R.id.tv_transfer_price)
    TextView mTvTransferPrice;
    @BindView(R.id.tv_course_type)
    TextView mTvCourseType;
    @BindView(R.id.tv_transfer_explain)
    TextView mTvExplain;

    private String mTitle;
    private CourseTicketInfo mTicketInfo;
    /**
     * Set only when the transfer button passes validation. The password listener reads it, so it
     * holds the number checked at that click, not later edits.
     */
    private String mMobile;


    public static void startAction(Context mContext, String title, CourseTicketInfo ticketInfo) {
        Intent intent = new Intent(mContext, TransferTicketActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("ticketInfo", ticketInfo);
        mContext.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        // Wires this view and the model into the presenter that every request below goes through.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mTicketInfo = (CourseTicketInfo) intent.getSerializableExtra("ticketInfo");

        mTvTitle.setText(mTitle);
        if (mTicketInfo != null) {
            mTvTransferCourse.setText("转售课程：" + mTicketInfo.refTypeName + "类课程");
            mTvTransferPrice.setText("转售价格：" + mTicketInfo.authorizationPrice + "元");
            mTvCourseType.setText("消耗课程券：" + mTicketInfo.refTypeName + "类课程券x1");
        }
        //请求提示信息
        mPresenter.requestSellExplain();

        mEditMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Runs on every edit but queries only when the text is exactly 11 characters and
                // passes isMobileNO. For example, typing the 11th digit of a valid number sends
                // one request, while a 10-character entry sends none.
                if (s.toString().length() == 11 && FormatUtil.isMobileNO(s.toString())) {

                    mPresenter.requestNickName(s.toString());

                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //添加监听
        mRxManager.on("transfer_ticket", new Action1<String>() {
            @Override
            public void call(String pw) {
                // mMobile here is the value stored by the button click that opened the password
                // dialog.
                mPresenter.requestTransferTicket(mMobile, mTicketInfo.id, pw);
            }
        });
    }

    @OnClick({R.id.iv_top_back, R.id.btn_transfer_ticket})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;

            case R.id.btn_transfer_ticket:
                // Trimmed so surrounding spaces neither pass the empty check nor fail the format
                // check.
                mMobile = mEditMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mMobile)) {

                    ToastUtil.showShort("请输入对方账号");
                    return;
                }
                if (!FormatUtil.isMobileNO(mMobile)) {

                    ToastUtil.showShort("请输入正确的账号");
                    return;
                }
                // This click only opens the dialog; the transfer request itself is sent from the
                // "transfer_ticket" listener registered in initView.
                PassWordFragment.newInstace(2, "", 0.0)
                        .show(getSupportFragmentManager(), "PassWordFragment");

                break;
        }
    }

    /**
     * 昵称
     ***/
    @Override
    public void loadNickNameSuccess(BaseInfo info) {

        // Failed lookups are ignored, so the warning keeps whatever it showed before.
        if (info.success()) {

            // A successful response with null data is treated as no account matching the number.
            if (info.data != null) {
                mTvWarning.setText("确认对方账户昵称为：" + info.data);
                mTvWarning.setVisibility(View.VISIBLE);
            } else {

                mTvWarning.setText("查无此用户，请确认账户并重新输入！");
                mTvWarning.setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * 转售成功
     **/
    @Override
    public void loadTransferTicketSuccess(TransferSuccessInfo info) {

        // After opening the detail screen, the course ticket screen and this one are both closed,
        // so going back from the details returns to neither.
        TransferTicketDetailActivity.startAction(mContext, "转售详情", info);
        //关闭课程券界面
        MyActivityManager.getAppManager().finishActivity(CourseTicketActivity.class);
        finish();
    }

    //转售提醒
    @Override
    public void loadSellExplainSuccess(BaseInfo info) {
        if (info.success()){

            // String.valueOf turns data into text, so a null data shows as "null".
            mTvExplain.setText(String.valueOf(info.data));
        }else {
            ToastUtil.showShort(info.msg);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_ticket;
    }

    /**
     * The loading and error callbacks are left empty, so progress or errors reported through them
     * show nothing on this screen.
     */
    @Override
    public void showLoading(String message) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String message) {

    }


}
