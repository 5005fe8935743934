/*
 * Links the order list together: the presenter asks for a page by number, size and status, the
 * model returns it as an Observable<OrderInfo>, and the view receives the loaded page.
 */
package app.teltetec.mine.order.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.OrderInfo;

import rx.Observable;

public interface OrdersContract {

    interface View{
        void loadOrdersSuccess(OrderInfo info);
    }

    interface Model extends BaseModel{
        Observable<OrderInfo> loadOrders(int pageNo,int pageSize,int status);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestOrders(int pageNo,int pageSize,int status);
    }
}
