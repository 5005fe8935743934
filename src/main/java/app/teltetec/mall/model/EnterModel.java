/*
 * Makes the requests of a store-entry flow: fetching a verify image for a uuid, checking whether a
 * phone number is registered, requesting a message code and submitting the entry body. Only
 * loadVerifyImg passes its reply through RxResultHelper.handleResult. The other three give callers
 * the BaseInfo itself after an identity map, so any status in it is theirs to read. Each ends with
 * RxSchedulers.io_main.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.mall.contract.EnterContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class EnterModel implements EnterContract.Model {

    @Override
    public Observable<VerifyImgInfo> loadVerifyImg(String uuid) {
        return ApiClient.getDefault(1).getVerifyImg(uuid)
                .compose(RxResultHelper.<VerifyImgInfo>handleResult())
                .map(new Func1<VerifyImgInfo, VerifyImgInfo>() {
                    @Override
                    public VerifyImgInfo call(VerifyImgInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<VerifyImgInfo>io_main());

    }

    @Override
    public Observable<BaseInfo> isRegister(String phone) {
        // Sends ApiClient's cache-control value with the phone number and no access token.
        return ApiClient.getDefault(1).validRegister(ApiClient.getCacheControl(), phone)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> getCode(String mobile, String code, int type) {
        // The uuid comes from shared preferences under "uuid", not from a parameter, so it is
        // whatever was saved there before this call; mobile, code and type go through as given.
        return ApiClient.getDefault(1).getMsgCode(ApiClient.getCacheControl(), SPUtils.getSharedStringData(MyApplication.getAppContext(), "uuid"), mobile, code, type)
               .map(new Func1<BaseInfo, BaseInfo>() {
                   @Override
                   public BaseInfo call(BaseInfo o) {
                       return o;
                   }
               }).compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadStoreEnter(RequestBody requestBody) {
        // The request body is built by the caller; this method only adds the saved access token.
        return ApiClient.getDefault(1).onStoreEnter(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), requestBody)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
