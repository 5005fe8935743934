/*
 * Builds the two login streams from ApiClient calls. Each request goes through
 * RxResultHelper.handleResult(), then an identity map, then RxSchedulers.io_main(). The stream is
 * returned for the caller to subscribe to.
 */
package app.teltetec.main.model;

import app.teltetec.api.ApiClient;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.LoginInfo;
import app.teltetec.main.contract.StartContract;

import rx.Observable;
import rx.functions.Func1;

public class StartModel implements StartContract.Model {

    @Override
    public Observable<LoginInfo> login(String phone, String pwd) {
        // Only this request passes ApiClient.getCacheControl(); tokenLogin sends just the token.
        return ApiClient.getDefault(1)
                .onLogin(ApiClient.getCacheControl(), phone, pwd)
                .compose(RxResultHelper.handleResult())
                .map(new Func1<LoginInfo,LoginInfo>() {
                    @Override
                    public LoginInfo call(LoginInfo loginInfo) {
                        // Returns its input unchanged, so the emitted LoginInfo is the one
                        // handleResult produced.
                        return loginInfo;
                    }
                })
                .compose(RxSchedulers.<LoginInfo>io_main());
    }

    @Override
    public Observable<LoginInfo> tokenLogin(String tokenValue) {
        return ApiClient.getDefault(1)
                .onTokenLogin(tokenValue)
                .compose(RxResultHelper.handleResult())
                .map(new Func1<LoginInfo,LoginInfo>() {
                    @Override
                    public LoginInfo call(LoginInfo loginInfo) {
                        return loginInfo;
                    }
                })
                .compose(RxSchedulers.<LoginInfo>io_main());
    }
}
