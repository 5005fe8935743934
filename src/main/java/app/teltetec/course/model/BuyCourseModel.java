/*
 * Creates an order by posting the given request body together with the stored access token. The
 * response goes through the shared result handler and the io_main scheduler transformer before the
 * caller receives it as an Observable of CreateOrderInfo.
 */
package app.teltetec.course.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.course.contract.BuyCourseContract;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class BuyCourseModel implements BuyCourseContract.Model {
    @Override
    public Observable<CreateOrderInfo> loadCreateOrder(RequestBody info) {
        // The token is read when this method runs, not at subscription, so resubscribing the
        // returned Observable reuses the same string.
        String accessToken = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        return ApiClient.getDefault(1).onCreateOrder(accessToken, info)
                .compose(RxResultHelper.<CreateOrderInfo>handleResult())
                .map(new Func1<CreateOrderInfo, CreateOrderInfo>() {
                    @Override
                    public CreateOrderInfo call(CreateOrderInfo orderInfo) {
                        return orderInfo;
                    }
                })
                .compose(RxSchedulers.<CreateOrderInfo>io_main());
    }
}
