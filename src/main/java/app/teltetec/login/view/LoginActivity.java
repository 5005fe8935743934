/*
 * Login screen. It checks the phone and password fields and sends them through LoginPresenter, or
 * starts a WeChat authorization whose profile is sent as a JSON body instead. Both success paths
 * end in onLogged, which stores the token and share code, hands the LoginInfo to mUserManager and
 * replaces this screen with MainActivity. A WeChat account without a bound phone goes to
 * BindMobileActivity, using the profile kept in mWXUserInfo. The fields are refilled from
 * preferences on create and on every restart.
 */
package app.teltetec.login.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.LoginInfo;
import app.teltetec.entities.WXLoginInfo;
import app.teltetec.entities.WXUserInfo;
import app.teltetec.login.contract.LoginContract;
import app.teltetec.login.model.LoginModel;
import app.teltetec.login.presenter.LoginPresenter;
import app.teltetec.main.MainActivity;
import app.teltetec.utils.FormatUtil;
import app.teltetec.utils.SPUtils;
import app.teltetec.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Login with phone + password or WeChat; on success the same data as StartActivity.loginSuccess is
 * saved and MainActivity opens.
 */
public class LoginActivity extends BaseActivity<LoginPresenter, LoginModel> implements LoginContract.View {
    @BindView(R.id.edit_login_phone)
    EditText mEditPhone;
    @BindView(R.id.edit_login_password)
    EditText mEditPsw;

    private String mPhone;
    private String mPassword;
    /**
     * Set in onComplete and read by wxLoginSuccess, so the bind screen gets the same profile that
     * was sent for login.
     */
    private WXUserInfo mWXUserInfo;
    /**
     * Last saved account put into the fields; register and forget-password save new ones. The
     * password is not kept.
     */
    private String mSavedAccount;
    /**
     * Together with mSavedAccount, this lets fillSavedAccount tell whether preferences changed
     * since the fields were last filled.
     */
    private String mSavedPassword;

    public static void setData(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // A non-Activity context has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK for the start to succeed.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        fillSavedAccount();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refilled on restart so that an account saved by another screen while this one was
        // stopped appears when the user returns.
        fillSavedAccount();
    }

    private void fillSavedAccount() {
        String account = SPUtils.getSharedStringData(mContext, "account");
        String password = SPUtils.getSharedStringData(mContext, "password");
        // The fields are overwritten only when the stored values differ from the ones last
        // written. Example: the stored account is A and the user types B, opens register and comes
        // back with nothing saved; the account still equals mSavedAccount, so the field keeps B.
        // TextUtils.equals treats two nulls as equal.
        if (!TextUtils.equals(account, mSavedAccount) || !TextUtils.equals(password, mSavedPassword)) {
            mSavedAccount = account;
            mSavedPassword = password;
            mEditPhone.setText(account);
            mEditPsw.setText(password);
        }
    }

    @OnClick({R.id.btn_login, R.id.tv_login_register, R.id.tv_login_forget, R.id.iv_login_wx})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // Both values are trimmed and kept in fields, because loginSuccess later saves
                // this mPhone as the account.
                mPhone = mEditPhone.getText().toString().trim();
                mPassword = mEditPsw.getText().toString().trim();
                // The checks run in order, and each one shows a toast and returns before any
                // request: an empty phone, then a phone FormatUtil.isMobileNO rejects, then an
                // empty password.
                if (TextUtils.isEmpty(mPhone)) {
                    ToastUtil.showShort("请输入手机号");
                    return;
                }
                if (!FormatUtil.isMobileNO(mPhone)) {
                    ToastUtil.showShort("手机号格式有误");
                    return;
                }
                if (TextUtils.isEmpty(mPassword)) {
                    ToastUtil.showShort("请输入密码");
                    return;
                }
                mPresenter.requestLogin(mPhone, mPassword);
                break;
            case R.id.tv_login_register:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_login_forget:
                ForgetPasswordActivity.startAction(mContext);
                break;
            case R.id.iv_login_wx:
                // getPlatformInfo reports back through umAuthListener, whose onComplete sends the
                // login request.
                UMShareAPI.get(mContext).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            default:
                break;
        }
    }

    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
            // Same mapping as WithdrawActivity: the profile map becomes a WXUserInfo.
            mWXUserInfo = new Gson().fromJson(new JSONObject(map).toString(), WXUserInfo.class);
            // The server gets only openid, nickname and headImgUrl, taken from the profile fields
            // openid, name and iconurl.
            JSONObject json = new JSONObject();
            try {
                json.put("openid", mWXUserInfo.openid);
                json.put("nickname", mWXUserInfo.name);
                json.put("headImgUrl", mWXUserInfo.iconurl);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mPresenter.requestWXLogin(RequestBody.create(MediaType.parse("application/json"), json.toString()));
        }

        @Override
        public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            ToastUtil.showShort("微信授权失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media, int i) {
            ToastUtil.showShort("已取消微信授权");
        }
    };

    @Override
    public void loginSuccess(LoginInfo info) {
        // A null result stops here with a toast and leaves the saved account and token untouched.
        if (info == null) {
            ToastUtil.showShort("登录失败");
            return;
        }
        SPUtils.setSharedStringData(mContext, "account", mPhone);
        // The password is overwritten with an empty string, so fillSavedAccount later fills only
        // the phone.
        SPUtils.setSharedStringData(mContext, "password", "");
        onLogged(info);
    }

    @Override
    public void wxLoginSuccess(WXLoginInfo info) {
        // The model does not unwrap the WeChat response, so an unsuccessful one is caught here and
        // its msg is shown.
        if (!info.success()) {
            ToastUtil.showShort(info.msg);
            return;
        }
        // A WeChat account without a phone (bind == 0) is bound first; BindMobileActivity logs in.
        if (info.data == null || info.data.bind == 0) {
            BindMobileActivity.startAction(mContext, "绑定手机号", mWXUserInfo.openid, mWXUserInfo.name, mWXUserInfo.iconurl);
            return;
        }
        // No password for a WeChat login, so the next start uses the token.
        SPUtils.setSharedStringData(mContext, "account", info.data.mobile);
        SPUtils.setSharedStringData(mContext, "password", "");
        onLogged(info.data);
    }

    private void onLogged(LoginInfo info) {
        // The token and share code are stored before MainActivity starts, so later calls such as
        // UserVerifyModel.loadUpdatePassword can read access_token.
        SPUtils.setSharedStringData(mContext, "access_token", info.jwtToken);
        SPUtils.setSharedStringData(mContext, "share_code", info.shareCode);
        mLoginInfo = info;
        mUserManager.setLoginData(mLoginInfo);
        MainActivity.startAction(mContext);
        // finish removes this screen, so Back from MainActivity does not return to login.
        finish();
    }

    @Override
    public void showLoading(String title) {

    }

    /**
     * Empty, so the presenter's calls to stopLoading have no effect on this screen.
     */
    @Override
    public void stopLoading() {

    }

    @Override
    public void showErrorTip(String msg) {

    }
}
