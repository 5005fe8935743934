/*
 * Runs the two purchase steps for a single product: fetching the data the buy screen needs, then
 * submitting the order. Each request is a model stream whose subscription is registered with
 * mRxManage. On success the view's loading state is stopped before the result is delivered. On
 * failure only a short toast shows the message.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.BuyGoodsInfo;
import app.teltetec.entities.SubmitMallOrderInfo;
import app.teltetec.mall.contract.BuyGoodsContract;
import app.teltetec.utils.ToastUtil;

public class BuyGoodsPresenter extends BuyGoodsContract.Presenter {
    @Override
    public void requestBuyGoods(int productId,int quantity) {
        mRxManage.add(mModel.loadBuyGoods(productId,quantity)
                .subscribe(new RxSubscriber<BuyGoodsInfo>(mContext) {
                    @Override
                    protected void _onNext(BuyGoodsInfo buyGoodsInfo) {
                        mView.stopLoading();
                        mView.loadBuyGoodsSuccess(buyGoodsInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    @Override
    public void requestSubmitOrder(int productId,int addressId,int number) {
        // The model takes the quantity before the address id, so number and addressId are swapped
        // relative to this method's own parameters; keep that pairing if either signature changes.
        mRxManage.add(mModel.loadSubmitOrder(productId,number,addressId)
                .subscribe(new RxSubscriber<SubmitMallOrderInfo>(mContext) {

                    @Override
                    protected void _onNext(SubmitMallOrderInfo submitMallOrderInfo) {
                        mView.stopLoading();
                        mView.loadSubmitOrder(submitMallOrderInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                })
        );
    }
}
