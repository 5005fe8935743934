/*
 * Sends three actions on a single mall order: cancel, delete and confirm receipt, each by order id
 * with the saved access token. None passes through RxResultHelper.handleResult, so each emits the
 * BaseInfo reply itself after an identity map, and any status in it is the subscriber's to read.
 * Each ends with RxSchedulers.io_main. MallOrderModel builds these same three requests in the same
 * way.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSchedulers;
import app.teltetec.mall.contract.MallOrderDetailContract;
import app.teltetec.utils.SPUtils;

import rx.Observable;
import rx.functions.Func1;

public class MallOrderDetailModel implements MallOrderDetailContract.Model {

    @Override
    public Observable<BaseInfo> loadCancleOrder(int orderId) {
        return ApiClient.getDefault(1).onCancelMallOrder(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), orderId)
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
    public Observable<BaseInfo> loadDeleteOrder(int orderId) {
        // Same token and order id as the cancel request; only the endpoint, onDeleteMallOrder,
        // differs.
        return ApiClient.getDefault(1).onDeleteMallOrder(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), orderId)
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
    public Observable<BaseInfo> loadReceivedGoods(int orderId) {
        return ApiClient.getDefault(1).onReceivedGoods(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), orderId)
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
