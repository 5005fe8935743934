/*
 * Fetches the sell-ticket list with the stored access token and strips the response envelope down
 * to its data list. The work then runs on the scheduler pair that RxSchedulers.io_main supplies.
 */
package app.teltetec.mine.sell_ticket.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.SellTicketListInfo;
import app.teltetec.mine.sell_ticket.contract.SellTicketListContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class SellTicketListModel implements SellTicketListContract.Model{
    @Override
    public Observable<List<SellTicketListInfo>> loadSellTicketList() {
        // The token is read from shared preferences on every call, so each request uses whatever
        // value is stored at that moment.
        String token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        return ApiClient.getDefault(1).getSellTicketList(token).map(new Func1<BaseInfo<List<SellTicketListInfo>>, List<SellTicketListInfo>>() {
            @Override
            public List<SellTicketListInfo> call(BaseInfo<List<SellTicketListInfo>> sellTicketInfoBaseInfo) {
                // Only the data field is passed on; the envelope's other fields are dropped here.
                return sellTicketInfoBaseInfo.data;
            }
        }).compose(RxSchedulers.<List<SellTicketListInfo>>io_main());
    }
}
