/*
 * Supplies a screen with two separate loads: the banner list, and a page of nearby stores
 * described by a caller-built request body. The two streams are independent, so their results can
 * arrive in either order, and the view has to handle each callback on its own.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.BannerInfo;
import app.teltetec.entities.NearbyStoreInfo;
import app.teltetec.mall.contract.MallContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class MallPresenter extends MallContract.Presenter {
    @Override
    public void requestMallAd() {
        // Both requests here are built with false and neither calls stopLoading; only a failed
        // store page is passed on to the view, which stops its spinner.
        mRxManage.add(mModel.loadMallAd()
                .subscribe(new RxSubscriber<List<BannerInfo>>(mContext, false) {
                    @Override
                    protected void _onNext(List<BannerInfo> bannerInfos) {
                        mView.loadMallAdSuccess(bannerInfos);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    @Override
    public void requestNearbyStore(RequestBody requestBody) {
        // Same request and handling as NearbyStoresPresenter.requestNearbyStore; each class calls
        // loadNearbyStore on its own model.
        mRxManage.add(mModel.loadNearbyStore(requestBody)
                .subscribe(new RxSubscriber<NearbyStoreInfo>(mContext, false) {
                    @Override
                    protected void _onNext(NearbyStoreInfo nearbyStoreInfo) {
                        mView.loadNearbyStoreSuccess(nearbyStoreInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                        // showErrorTip follows the toast, so the same message reaches the user
                        // twice, once as a toast and once through the view.
                        mView.showErrorTip(message);
                    }
                }));
    }
}
