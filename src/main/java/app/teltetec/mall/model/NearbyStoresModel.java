/*
 * Fetches the nearby store list from a caller-built request body with the saved access token. The
 * reply passes through RxResultHelper.handleResult, an identity map and RxSchedulers.io_main.
 * MallModel.loadNearbyStore builds the same request.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.NearbyStoreInfo;
import app.teltetec.mall.contract.NearbyStoresContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class NearbyStoresModel implements NearbyStoresContract.Model {

    @Override
    public Observable<NearbyStoreInfo> loadNearbyStore(RequestBody requestBody) {
        // The token is read when this method runs, so a token saved just before the call is the
        // one sent.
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
