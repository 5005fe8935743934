/*
 * Loads a paged list of mall orders and sends the actions on an order. loadMallOrder fetches one
 * page and passes it through RxResultHelper.handleResult. The cancel, delete and receipt actions
 * skip that step and emit the BaseInfo reply itself after an identity map. All four read the saved
 * access token when called and end with RxSchedulers.io_main. The three actions are built the same
 * way as in MallOrderDetailModel.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.MallOrderInfo;
import app.teltetec.mall.contract.MallOrderContract;
import app.teltetec.utils.SPUtils;

import rx.Observable;
import rx.functions.Func1;

public class MallOrderModel implements MallOrderContract.Model {

    @Override
    public Observable<MallOrderInfo> loadMallOrder(int limit, int page, int type) {
        // limit is the page size, page the page number and type the list filter.
        return ApiClient.getDefault(1).getMallOrderList(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), page, limit, type)
                .compose(RxResultHelper.<MallOrderInfo>handleResult())
                .map(new Func1<MallOrderInfo, MallOrderInfo>() {
                    @Override
                    public MallOrderInfo call(MallOrderInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<MallOrderInfo>io_main())
                ;
    }

    @Override
    public Observable<BaseInfo> loadCancleOrder(int orderId) {
        // The BaseInfo reaches the subscriber unchanged, so any status it carries is left for the
        // subscriber to read.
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
