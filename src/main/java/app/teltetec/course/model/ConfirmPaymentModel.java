/*
 * Backs the payment-confirmation contract with three calls, each posting a request body along with
 * the stored access token: paying for goods, creating a sign, and loading book vouchers. Each
 * returns an Observable composed with the io_main scheduler transformer for the caller to
 * subscribe to.
 */
package app.teltetec.course.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.course.contract.ConfirmPaymentContract;
import app.teltetec.entities.BookVoucherInfo;
import app.teltetec.entities.OrderPaySuccessInfo;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class ConfirmPaymentModel implements ConfirmPaymentContract.Model {
    @Override
    public Observable<OrderPaySuccessInfo> loadPay(RequestBody info) {
        String accessToken = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // Because this passes through RxResultHelper.handleResult, whatever that step does with a
        // response applies before the pay result reaches the subscriber.
        return ApiClient.getDefault(1).onBuyGoods(accessToken, info)
                .compose(RxResultHelper.<OrderPaySuccessInfo>handleResult())
                .map(new Func1<OrderPaySuccessInfo, OrderPaySuccessInfo>() {
                    @Override
                    public OrderPaySuccessInfo call(OrderPaySuccessInfo paySuccessInfo) {
                        return paySuccessInfo;
                    }
                })
                .compose(RxSchedulers.<OrderPaySuccessInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadSign(RequestBody info) {
        String accessToken = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        // Unlike the pay and voucher calls, this chain has no handleResult step. The BaseInfo
        // arrives as the server returned it, and any status it carries reaches the subscriber
        // unfiltered.
        return ApiClient.getDefault(1).createSign(accessToken, info)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

    @Override
    public Observable<BookVoucherInfo> loadBookVouchers(RequestBody info) {
        String accessToken = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        return ApiClient.getDefault(1).onBookVoucher(accessToken, info)
                .compose(RxResultHelper.<BookVoucherInfo>handleResult())
                .map(new Func1<BookVoucherInfo, BookVoucherInfo>() {
                    @Override
                    public BookVoucherInfo call(BookVoucherInfo bookVoucherInfo) {
                        return bookVoucherInfo;
                    }
                })
                .compose(RxSchedulers.<BookVoucherInfo>io_main());
    }
}
