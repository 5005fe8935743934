package app.teltetec.login.model;

import app.teltetec.api.ApiClient;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.LoginInfo;
import app.teltetec.entities.WXLoginInfo;
import app.teltetec.login.contract.LoginContract;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Phone + password login (same call as StartModel.login) and WeChat login.
 */
public class LoginModel implements LoginContract.Model {

    /**
     * LoginActivity passes the trimmed phone as username. handleResult runs before io_main, so the
     * subscriber receives LoginInfo.
     */
    @Override
    public Observable<LoginInfo> login(String username, String password) {
        return ApiClient.getDefault(1)
                .onLogin(ApiClient.getCacheControl(), username, password)
                .compose(RxResultHelper.<LoginInfo>handleResult())
                .compose(RxSchedulers.<LoginInfo>io_main());
    }

    @Override
    public Observable<WXLoginInfo> wxLogin(RequestBody body) {
        // onWXLogin returns its own envelope, so there is nothing to unwrap here.
        return ApiClient.getDefault(1)
                .onWXLogin(body)
                .compose(RxSchedulers.<WXLoginInfo>io_main());
    }
}
