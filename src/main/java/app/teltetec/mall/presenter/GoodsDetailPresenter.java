/*
 * Fetches one product's details by id and delivers them to the view as a StoreGoodsInfo.GoodsInfo,
 * the nested item type rather than the StoreGoodsInfo wrapper the list presenters use. Success
 * stops the loading state first. Failure only toasts, so stopLoading is not reached on that path.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.contract.GoodsDetailContract;
import app.teltetec.utils.ToastUtil;

public class GoodsDetailPresenter extends GoodsDetailContract.Presenter {

    @Override
    public void requestGoodsDetail(int goodsId) {
        mRxManage.add(mModel.loadGoodsDetail(goodsId)
                .subscribe(new RxSubscriber<StoreGoodsInfo.GoodsInfo>(mContext) {
                    @Override
                    protected void _onNext(StoreGoodsInfo.GoodsInfo goodsInfo) {
                        mView.stopLoading();
                        mView.loadGoodsDetailSuccess(goodsInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }
}
