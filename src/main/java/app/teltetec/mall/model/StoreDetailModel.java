/*
 * Fetches goods through the shared API client with the access token read from shared preferences
 * on each call, then applies RxResultHelper.handleResult and RxSchedulers.io_main to the stream.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.contract.StoreDetailContract;
import app.teltetec.utils.SPUtils;

import java.util.Map;

import rx.Observable;

/**
 * Loads one page of a store's goods; the map holds pageNum, pageSize, businessId and sort.
 */
public class StoreDetailModel implements StoreDetailContract.Model {

    @Override
    public Observable<StoreGoodsInfo> loadStoreGoods(Map<String, Object> paramMap) {
        // The caller's map goes to the request as given.
        return ApiClient.getDefault(1).getGoods(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), paramMap)
                .compose(RxResultHelper.<StoreGoodsInfo>handleResult())
                .compose(RxSchedulers.<StoreGoodsInfo>io_main());
    }
}
