/*
 * Drives phone-number registration in three round trips, each started by a presenter callback. A
 * captcha image is loaded and its uuid kept in shared preferences. The get-code button checks the
 * number, asks whether it is taken, then requests an SMS code and starts a 60-second resend
 * countdown. Submit checks the form and verifies the SMS code; only then is the JSON body posted,
 * after which the phone is saved as the login account and the screen closes.
 */
package app.teltetec.login.view;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.RegisterInfo;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.login.contract.RegisterContract;
import app.teltetec.login.model.RegisterModel;
import app.teltetec.login.presenter.RegisterPresenter;
import app.teltetec.utils.FormatUtil;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.utils.SPUtils;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registration, the same steps as ForgetPasswordActivity: image code -> SMS code -> password twice.
 */
public class RegisterActivity extends BaseActivity<RegisterPresenter, RegisterModel> implements RegisterContract.View {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.edit_register_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_verify_code)
    EditText mEditVerify;
    @BindView(R.id.iv_verify_code)
    ImageView mIvVerifyCode;
    @BindView(R.id.edit_register_msg_code)
    EditText mEditCode;
    @BindView(R.id.tv_register_get_msg_code)
    TextView mTextCode;
    @BindView(R.id.edit_register_password)
    EditText mEditPsw;
    @BindView(R.id.edit_register_password_again)
    EditText mEditPswAgain;
    @BindView(R.id.edit_register_invitation_code)
    EditText mEditInvitation;

    /**
     * SMS module sent with the code request for a registration.
     */
    private static final int MODULE_REGISTER = 0;

    /**
     * Phone and image code as read at the latest click; validPhoneSuccess uses these values, not
     * the fields' current text.
     */
    private String mPhone;
    private String mVerifyCode;
    /**
     * Set only by a submit click and read later by validCodeSuccess when the JSON body is built.
     */
    private String mPassword;
    /**
     * Live resend countdown, held so onDestroy can cancel it; null until the first successful code
     * request.
     */
    private CountDownTimer mTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("注册");
        mPresenter.requestVerifyImg(null);
    }

    @OnClick({R.id.iv_top_back, R.id.iv_verify_code, R.id.tv_register_get_msg_code, R.id.btn_register_submit})
    public void viewClick(View v) {
        // Read on every click, back included, so later callbacks see the values at the moment of
        // the tap.
        mPhone = mEditPhone.getText().toString().trim();
        mVerifyCode = mEditVerify.getText().toString().trim();
        switch (v.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_verify_code:
                // Refresh sends the uuid saved from the last image, which loadVerifyImgSuccess
                // then overwrites with the new one.
                mPresenter.requestVerifyImg(SPUtils.getSharedStringData(mContext, "uuid"));
                break;
            case R.id.tv_register_get_msg_code:
                if (!checkPhone()) {
                    return;
                }
                if (TextUtils.isEmpty(mVerifyCode)) {
                    ToastUtil.showShort("请输入图片验证码");
                    return;
                }
                // The image code is only checked for presence here; it travels with the SMS
                // request in validPhoneSuccess.
                mPresenter.requestValidPhone(mPhone);
                break;
            case R.id.btn_register_submit:
                String code = mEditCode.getText().toString().trim();
                mPassword = mEditPsw.getText().toString().trim();
                String passwordAgain = mEditPswAgain.getText().toString().trim();
                if (!checkPhone()) {
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    ToastUtil.showShort("请输入手机验证码");
                    return;
                }
                if (TextUtils.isEmpty(mPassword)) {
                    ToastUtil.showShort("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(passwordAgain)) {
                    ToastUtil.showShort("请再次输入密码");
                    return;
                }
                // Compared after trimming, so "abc " and "abc" count as equal; on a mismatch only
                // the second field is cleared and focused.
                if (!mPassword.equals(passwordAgain)) {
                    mEditPswAgain.requestFocus();
                    mEditPswAgain.setText("");
                    ToastUtil.showShort("两次密码不一致");
                    return;
                }
                mPresenter.requestValidCode(mPhone, code);
                break;
            default:
                break;
        }
    }

    /**
     * Empty input is tested first so it gets its own message before the format check; both
     * failures show a toast and return false.
     */
    private boolean checkPhone() {
        if (TextUtils.isEmpty(mPhone)) {
            ToastUtil.showShort("请输入手机号");
            return false;
        }
        if (!FormatUtil.isMobileNO(mPhone)) {
            ToastUtil.showShort("手机号格式有误");
            return false;
        }
        return true;
    }

    @Override
    public void loadVerifyImgSuccess(VerifyImgInfo info) {
        // The uuid is stored before the image is shown, so the next refresh tap sends this image's
        // uuid.
        SPUtils.setSharedStringData(mContext, "uuid", info.uuid);
        mIvVerifyCode.setImageBitmap(ImageLoaderUtil.stringtoBitmap(info.base64Img));
    }

    @Override
    public void validPhoneSuccess(BaseInfo info) {
        // 2014 means the number is already registered.
        if (info.code == 2014) {
            ToastUtil.showShort("该手机号已注册");
        } else {
            mPresenter.requestCode(mPhone, mVerifyCode, MODULE_REGISTER);
        }
    }

    @Override
    public void resultCode(BaseInfo info) {
        if (info.success()) {
            // Disabling the click stops new code requests while the countdown runs; onFinish turns
            // it back on.
            mTextCode.setClickable(false);
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division drops the fraction, e.g. 42,500 ms left shows "42秒后重发".
                    mTextCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重发");
                }

                @Override
                public void onFinish() {
                    mTextCode.setClickable(true);
                    mTextCode.setText("获取验证码");
                }
            }.start();
        } else {
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void validCodeSuccess(BaseInfo info) {
        if (!info.success()) {
            ToastUtil.showShort(info.msg);
            return;
        }
        // Only reached when the SMS code was accepted; a JSONException is printed and the body is
        // sent with whatever keys were put before it.
        JSONObject json = new JSONObject();
        try {
            json.put("userMobile", mPhone);
            json.put("passWord", mPassword);
            // Read when this callback runs rather than at the submit click, so an edit made while
            // the code check is pending is sent.
            String invitation = mEditInvitation.getText().toString().trim();
            if (!TextUtils.isEmpty(invitation)) {
                json.put("shareCode", invitation);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mPresenter.requestRegister(RequestBody.create(MediaType.parse("application/json"), json.toString()));
    }

    @Override
    public void resultRegister(RegisterInfo data) {
        // Saved like ForgetPasswordActivity does, so the login screen shows the new account.
        ToastUtil.showShort("注册成功");
        // The phone becomes the saved account and the saved password is set to empty, so no
        // earlier password is kept for it.
        SPUtils.setSharedStringData(mContext, "account", mPhone);
        SPUtils.setSharedStringData(mContext, "password", "");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops onTick and onFinish from touching mTextCode after the screen is gone;
        // the null check covers screens where no code was sent.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void showLoading(String content) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
