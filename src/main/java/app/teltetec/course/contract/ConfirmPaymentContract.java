/*
 * Declares the payment-confirmation contract with three request-body calls: paying, producing a
 * sign result as a plain BaseInfo, and loading book vouchers. Each Model method returns an
 * Observable, and the abstract Presenter has a request method of the same shape for it. The View
 * gets one success callback per call, carrying the emitted type.
 */
package app.teltetec.course.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.BookVoucherInfo;
import app.teltetec.entities.OrderPaySuccessInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface ConfirmPaymentContract {
    interface Model extends BaseModel {
        Observable<OrderPaySuccessInfo> loadPay(RequestBody info);

        Observable<BaseInfo> loadSign(RequestBody info);

        Observable<BookVoucherInfo> loadBookVouchers(RequestBody info);
    }

    interface View extends BaseView {
        void loadPaySuccess(OrderPaySuccessInfo paySuccessInfo);

        void loadSignSuccess(BaseInfo info);

        void loadBookVouchersSuccess(BookVoucherInfo info);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestPay(RequestBody info);

        public abstract void requestSign(RequestBody info);

        public abstract void requestBookVouchers(RequestBody info);
    }
}
