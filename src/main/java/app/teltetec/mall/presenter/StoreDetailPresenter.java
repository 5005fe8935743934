/*
 * Loads goods for a store from a caller-supplied parameter map and forwards the StoreGoodsInfo
 * result to the view. The map goes to the model unchanged, so the keys it must carry are decided
 * by the caller and the model, not here.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.contract.StoreDetailContract;
import app.teltetec.utils.ToastUtil;

import java.util.Map;

public class StoreDetailPresenter extends StoreDetailContract.Presenter {
    @Override
    public void requestStoreGoods(Map<String, Object> params) {
        // Built with false, like NearbyGoodsPresenter, which also uses the StoreGoodsInfo type and
        // handles success and failure the same way.
        mRxManage.add(mModel.loadStoreGoods(params)
                .subscribe(new RxSubscriber<StoreGoodsInfo>(mContext, false) {
                    @Override
                    protected void _onNext(StoreGoodsInfo storeGoodsInfo) {
                        // stopLoading is called before the goods reach the view, and only on
                        // success; a failure reaches the view as showErrorTip.
                        mView.stopLoading();
                        mView.loadStoreGoodsSuccess(storeGoodsInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                        // The same message reaches the user both as a toast and through the view's
                        // error tip.
                        mView.showErrorTip(message);
                    }
                }));
    }
}
