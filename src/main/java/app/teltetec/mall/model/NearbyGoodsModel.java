/*
 * Fetches one page of goods using the saved access token and a parameter map built by the caller.
 * The reply passes through RxResultHelper.handleResult, an identity map and RxSchedulers.io_main
 * before the Observable is returned.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.contract.NearbyGoodsContract;
import app.teltetec.utils.SPUtils;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

public class NearbyGoodsModel implements NearbyGoodsContract.Model {

    @Override
    public Observable<StoreGoodsInfo> loadNearbyGoods(Map<String, Object> params) {
        // The map goes to getGoods as given; HotActivity, for example, puts pageNum, pageSize,
        // isHot and sort in it.
        return ApiClient.getDefault(1).getGoods(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), params)
                .compose(RxResultHelper.<StoreGoodsInfo>handleResult())
                .map(new Func1<StoreGoodsInfo, StoreGoodsInfo>() {
                    @Override
                    public StoreGoodsInfo call(StoreGoodsInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<StoreGoodsInfo>io_main())
                ;
    }
}
