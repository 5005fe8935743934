/*
 * Serves an order list with paged loading by status, plus cancel, delete and confirm-receipt
 * actions keyed by a single order id. Only loading and cancelling have a view callback; delete and
 * receipt return Observables with no matching view method.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.MallOrderInfo;

import rx.Observable;

public interface MallOrderContract{

    interface View extends BaseView{
        void loadMallOrderSuccess(MallOrderInfo mallOrderInfo);

        void loadCancleOrderSuccess(BaseInfo baseInfo);
    }

    interface Model extends BaseModel {
        /**
         * The page size comes first, then the page number and the status filter.
         */
        Observable<MallOrderInfo> loadMallOrder(int limit,int page,int type);

        Observable<BaseInfo> loadCancleOrder(int orderId);

        Observable<BaseInfo> loadDeleteOrder(int orderId);

        Observable<BaseInfo> loadReceivedGoods(int orderId);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * The third parameter is named status here and type in the model; the order of page size,
         * page number and filter is the same in both.
         */
        public abstract void requestMallOrder(int limit,int page,int status);

        public abstract void requestCancleOrder(int orderId);

        public abstract void requestDeleteOrder(int orderId);

        public abstract void requestReceivedGoods(int orderId);
    }

}
