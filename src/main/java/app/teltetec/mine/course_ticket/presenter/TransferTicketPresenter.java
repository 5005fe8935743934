/*
 * Runs the transfer screen's three requests and sends each result to its own view callback. Every
 * subscription is added to mRxManage, so the three can be in flight together. Only the transfer
 * builds its subscriber with the context alone and calls stopLoading. The nickname and explanation
 * subscribers pass false and deliver directly. Any failure only shows a toast.
 */
package app.teltetec.mine.course_ticket.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.TransferSuccessInfo;
import app.teltetec.mine.course_ticket.contract.TransferTicketContract;
import app.teltetec.utils.ToastUtil;

public class TransferTicketPresenter extends TransferTicketContract.Presenter {
    @Override
    public void requestTransferTicket(String mobile, int id, String payPassword) {
        // The mobile, id and pay password reach the model unchanged; checking them is left to the
        // caller and the server.
        mRxManage.add(mModel.loadTransferTicket(mobile, id, payPassword)
            .subscribe(new RxSubscriber<TransferSuccessInfo>(mContext) {
                @Override
                protected void _onNext(TransferSuccessInfo transferSuccessInfo) {
                    // The view leaves its loading state before it handles the transfer result.
                    mView.stopLoading();
                    mView.loadTransferTicketSuccess(transferSuccessInfo);
                }

                @Override
                protected void _onError(String message) {
                    // Failures surface only as a toast, so loadTransferTicketSuccess is never
                    // called for them.
                    ToastUtil.showShort(message);
                }
            }));
    }

    @Override
    public void requestNickName(String mobile) {
        mRxManage.add(mModel.loadNickName(mobile)
            .subscribe(new RxSubscriber<BaseInfo>(mContext, false) {
                @Override
                protected void _onNext(BaseInfo baseInfo) {
                    // The raw BaseInfo is delivered, so a lookup the server rejects still arrives
                    // here; the view reads its fields to tell.
                    mView.loadNickNameSuccess(baseInfo);
                }

                @Override
                protected void _onError(String message) {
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
                    // Delivered without stopLoading, like the nickname result.
                    mView.loadSellExplainSuccess(baseInfo);
                }

                @Override
                protected void _onError(String message) {
                    ToastUtil.showShort(message);
                }
            }));
    }
}
