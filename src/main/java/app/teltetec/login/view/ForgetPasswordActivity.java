/*
 * Drives the forgot-password screen: it collects the phone number, image captcha, SMS code and new
 * password, and passes each step to the presenter, which calls back into this view with the
 * result. Getting an SMS code runs in this order: phone check, then SMS request with the captcha,
 * then a 60-second resend countdown. Submitting runs in this order: SMS code check, then a JSON
 * password-change request. The captcha's uuid is kept in shared preferences between the image load
 * and each refresh.
 */
package app.teltetec.login.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.base.BaseInfo;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.login.contract.ForgetPasswordContract;
import app.teltetec.login.model.ForgetPasswordModel;
import app.teltetec.login.presenter.ForgetPasswordPresenter;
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

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordPresenter, ForgetPasswordModel> implements ForgetPasswordContract.View {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;

    @BindView(R.id.edit_change_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_verify_code)
    EditText mEditVerify;
    @BindView(R.id.iv_verify_code)
    ImageView mIvVerifyCode;
    @BindView(R.id.edit_change_msg_code)
    EditText mEditCode;
    @BindView(R.id.edit_change_password)
    EditText mEditPsw;
    @BindView(R.id.edit_change_invitation_code)
    EditText mEditPswAgain;
    @BindView(R.id.tv_change_getmsgcode)
    TextView mTextCode;

    /**
     * Input values mirrored from the text fields by the watchers in initView; each stays null
     * until its field is first edited, which TextUtils.isEmpty treats as empty.
     */
    private String mPhone;
    private String mVerifyCode;
    private String mCode;
    private CountDownTimer mTimer;
    private String mPassword;
    private String mPasswordAgain;

    /**
     * Starts the screen with a plain intent and no extras, so all state begins empty.
     */
    public static void startAction(Context context) {
        context.startActivity(new Intent(context, ForgetPasswordActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTvTitle.setText("忘记密码");

        // Each watcher copies its field into the matching member on every keystroke, so the click
        // handler reads these members instead of the views; phone, SMS code and both passwords are
        // stored trimmed.
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPhone = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCode = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditPsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPassword = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEditPswAgain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mPasswordAgain = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The captcha text is stored as typed, without trimming.
        mEditVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mVerifyCode = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // The first captcha is requested with no uuid; loadVerifyImgSuccess then saves the uuid
        // that later refreshes send back.
        mPresenter.requestVerifyImg(null);

    }

    /**
     * One handler serves all four clickable views, told apart by view id; each validation failure
     * shows a toast and returns before any request is made.
     */
    @OnClick({R.id.tv_change_getmsgcode, R.id.iv_top_back, R.id.btn_change_submit, R.id.iv_verify_code})
    public void viewClick(View v) {
        switch (v.getId()) {
            // Checks run in a fixed order and only the first failure is reported, for example an
            // empty phone is reported before a missing SMS code.
            case R.id.btn_change_submit://修改密码
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                if (!FormatUtil.isMobileNO(mPhone)) {
                    ToastUtil.showShort("手机号格式有误");
                    return;
                }
                if (TextUtils.isEmpty(mCode)) {
                    ToastUtil.showShort("请输入手机验证码");
                    return;
                }
                if (TextUtils.isEmpty(mPassword)) {
                    ToastUtil.showShort("请输入密码");
                    return;
                }
                if (TextUtils.isEmpty(mPasswordAgain)) {
                    ToastUtil.showShort("请再次输入密码");
                    return;
                }
                // On a mismatch the confirm field is cleared and focused, and its watcher then
                // also resets mPasswordAgain to an empty string.
                if (!mPassword.equals(mPasswordAgain)) {
                    mEditPswAgain.requestFocus();
                    mEditPswAgain.setText("");
                    ToastUtil.showShort("两次密码不一致");
                    return;
                }
                // Only the SMS code is checked here; the new password is sent later from
                // validCodeSuccess, once the server accepts the code.
                mPresenter.requestValidCode(mPhone, mCode);
                break;
            // Needs a well-formed phone and a non-empty captcha before the phone-check request
            // that starts the SMS flow.
            case R.id.tv_change_getmsgcode://获取验证码
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                if (!FormatUtil.isMobileNO(mPhone)) {
                    ToastUtil.showShort("手机号格式有误");
                    return;
                }
                if (TextUtils.isEmpty(mVerifyCode)) {
                    ToastUtil.showShort("请输入图片验证码");
                    return;
                }
                //校验手机号
                mPresenter.requestValidPhone(mPhone);

                break;
            case R.id.iv_top_back:
                finish();
                break;

            case R.id.iv_verify_code:
                // Tapping the image reloads the captcha, passing the uuid saved from the previous
                // load.
                mPresenter.requestVerifyImg(SPUtils.getSharedStringData(mContext, "uuid"));
                break;
            default:
                break;
        }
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

    @Override
    public void loadVerifyImgSuccess(VerifyImgInfo info) {
        // Saves the uuid so that a later tap on the image can send it back with the refresh.
        SPUtils.setSharedStringData(mContext, "uuid", info.uuid);
        mIvVerifyCode.setImageBitmap(ImageLoaderUtil.stringtoBitmap(info.base64Img));
    }

    @Override
    public void validPhoneSuccess(BaseInfo info) {
        // Only a response code of 2014 moves on to sending the SMS code, with the typed captcha
        // and a fixed type of 1; any other code shows the server message and stops.
        if (info.code == 2014) {
            mPresenter.requestCode(mPhone, mVerifyCode, 1);
        } else {
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void resultCode(BaseInfo info) {
        // On success the resend label is locked for 60000 ms and shows the whole seconds left; on
        // failure the label stays clickable.
        if (info.success()) {
            //倒计时
            mTimer = new CountDownTimer(60000, 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    mTextCode.setClickable(false);
                    // Integer division truncates, so 59500 ms left shows "59" and the last
                    // half-second shows "0".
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
        if (info.success()) {
            // A put failure is only logged, so the request still goes out with whatever keys were
            // added.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("userMobile", mPhone);
                jsonObject.put("passWord", mPassword);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The body is sent as JSON with the keys userMobile and passWord.
            mPresenter.requestChangePassword(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
        } else {
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void resultChangePassword(BaseInfo info) {
        if (info.success()) {
            ToastUtil.showShort("密码修改成功");
            // The phone is saved as the stored account and the stored password is blanked, then
            // the screen closes.
            SPUtils.setSharedStringData(mContext, "account", mPhone);
            SPUtils.setSharedStringData(mContext, "password", "");
            finish();
        } else {
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    protected void onDestroy() {
        // A running countdown would touch the unbound views after the screen closes.
        if (mTimer != null) {
            mTimer.cancel();
        }
        super.onDestroy();
    }
}
