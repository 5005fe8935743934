/*
 * Runs the sell screen's two requests through the model and routes each result to its view
 * callback. Every subscription is added to mRxManage. On failure either request only shows a
 * toast. Only the pay-authorization path calls stopLoading, and its subscriber is built with the
 * context alone, while the explanation subscriber also gets false.
 */
package app.teltetec.mine.course_ticket.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.AuthPayInfo;
import app.teltetec.mine.course_ticket.contract.SellTicketContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class SellTicketPresenter extends SellTicketContract.Presenter {
    @Override
    public void requestPayAuth(RequestBody body) {
        mRxManage.add(mModel.loadPayAuth(body)
            .subscribe(new RxSubscriber<AuthPayInfo>(mContext) {
                @Override
                protected void _onNext(AuthPayInfo authPayInfo) {
                    // stopLoading runs before the result is delivered, so the view leaves its
                    // loading state first.
                    mView.stopLoading();
                    mView.loadPayAuthSuccess(authPayInfo);
                }

                @Override
                protected void _onError(String message) {
                    // Errors end in a toast only; loadPayAuthSuccess is not called.
                    ToastUtil.showShort(message);
                }
            }));
    }

    @Override
    public void requestSellExplain() {
        mRxManage.add(mModel.loadSellExplain()
            .subscribe(new RxSubscriber<BaseInfo>(mContext, false) {
                @Override
                protected void _onNext(BaseInfo baseInfo) {
                    // The explanation goes straight to the view with no stopLoading call, matching
                    // the subscriber built with false.
                    mView.loadSellExplainSuccess(baseInfo);
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShort(message);
                }
            }));
    }
}
