/*
 * Fetches the goods category list with the saved access token. The reply passes through
 * RxResultHelper.handleResult, an identity map and RxSchedulers.io_main, and the Observable is
 * returned for the caller to subscribe to.
 */
package app.teltetec.mall.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.GoodsCateInfo;
import app.teltetec.mall.contract.GoodsCateContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class GoodsCateModel implements GoodsCateContract.Model {

    @Override
    public Observable<List<GoodsCateInfo>> loadGoodsCategory() {
        // The token is read when this method runs, not when the returned Observable is subscribed.
        return ApiClient.getDefault(1).getGoodsCategory(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"))
                .compose(RxResultHelper.<List<GoodsCateInfo>>handleResult())
                .map(new Func1<List<GoodsCateInfo>, List<GoodsCateInfo>>() {
                    @Override
                    public List<GoodsCateInfo> call(List<GoodsCateInfo> to) {
                        return to;
                    }
                })
                .compose(RxSchedulers.<List<GoodsCateInfo>>io_main())
                ;
    }
}
