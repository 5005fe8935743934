/*
 * Decides at launch how to sign the user in: first with a saved account and password, else with a
 * saved access token, else by opening the login screen. The presenter runs the request and reports
 * through loginSuccess or tokenLoginSuccess. On a non-null result these save the token and share
 * code, store the login data in mUserManager and open MainActivity; on a null result they open the
 * login screen. Every path finishes this activity.
 */
package app.teltetec.main;

import android.os.Bundle;
import android.text.TextUtils;

import app.teltetec.R;
import app.teltetec.base.BaseActivity;
import app.teltetec.entities.LoginInfo;
import app.teltetec.login.view.LoginActivity;
import app.teltetec.main.contract.StartContract;
import app.teltetec.main.model.StartModel;
import app.teltetec.main.presenter.StartPresenter;
import app.teltetec.utils.SPUtils;

public class StartActivity extends BaseActivity<StartPresenter, StartModel> implements StartContract.View {
    public static final String TAG = "StartActivity";

    private String mAccount;
    private String mPassword;
    private String mToken;

    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this view and mModel so it can report results to the callbacks
        // below.
        mPresenter.setVM(this, mModel);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mLoginInfo = mUserManager.getLoginData();
        mAccount = SPUtils.getSharedStringData(mContext, "account");
        mPassword = SPUtils.getSharedStringData(mContext, "password");
        mToken = SPUtils.getSharedStringData(mContext, "access_token");
        // Both account and password must be non-empty for this branch. Example: account set,
        // password empty and token set leads to a token login.
        if (!TextUtils.isEmpty(mAccount) && !TextUtils.isEmpty(mPassword)) { //原账号和密码登陆
            mPresenter.requestLogin(mAccount, mPassword);
        } else if (!TextUtils.isEmpty(mToken)) { //原token获取用户信息
            mPresenter.requestTokenLogin(mToken);
        } else {
            LoginActivity.setData(mContext);
            finish();
        }
    }

    @Override
    public void showErrorTip(String msg) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void stopLoading() {

    }

    @Override
    public void loginSuccess(LoginInfo loginInfo) {
        if (loginInfo != null) { //登陆成功
            // After a token login mAccount may be empty and is written back over the saved one. The
            // password is not kept: the next start signs in with the token.
            SPUtils.setSharedStringData(mContext, "account", mAccount);
            SPUtils.setSharedStringData(mContext, "password", "");
            SPUtils.setSharedStringData(mContext, "access_token", loginInfo.jwtToken);
            SPUtils.setSharedStringData(mContext, "share_code", loginInfo.shareCode);
            mLoginInfo = loginInfo;
            mUserManager.setLoginData(mLoginInfo);
            MainActivity.startAction(mContext);
        } else {
            LoginActivity.setData(mContext);
        }
        // Both branches end here, so this screen does not stay open whatever the result.
        finish();
    }

    @Override
    public void tokenLoginSuccess(LoginInfo loginInfo) {
        // Same steps as loginSuccess; here mAccount holds whatever was saved, which may be empty
        // since the token path runs only when account or password is missing.
        if (loginInfo != null) { //登陆成功
            SPUtils.setSharedStringData(mContext, "account", mAccount);
            SPUtils.setSharedStringData(mContext, "password", "");
            SPUtils.setSharedStringData(mContext, "access_token", loginInfo.jwtToken);
            SPUtils.setSharedStringData(mContext, "share_code", loginInfo.shareCode);
            mLoginInfo = loginInfo;
            mUserManager.setLoginData(mLoginInfo);
            MainActivity.startAction(mContext);
        } else {
            LoginActivity.setData(mContext);
        }
        finish();
    }
}
