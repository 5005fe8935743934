/*
 * Handles three payment-related calls: submitting a payment, reading the coin balance, and sending
 * a sign request. Each request body comes prebuilt from the caller. Only the payment subscriber is
 * built without false and stops the view's loading state on success. The balance and sign results
 * are passed straight to the view.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.MyCoinInfo;
import app.teltetec.mall.contract.MallPaymentContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class MallPaymentPresenter extends MallPaymentContract.Presenter {

    @Override
    public void requestPay(RequestBody requestBody) {
        mRxManage.add(mModel.loadPay(requestBody)
                .subscribe(new RxSubscriber<BaseInfo>(mContext) {
                    @Override
                    protected void _onNext(BaseInfo baseInfo) {
                        mView.stopLoading();
                        mView.loadPaySuccess(baseInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        // Payment failures use showLong rather than the short toast used
                        // everywhere else in these presenters, so the message stays visible
                        // longer.
                        ToastUtil.showLong(message);
                    }
                }));
    }

    @Override
    public void reqeustMineCoin() {
        mRxManage.add(mModel.loadMineCoin()
                .subscribe(new RxSubscriber<MyCoinInfo>(mContext, false) {
                    @Override
                    protected void _onNext(MyCoinInfo myCoinInfo) {
                        mView.loadMineCoinSuccess(myCoinInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    @Override
    public void requestSign(RequestBody requestBody) {
        mRxManage.add(mModel.loadSign(requestBody)
                .subscribe(new RxSubscriber<BaseInfo>(mContext, false) {
                    @Override
                    protected void _onNext(BaseInfo baseInfo) {
                        mView.loadSignSuccess(baseInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }
}
