/*
 * Loads a page of nearby stores for a caller-built request body and delivers it to the view
 * without touching the loading state. A failure is reported twice, as a short toast and through
 * showErrorTip. showErrorTip is the only signal the view gets that the load failed.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.NearbyStoreInfo;
import app.teltetec.mall.contract.NearbyStoresContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class NearbyStoresPresenter extends NearbyStoresContract.Presenter {
    @Override
    public void requestNearbyStore(RequestBody requestBody) {
        mRxManage.add(mModel.loadNearbyStore(requestBody)
                .subscribe(new RxSubscriber<NearbyStoreInfo>(mContext, false) {
                    @Override
                    protected void _onNext(NearbyStoreInfo nearbyStoreInfo) {
                        mView.loadNearbyStoreSuccess(nearbyStoreInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                        mView.showErrorTip(message);
                    }
                }));
    }
}
