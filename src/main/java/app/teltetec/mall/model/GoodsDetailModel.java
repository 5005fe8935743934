/*
 * Fetches one good's details by id with the saved access token. The reply passes through
 * RxResultHelper.handleResult, an identity map and RxSchedulers.io_main and is delivered as a
 * StoreGoodsInfo.GoodsInfo.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.StoreGoodsInfo;
import app.teltetec.mall.contract.GoodsDetailContract;
import app.teltetec.utils.SPUtils;

import rx.Observable;
import rx.functions.Func1;

public class GoodsDetailModel implements GoodsDetailContract.Model {

    @Override
    public Observable<StoreGoodsInfo.GoodsInfo> loadGoodsDetail(int goodsId) {
        return ApiClient.getDefault(1).getGoodsDetail(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), goodsId)
                .compose(RxResultHelper.<StoreGoodsInfo.GoodsInfo>handleResult())
                .map(new Func1<StoreGoodsInfo.GoodsInfo, StoreGoodsInfo.GoodsInfo>() {
                    @Override
                    public StoreGoodsInfo.GoodsInfo call(StoreGoodsInfo.GoodsInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<StoreGoodsInfo.GoodsInfo>io_main())
                ;
    }
}
