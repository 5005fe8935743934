/*
 * Fetches the resale listings over the network, authenticated with the stored "access_token"
 * preference. It unwraps the data field of the response envelope and applies the io_main
 * transformer from RxSchedulers. Nothing runs until the returned Observable is subscribed, which
 * the presenter does.
 */
package app.teltetec.mine.sell_order.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.SellOrderListInfo;
import app.teltetec.mine.sell_order.contract.SellOrderListContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * 实现网络请求
 */
public class SellOrderListModel implements SellOrderListContract.Model {

    @Override
    public Observable<List<SellOrderListInfo>> loadSellOrderList() {
        return ApiClient.getDefault(1).getSellOrderList(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"))
                .map(new Func1<BaseInfo<List<SellOrderListInfo>>, List<SellOrderListInfo>>() {
                    @Override
                    public List<SellOrderListInfo> call(BaseInfo<List<SellOrderListInfo>> listInfo) {
                        // Only the data field is passed on; if it is null, the view treats it like
                        // an empty list.
                        return listInfo.data;
                    }
                })
                .compose(RxSchedulers.<List<SellOrderListInfo>>io_main());
    }
}
