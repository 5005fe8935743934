/*
 * Fetches one page of orders for a status, authorised by the token stored in shared preferences
 * under "access_token". The response passes through RxResultHelper.handleResult and
 * RxSchedulers.io_main before it is returned.
 */
package app.teltetec.mine.order.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.OrderInfo;
import app.teltetec.mine.order.contract.OrdersContract;
import app.teltetec.utils.SPUtils;

import rx.Observable;
import rx.functions.Func1;

public class OrdersModel implements OrdersContract.Model {

    @Override
    public Observable<OrderInfo> loadOrders(int pageNo, int pageSize, int status) {
        return ApiClient.getDefault(1).getOrderList(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"),
                pageNo, pageSize, status)
                .compose(RxResultHelper.handleResult())
                .map(new Func1<OrderInfo, OrderInfo>() {
                    @Override
                    public OrderInfo call(OrderInfo orderInfo) {
                        return orderInfo;
                    }
                })
                .compose(RxSchedulers.io_main());
    }
}
