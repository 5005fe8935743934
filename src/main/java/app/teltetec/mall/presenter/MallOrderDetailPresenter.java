/*
 * Performs three actions on a single mall order by its id: cancel, delete and confirm receipt. All
 * three share one shape. Each registers its subscription with mRxManage, stops the view's loading
 * state and reports back on success, and shows a toast on failure.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.mall.contract.MallOrderDetailContract;
import app.teltetec.utils.ToastUtil;

public class MallOrderDetailPresenter extends MallOrderDetailContract.Presenter {

    @Override
    public void requestCancleOrder(int orderId) {
        mRxManage.add(mModel.loadCancleOrder(orderId)
                .subscribe(new RxSubscriber<BaseInfo>(mContext) {
                    @Override
                    protected void _onNext(BaseInfo baseInfo) {
                        mView.stopLoading();
                        // Delete and receive below also report through loadCancleOrderSuccess, so
                        // this one callback serves all three actions and the view cannot tell from
                        // it which action finished.
                        mView.loadCancleOrderSuccess(baseInfo);
                    }

                    // None of the three methods calls stopLoading on failure; the toast is the
                    // only feedback.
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
