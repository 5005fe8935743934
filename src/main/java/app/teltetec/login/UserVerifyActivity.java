/*
 * Runs a two-step check on the signed-in account and then sets a new pay password. initView reads
 * the title extra, the stored account phone and the login data, mirrors the two code fields into
 * mVerifyCode and mCode, subscribes to the "changepaypwd" event and asks for a first captcha
 * image. The get-code tap sends the phone and image code and, on success, starts a 60-second
 * resend countdown; the submit tap checks the SMS code and, on success, opens the password dialog.
 * The shared flag field lets the single "changepaypwd" handler tell the first password entry from
 * the confirmation, and matching entries are posted as JSON with the user id.
 */
package app.teltetec.login;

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
import app.teltetec.login.contract.UserVerifyContract;
import app.teltetec.login.model.UserVerifyModel;
import app.teltetec.login.presenter.UserVerifyPresenter;
import app.teltetec.utils.ImageLoaderUtil;
import app.teltetec.utils.SPUtils;
import app.teltetec.utils.ToastUtil;
import app.teltetec.widgets.password.PassWordFragment;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Description:个人中心验证视图
 */
public class UserVerifyActivity extends BaseActivity<UserVerifyPresenter, UserVerifyModel> implements UserVerifyContract.View{
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.tv_validation_phone)
    TextView mTvPhone;
    @BindView(R.id.edit_verify_code)
    EditText mEditVerify;
    @BindView(R.id.iv_verify_code)
    ImageView mIvVerifyCode;
    @BindView(R.id.edit_register_msg_code)
    EditText mEditCode;
    @BindView(R.id.tv_register_get_msg_code)
    TextView mTextCode;
    private String mTitle;
    private String mPhone;
    /**
     * Trimmed image code, kept current by the watcher on mEditVerify and read when the get-code
     * view is tapped.
     */
    private String mVerifyCode;
    /**
     * Trimmed SMS code, kept current by the watcher on mEditCode and checked before the submit
     * request.
     */
    private String mCode;
    /**
     * Set only after a successful code request; onDestroy cancels it.
     */
    private CountDownTimer mTimer;
    /**
     * First pay password entry; kept when the confirmation does not match, so only the
     * confirmation is asked for again.
     */
    private String mPassword;
    private String mPasswordToo;

    /**
     * The title travels as the "title" extra that initView reads into the header.
     */
    public static void startAction(Context context, String title){
        Intent intent=new Intent(context, UserVerifyActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_verify;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mTitle = getIntent().getStringExtra("title");
        mTvTitle.setText(mTitle);
        // The stored "account" value is the phone number for both the SMS request and the code
        // check.
        mPhone = SPUtils.getSharedStringData(mContext,"account");
        mTvPhone.setText(mPhone);
        // mLoginInfo supplies the userId that goes into the password update body.
        mLoginInfo=mUserManager.getLoginData();
        mEditVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming here means whitespace-only input counts as empty for the
                // TextUtils.isEmpty checks in viewClick.
                mVerifyCode = s.toString().trim();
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
        // Each event carries a password entered in the dialog; flag is 1 only for the first entry
        // after a successful code check.
        mRxManager.on("changepaypwd", new Action1<String>() {
            @Override
            public void call(String s) {
                if (flag==1){
                    // Reset before the confirmation dialog opens, so the next event takes the else
                    // branch.
                    flag=0;
                    mPassword=s;
                    PassWordFragment dialog=PassWordFragment.newInstace(12,"确认支付密码",0.0);
                    dialog.show(getSupportFragmentManager(),"PassWordFragment");
                }else{
                    mPasswordToo=s;
                    // On a match the confirmation value is sent; on a mismatch mPassword stays and
                    // the confirm dialog opens again with the same arguments.
                    if (mPassword.equals(mPasswordToo)){
                        JSONObject jsonObject = new JSONObject();
                        try {
                            jsonObject.put("newPayPassword", mPasswordToo);
                            jsonObject.put("userId", mLoginInfo.userId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Body is {"newPayPassword": confirmed password, "userId": login user id}
                        // sent as application/json.
                        mPresenter.requestUpdatePassword(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()));
                    }else{
                        ToastUtil.showShort("两次输入的密码不一致");
                        PassWordFragment dialog=PassWordFragment.newInstace(12,"确认支付密码",0.0);
                        dialog.show(getSupportFragmentManager(),"PassWordFragment");
                    }
                }
            }
        });

        // A null uuid asks for a fresh image; later refresh taps send back the stored uuid.
        mPresenter.requestVerifyImg(null);
    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }


    @Override
    public void loadVerifyImgSuccess(VerifyImgInfo info) {
        // The server's uuid is stored so the next image refresh can send it back; each reply
        // overwrites it.
        SPUtils.setSharedStringData(mContext, "uuid", info.uuid);
        // The image arrives as a base64 string and is decoded to a bitmap here.
        mIvVerifyCode.setImageBitmap(ImageLoaderUtil.stringtoBitmap(info.base64Img));
    }

    @Override
    public void resultCode(BaseInfo info) {
        if (info.success()) {
            // 60000 ms total with a 1 ms tick; the label shows whole seconds left, e.g. 59500 ms
            // left gives 59500 / 1000 = 59.
            mTimer = new CountDownTimer(60000L, 1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The send view stays unclickable while ticks arrive and becomes clickable
                    // again in onFinish.
                    mTextCode.setClickable(false);
                    mTextCode.setText(String.valueOf(millisUntilFinished / 1000) + "秒后重发");
                }

                @Override
                public void onFinish() {
                    mTextCode.setClickable(true);
                    mTextCode.setText("获取验证码");
                }
            }.start();
        } else {
            // On failure the data field is shown as text; String.valueOf turns a null data into
            // "null".
            ToastUtil.showShort(String.valueOf(info.data));
        }
    }
    /**
     * 1 after the SMS code passes and until the first password event arrives; 0 otherwise.
     */
    private int flag =0;
    @Override
    public void validCodeSuccess(BaseInfo info) {
        if (info.success()){
            flag=1;
            // Opening this dialog starts the password step; its result comes back through the
            // "changepaypwd" handler.
            PassWordFragment dialog=PassWordFragment.newInstace(12,"设置支付密码",0.0);
            dialog.show(getSupportFragmentManager(),"PassWordFragment");
        }else{
            ToastUtil.showShort(info.msg);
        }
    }

    @Override
    public void updatePasswordSuccess(BaseInfo info) {
        if (info.success()){
            ToastUtil.showShort("密码修改成功");
            // Closes the screen only after the server reports a successful update.
            finish();
        }else{
            ToastUtil.showShort(info.msg);
        }
    }

    /**
     * The binding class routes clicks from all four ids to this method.
     */
    @OnClick({R.id.btn_register_submit, R.id.tv_register_get_msg_code, R.id.iv_top_back, R.id.iv_verify_code})
    public void viewClick(View view){
        switch (view.getId()){
            case R.id.tv_register_get_msg_code:
                // An image code is needed before an SMS code can be requested; type 1 is passed as
                // given.
                if (TextUtils.isEmpty(mVerifyCode)) {
                    ToastUtil.showShort("请输入图片验证码");
                    return;
                }
                mPresenter.requestCode(mPhone,mVerifyCode,1);
                break;
            case R.id.btn_register_submit:
                // Stops the check request when no SMS code has been entered.
                if (TextUtils.isEmpty(mCode)) {
                    ToastUtil.showShort("请验证账号");
                    return;
                }
                mPresenter.requestValidCode(mPhone,mCode);
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.iv_verify_code:
                // Tapping the image loads a new one, passing the uuid saved by
                // loadVerifyImgSuccess.
                mPresenter.requestVerifyImg(SPUtils.getSharedStringData(mContext, "uuid"));
                break;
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
