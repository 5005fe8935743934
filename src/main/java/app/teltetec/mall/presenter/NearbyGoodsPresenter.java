/*
 * Loads nearby goods from a caller-supplied parameter map and passes the result to the view.
 * Unlike most other subscribers built with false in these presenters, success here also calls
 * stopLoading before the goods are delivered. Failure shows a toast and then calls showErrorTip
 * with the same message.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.contract.NearbyGoodsContract;
import app.teltetec.utils.ToastUtil;

import java.util.Map;

public class NearbyGoodsPresenter extends NearbyGoodsContract.Presenter {
    @Override
    public void requestNearbyGoods(Map<String, Object> map) {
        mRxManage.add(mModel.loadNearbyGoods(map)
                .subscribe(new RxSubscriber<StoreGoodsInfo>(mContext, false) {
                    @Override
                    protected void _onNext(StoreGoodsInfo storeGoodsInfo) {
                        mView.stopLoading();
                        mView.loadNearbyGoodsSuccess(storeGoodsInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                        mView.showErrorTip(message);
                    }
                }));
    }
}
