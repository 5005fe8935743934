/*
 * Declares the order-creation contract. The Model returns an Observable of CreateOrderInfo for a
 * request body, the Presenter's requestCreateOrder takes the same body, and the View receives the
 * created order through loadCreateOrderSuccess.
 */
package app.teltetec.course.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.CreateOrderInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface BuyCourseContract {
    interface Model extends BaseModel {
        Observable<CreateOrderInfo> loadCreateOrder(RequestBody info);
    }

    interface View extends BaseView {
        void loadCreateOrderSuccess(CreateOrderInfo createOrderInfo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestCreateOrder(RequestBody info);
    }
}
