/*
 * Builds the registration calls: registering, checking whether a phone is already registered,
 * requesting and validating the SMS code, and fetching a captcha image. Each method only assembles
 * an Observable with the io_main scheduler transform; the work starts when RegisterPresenter
 * subscribes. onRegister and loadVerifyImg pass through RxResultHelper.handleResult before the
 * scheduler transform. The three BaseInfo calls are returned without it.
 */
package app.teltetec.login.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.RegisterInfo;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.login.contract.RegisterContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Registration calls; none of them sends an access token.
 */
public class RegisterModel implements RegisterContract.Model {

    @Override
    public Observable<RegisterInfo> onRegister(RequestBody body) {
        return ApiClient.getDefault(1)
                .onRegister(ApiClient.getCacheControl(), body)
                .compose(RxResultHelper.<RegisterInfo>handleResult())
                .compose(RxSchedulers.<RegisterInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> isRegister(String phone) {
        // validRegister is the same endpoint ForgetPasswordModel.isRegister calls, with the same
        // arguments.
        return ApiClient.getDefault(1)
                .validRegister(ApiClient.getCacheControl(), phone)
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> getCode(String phone, String verifyCode, int type) {
        // verifyCode is the image code; the captcha uuid comes from preferences.
        return ApiClient.getDefault(1)
                .getMsgCode(ApiClient.getCacheControl(), SPUtils.getSharedStringData(MyApplication.getAppContext(), "uuid"), phone, verifyCode, type)
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> validCode(String phone, String code) {
        // validSMSCode is sent only the phone and the code. No captcha uuid goes with this step.
        return ApiClient.getDefault(1)
                .validSMSCode(ApiClient.getCacheControl(), phone, code)
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<VerifyImgInfo> loadVerifyImg(String uuid) {
        return ApiClient.getDefault(1)
                .getVerifyImg(uuid)
                .compose(RxResultHelper.<VerifyImgInfo>handleResult())
                .compose(RxSchedulers.<VerifyImgInfo>io_main());
    }
}
