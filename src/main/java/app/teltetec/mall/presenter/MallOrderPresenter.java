/*
 * Backs an order list: it pages through orders filtered by status and runs cancel, delete and
 * confirm-receipt actions on single orders. The list load is built with false, and it reports a
 * failure both as a toast and through showErrorTip. The three actions stop loading before
 * reporting success and only toast on failure. All three actions report success through
 * loadCancleOrderSuccess.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.MallOrderInfo;
import app.teltetec.mall.contract.MallOrderContract;
import app.teltetec.utils.ToastUtil;

public class MallOrderPresenter extends MallOrderContract.Presenter{
    @Override
    public void requestMallOrder(int limit, int page, int status) {
        // limit, page and status go to the model unchanged and in the same order; any paging
        // arithmetic is left to the model.
        mRxManage.add(mModel.loadMallOrder(limit, page, status)
                .subscribe(new RxSubscriber<MallOrderInfo>(mContext, false) {
                    @Override
                    protected void _onNext(MallOrderInfo mallOrderInfo) {
                        // No stopLoading here: the list result goes straight to the view, and on
                        // failure the view gets showErrorTip instead.
                        mView.loadMallOrderSuccess(mallOrderInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                        mView.showErrorTip(message);
                    }
                }));
    }

    @Override
    public void requestCancleOrder(int orderId) {
        // Same flow as MallOrderDetailPresenter.requestCancleOrder. The two classes keep separate
        // copies, so a change to one order action has to be made in both.
        mRxManage.add(mModel.loadCancleOrder(orderId)
                .subscribe(new RxSubscriber<BaseInfo>(mContext) {
                    @Override
                    protected void _onNext(BaseInfo baseInfo) {
                        mView.stopLoading();
                        mView.loadCancleOrderSuccess(baseInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    @Override
    public void requestDeleteOrder(int orderId) {
        mRxManage.add(mModel.loadDeleteOrder(orderId)
                .subscribe(new RxSubscriber<BaseInfo>(mContext) {
                    @Override
                    protected void _onNext(BaseInfo baseInfo) {
                        mView.stopLoading();
                        mView.loadCancleOrderSuccess(baseInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    @Override
    public void requestReceivedGoods(int orderId) {
        mRxManage.add(mModel.loadReceivedGoods(orderId)
                .subscribe(new RxSubscriber<BaseInfo>(mContext) {
                    @Override
                    protected void _onNext(BaseInfo baseInfo) {
                        mView.stopLoading();
                        mView.loadCancleOrderSuccess(baseInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }


}
