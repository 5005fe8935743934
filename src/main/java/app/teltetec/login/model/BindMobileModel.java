/*
 * Builds the three network calls used while binding a phone number: an SMS code request, the bind
 * itself, and a captcha image fetch. Each one returns an Observable with the io_main scheduler
 * transform applied, so nothing runs until a presenter subscribes. The bind and image calls pass
 * their result through RxResultHelper.handleResult first. getCode does not, so its BaseInfo
 * reaches the caller as returned.
 */
package app.teltetec.login.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.LoginInfo;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.login.contract.BindMobileContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Calls for binding a phone to a WeChat account; none of them sends an access token.
 */
public class BindMobileModel implements BindMobileContract.Model {

    @Override
    public Observable<BaseInfo> getCode(String phone, String verifyCode, int type) {
        // The uuid is read from shared preferences under "uuid" when getCode is called, not later
        // when the Observable is subscribed.
        return ApiClient.getDefault(1)
                .getMsgCode(ApiClient.getCacheControl(), SPUtils.getSharedStringData(MyApplication.getAppContext(), "uuid"), phone, verifyCode, type)
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<LoginInfo> loadBindMobile(RequestBody body) {
        return ApiClient.getDefault(1)
                .onBindMobile(body)
                .compose(RxResultHelper.<LoginInfo>handleResult())
                .compose(RxSchedulers.<LoginInfo>io_main());
    }

    @Override
    public Observable<VerifyImgInfo> loadVerifyImg(String uuid) {
        return ApiClient.getDefault(1)
                .getVerifyImg(uuid)
                .compose(RxResultHelper.<VerifyImgInfo>handleResult())
                .compose(RxSchedulers.<VerifyImgInfo>io_main());
    }
}
