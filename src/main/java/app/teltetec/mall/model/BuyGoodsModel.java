/*
 * Builds the two requests for buying a product. One fetches purchase details for a product and
 * quantity, and the other submits the order with an address id. Both read the saved access token
 * when called. Each passes the reply through RxResultHelper.handleResult, an identity map and
 * RxSchedulers.io_main before returning the Observable.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.BuyGoodsInfo;
import app.teltetec.entities.SubmitMallOrderInfo;
import app.teltetec.mall.contract.BuyGoodsContract;
import app.teltetec.utils.SPUtils;

import rx.Observable;
import rx.functions.Func1;

public class BuyGoodsModel implements BuyGoodsContract.Model {

    @Override
    public Observable<BuyGoodsInfo> loadBuyGoods(int productId, int buyCount) {
        // The token is read from shared preferences each time this method runs, so a token saved
        // before the call is the one sent.
        return ApiClient.getDefault(1).onBuyGoodsNow(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), productId, buyCount)
                .compose(RxResultHelper.<BuyGoodsInfo>handleResult())
                .map(new Func1<BuyGoodsInfo, BuyGoodsInfo>() {
                    @Override
                    public BuyGoodsInfo call(BuyGoodsInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<BuyGoodsInfo>io_main())
                ;
    }

    @Override
    public Observable<SubmitMallOrderInfo> loadSubmitOrder(int productId, int buyCount, int addrId) {
        // addrId is passed first to onSubmitMallOrder, ahead of productId and buyCount, unlike
        // this method's own parameter order.
        return ApiClient.getDefault(1).onSubmitMallOrder(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), addrId, productId, buyCount)
                .compose(RxResultHelper.<SubmitMallOrderInfo>handleResult())
                .map(new Func1<SubmitMallOrderInfo, SubmitMallOrderInfo>() {
                    @Override
                    public SubmitMallOrderInfo call(SubmitMallOrderInfo to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<SubmitMallOrderInfo>io_main())
                ;
    }
}
