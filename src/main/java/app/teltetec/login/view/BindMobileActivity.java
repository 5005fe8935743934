/*
 * Binds a phone number to an account identified by the openid, nickname and head image passed in
 * the launching intent. The user supplies an image captcha answer and an SMS code. Text watchers
 * copy each field into a string, and clicks check those strings before handing them to the
 * presenter. The presenter answers through the View callbacks, which refresh the captcha image,
 * run a resend countdown, or save login data and open the main screen.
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
import app.teltetec.entities.LoginInfo;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.login.contract.BindMobileContract;
import app.teltetec.login.model.BindMobileModel;
import app.teltetec.login.presenter.BindMobilePresenter;
import app.teltetec.main.MainActivity;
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

public class BindMobileActivity extends BaseActivity<BindMobilePresenter, BindMobileModel> implements BindMobileContract.View {
    @BindView(R.id.tv_top_title)
    TextView mTvTitle;
    @BindView(R.id.edit_bind_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_verify_code)
    EditText mEditVerify;
    @BindView(R.id.iv_verify_code)
    ImageView mIvVerifyCode;
    @BindView(R.id.edit_register_msg_code)
    EditText mEditCode;
    @BindView(R.id.tv_register_get_msg_code)
    TextView mTextCode;
    /**
     * Trimmed copies of the three inputs, kept current by the watchers below. They stay null until
     * the user first types, and TextUtils.isEmpty treats that the same as empty.
     */
    private String mPhone;
    private String mVerifyCode;
    private String mCode;
    /**
     * Assigned only after a successful code request, so it is null until then, which onDestroy
     * checks.
     */
    private CountDownTimer mTimer;
    private String mTitle;
    /**
     * Identity values taken from the intent and sent unchanged in the bind request.
     */
    private String mOpenId;
    private String mNickName;
    private String mHeadImg;

    /**
     * The extra keys here must match those read in initView; a missing extra leaves the matching
     * field null.
     */
    public static void startAction(Context context, String title, String openid, String nickName, String headImg) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("openid", openid);
        intent.putExtra("nickname", nickName);
        intent.putExtra("headimg", headImg);
        context.startActivity(intent);
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        mTitle = intent.getStringExtra("title");
        mOpenId = intent.getStringExtra("openid");
        mNickName = intent.getStringExtra("nickname");
        mHeadImg = intent.getStringExtra("headimg");
        mTvTitle.setText(mTitle);
        // Each watcher overwrites its field on every edit, so a later click always sees the latest
        // trimmed text.
        mEditPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                mPhone = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEditVerify.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                mVerifyCode = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEditCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                mCode = s.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The first captcha request carries no uuid; refreshes from a tap on the image send the
        // uuid saved in loadVerifyImgSuccess.
        mPresenter.requestVerifyImg(null);
    }

    @OnClick({R.id.btn_register_submit, R.id.tv_register_get_msg_code, R.id.iv_top_back,R.id.iv_verify_code})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Checks run in order and the first failure shows a toast and returns. A code request
            // is sent only when the phone is non-empty, passes FormatUtil.isMobileNO and an image
            // answer is present.
            case R.id.tv_register_get_msg_code:
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showShort("请输入绑定号码");
                    return;
                }
                if (!FormatUtil.isMobileNO(mPhone)) {
                    ToastUtil.showShort("您输入的手机号有误");
                    return;
                }
                if (TextUtils.isEmpty(mVerifyCode)) {
                    ToastUtil.showShort("请输入图片验证码");
                    return;
                }
                mPresenter.requestCode(mPhone,mVerifyCode,2);
                break;
            // Only the SMS code is checked here; the phone and the intent values go into the body
            // as they stand.
            case R.id.btn_register_submit:
                if (TextUtils.isEmpty(mCode)) {
                    ToastUtil.showShort("请输入验证码");
                    return;
                }
                JSONObject json = new JSONObject();
                // A JSONException is only printed, and the request still goes out with whatever
                // keys were put before it.
                try {
                    json.put("mobile", mPhone);
                    json.put("checkCode", mCode);
                    json.put("openid", mOpenId);
                    json.put("nickname", mNickName);
                    json.put("headImgUrl", mHeadImg);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The whole object is sent as a JSON text body.
                mPresenter.requestBindMobile(RequestBody.create(MediaType.parse("application/json"), json.toString()));
                break;
            case R.id.iv_verify_code:
                // Refreshes the captcha, passing the uuid stored when the last image arrived.
                mPresenter.requestVerifyImg(SPUtils.getSharedStringData(mContext,"uuid"));
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_mobile;
    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String s) {

    }

    @Override
    public void loadVerifyImgSuccess(VerifyImgInfo info) {
        // Saving the uuid is what lets a later tap on the image send it back; the image itself
        // arrives as base64 text and is decoded to a bitmap.
        SPUtils.setSharedStringData(mContext,"uuid",info.uuid);
        mIvVerifyCode.setImageBitmap(ImageLoaderUtil.stringtoBitmap(info.base64Img));
    }

    @Override
    public void resultCode(BaseInfo baseinfo) {
        if(baseinfo.success()){
            // Runs for 60000 ms with a 1 ms tick interval, so onTick fires as often as the main
            // thread allows. The label shows whole seconds through integer division, so 59500 ms
            // left shows 59.
            mTimer = new CountDownTimer(60000,1) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Keeping the view unclickable during the count blocks another code request
                    // until onFinish enables it again.
                    mTextCode.setClickable(false);
                    mTextCode.setText(String.valueOf(millisUntilFinished / 1000)+"秒后重发");
                }

                @Override
                public void onFinish() {
                    mTextCode.setClickable(true);
                    mTextCode.setText("获取验证码");
                }
            }.start();
        }else{
            // On failure the data field is shown as text; a null data would show the word null.
            ToastUtil.showShort(String.valueOf(baseinfo.data));
        }
    }

    @Override
    public void loadBindMobileSuccess(LoginInfo info) {
        // The phone typed on this screen is saved as the account, together with the returned token
        // and share code.
        SPUtils.setSharedStringData(mContext, "account", mPhone);
        SPUtils.setSharedStringData(mContext,"access_token",info.jwtToken);
        SPUtils.setSharedStringData(mContext,"share_code",info.shareCode);
        this.mLoginInfo = info;
        mUserManager.setLoginData(info);
        // Finishing this screen keeps Back on the main screen from returning to the binding form.
        startActivity(MainActivity.class);
        finish();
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
