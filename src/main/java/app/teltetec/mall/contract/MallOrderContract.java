package app.teltetec.mall.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.MallOrderInfo;

import rx.Observable;

/**
 * Contract for the order list, plus cancelling, deleting and confirming receipt of an order.
 */
public interface MallOrderContract{

    /**
     * Only loading and cancelling have View callbacks; delete and receive results need another
     * route back.
     */
    interface View extends BaseView{
        void loadMallOrderSuccess(MallOrderInfo mallOrderInfo);

        void loadCancleOrderSuccess(BaseInfo baseInfo);
    }

    interface Model extends BaseModel {
        /**
         * Two integers, state and status, are passed alongside the user id in this order.
         */
        Observable<MallOrderInfo> loadMallOrder(int state,int userId,int status);

        Observable<BaseInfo> loadCancleOrder(int orderId);

        Observable<BaseInfo> loadDeleteOrder(int orderId);

        Observable<BaseInfo> loadReceivedGoods(int orderId);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestMallOrder(int state,int userId,int status);

        public abstract void requestCancleOrder(int orderId);

        public abstract void requestDeleteOrder(int orderId);

        public abstract void requestReceivedGoods(int orderId);
    }

}
