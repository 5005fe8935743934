/*
 * Loads the mall's ad banner list and its nearby store list. Each method reads the saved access
 * token and passes the reply through RxResultHelper.handleResult, an identity map and
 * RxSchedulers.io_main before returning an Observable. The two share no state and can be called in
 * any order.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.BannerInfo;
import app.teltetec.entities.NearbyStoreInfo;
import app.teltetec.mall.contract.MallContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class MallModel implements MallContract.Model {

    @Override
    public Observable<List<BannerInfo>> loadMallAd() {
        // Each emission is a whole list of banners, not one banner at a time.
        return ApiClient.getDefault(1).getMallIndexAd(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"))
                .compose(RxResultHelper.<List<BannerInfo>>handleResult())
                .map(new Func1<List<BannerInfo>, List<BannerInfo>>() {
                    @Override
                    public List<BannerInfo> call(List<BannerInfo> to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<List<BannerInfo>>io_main())
                ;

    }

    @Override
    public Observable<NearbyStoreInfo> loadNearbyStore(RequestBody requestBody) {
        // The request body is built by the caller; NearbyStoresModel makes this same request.
        return ApiClient.getDefault(1).getNearbyStores(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), requestBody)
                .compose(RxResultHelper.<NearbyStoreInfo>handleResult())
                .map(new Func1<NearbyStoreInfo, NearbyStoreInfo>() {
                    @Override
                    public NearbyStoreInfo call(NearbyStoreInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<NearbyStoreInfo>io_main())
                ;
    }
}
