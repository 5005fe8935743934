/*
 * Builds the personal center's Observables: balance, user info, nickname update and avatar upload.
 * Every call takes the access token through token(), read fresh from shared preferences each time.
 * Three of them unwrap the envelope with handleResult, while the nickname update passes the raw
 * BaseInfo on to the view.
 */
package app.teltetec.home.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.MyCoinInfo;
import app.teltetec.entities.UserManagerInfo;
import app.teltetec.home.contract.MineContract;
import app.teltetec.utils.SPUtils;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public class MineModel implements MineContract.Model {

    /**
     * Read per request rather than cached, so a token changed by login or logout is seen on the
     * next call.
     */
    private String token() {
        return SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
    }

    @Override
    public Observable<MyCoinInfo> loadMineCoin() {
        // handleResult leaves only the balance payload; a failed envelope reaches the presenter's
        // _onError.
        return ApiClient.getDefault(1).getMyCoin(token())
                .compose(RxResultHelper.<MyCoinInfo>handleResult())
                .compose(RxSchedulers.<MyCoinInfo>io_main());
    }

    @Override
    public Observable<UserManagerInfo> loadUserInfoMsg() {
        // Provides the certification state and profile fields that loadUserInfoMsgSuccess
        // receives.
        return ApiClient.getDefault(1).getUserInfoManager(token())
                .compose(RxResultHelper.<UserManagerInfo>handleResult())
                .compose(RxSchedulers.<UserManagerInfo>io_main());
    }

    /**
     * The RequestBody is built by the caller and sent unchanged.
     */
    @Override
    public Observable<BaseInfo> updateNickName(RequestBody body) {
        // Raw envelope: the view checks success() and shows msg itself.
        return ApiClient.getDefault(1).onUpdateUserInfo(token(), body)
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<String> uploadLogo(Map<String, RequestBody> params) {
        // The multipart parts come from the caller; handleResult leaves only the logo URL string
        // that uploadLogoSuccess receives.
        return ApiClient.getDefault(1).upLoadLogoImage(token(), params)
                .compose(RxResultHelper.<String>handleResult())
                .compose(RxSchedulers.<String>io_main());
    }
}
