/*
 * Serves a single order with the same three actions as the list contract, cancel, delete and
 * confirm receipt, each keyed by order id. Only cancel has a view callback, and no load of the
 * order itself is declared here.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;

import rx.Observable;

public interface MallOrderDetailContract{

    interface View extends BaseView{
        void loadCancleOrderSuccess(BaseInfo baseInfo);
    }

    interface Model extends BaseModel {

        Observable<BaseInfo> loadCancleOrder(int orderId);

        Observable<BaseInfo> loadDeleteOrder(int orderId);

        Observable<BaseInfo> loadReceivedGoods(int orderId);
    }

    abstract class Presenter extends BasePresenter<View,Model>{

        public abstract void requestCancleOrder(int orderId);

        public abstract void requestDeleteOrder(int orderId);

        public abstract void requestReceivedGoods(int orderId);
    }

}
