/*
 * Sends payment, agreement signing and voucher booking requests through mModel, each as a
 * RequestBody the caller builds. Every subscription is added to mRxManage. A successful response
 * goes to the matching mView callback, and an error message becomes a toast. Payment and booking
 * clear the view's loading state before reporting, while signing does not touch it.
 */
package app.teltetec.course.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.course.contract.ConfirmPaymentContract;
import app.teltetec.entities.BookVoucherInfo;
import app.teltetec.entities.OrderPaySuccessInfo;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class ConfirmPaymentPresenter extends ConfirmPaymentContract.Presenter {

    @Override
    public void requestPay(RequestBody body) {
        mRxManage.add(mModel.loadPay(body)
                .subscribe(new RxSubscriber<OrderPaySuccessInfo>(mContext) {
                    @Override
                    protected void _onNext(OrderPaySuccessInfo response) {
                        mView.stopLoading();
                        mView.loadPaySuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        // The payment error is the only one in this class shown with showLong; the
                        // other two use showShort.
                        ToastUtil.showLong(message);
                    }
                }));
    }

    /**
     * 签署协议
     */
    @Override
    public void requestSign(RequestBody body) {
        mRxManage.add(mModel.loadSign(body)
                .subscribe(new RxSubscriber<BaseInfo>(mContext,false) {
                    @Override
                    protected void _onNext(BaseInfo response) {
                        mView.loadSignSuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    /**
     * 订票
     */
    @Override
    public void requestBookVouchers(RequestBody body) {
        mRxManage.add(mModel.loadBookVouchers(body)
                .subscribe(new RxSubscriber<BookVoucherInfo>(mContext) {
                    @Override
                    protected void _onNext(BookVoucherInfo response) {
                        // A BookVoucherInfo carrying the type name, price, sign string, pay way
                        // and update time reaches the view only after loading is cleared.
                        mView.stopLoading();
                        mView.loadBookVouchersSuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }
}
