/*
 * Sends the payment requests for mall goods: loading MyCoinInfo, creating a sign and paying.
 * loadMineCoin passes its reply through RxResultHelper.handleResult. loadPay and loadSign skip
 * that step and emit the BaseInfo reply itself after an identity map. All three read the saved
 * access token when called and end with RxSchedulers.io_main.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.MyCoinInfo;
import app.teltetec.mall.contract.MallPaymentContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class MallPaymentModel implements MallPaymentContract.Model {

    @Override
    public Observable<MyCoinInfo> loadMineCoin() {
        return ApiClient.getDefault(1).getMyCoin(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"))
                .compose(RxResultHelper.<MyCoinInfo>handleResult())
                .map(new Func1<MyCoinInfo, MyCoinInfo>() {
                    @Override
                    public MyCoinInfo call(MyCoinInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<MyCoinInfo>io_main())
                ;
    }

    @Override
    public Observable<BaseInfo> loadPay(RequestBody requestBody) {
        // The request body is built by the caller; this method only adds the token.
        return ApiClient.getDefault(1).onPayMallGoods(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), requestBody)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main())
                ;
    }

    @Override
    public Observable<BaseInfo> loadSign(RequestBody requestBody) {
        // Same token and caller-built body as loadPay, sent to createMallSign instead. The two
        // calls share no state here, so their order is up to the caller.
        return ApiClient.getDefault(1).createMallSign(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), requestBody)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main())
                ;
    }
}
