/*
 * Requests one page of withdrawal records from getWithdrawList with the stored access_token. The
 * reply is unwrapped to a List of WithdrawInfo via handleResult and returned through the io_main
 * transformer.
 */
package app.teltetec.mine.my_property.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.WithdrawInfo;
import app.teltetec.mine.my_property.contract.WithdrawListContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class WithdrawListModel  implements WithdrawListContract.Model {

    @Override
    public Observable<List<WithdrawInfo>> loadWithdrawList(int page,int pageSize) {
        return ApiClient.getDefault(1)
                .getWithdrawList(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),page,pageSize)
                .compose(RxResultHelper.<List<WithdrawInfo>>handleResult())
                .map(new Func1<List<WithdrawInfo>, List<WithdrawInfo>>() {
                    @Override
                    public List<WithdrawInfo> call(List<WithdrawInfo> withdrawInfos) {
                        return withdrawInfos;
                    }
                })
                .compose(RxSchedulers.<List<WithdrawInfo>>io_main());
    }
}
