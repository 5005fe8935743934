/*
 * Sends the recharge RequestBody with the stored access_token to onUserRecharge. The reply is
 * unwrapped to RechargeInfo through handleResult and returned via the io_main transformer, which
 * is composed last so it covers the whole chain.
 */
package app.teltetec.mine.my_property.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.RechargeInfo;
import app.teltetec.mine.my_property.contract.RechargeContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class RechargeModel implements RechargeContract.Model {

    @Override
    public Observable<RechargeInfo> loadRecharge(RequestBody body) {
        return ApiClient.getDefault(1)
                .onUserRecharge(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),body)
                .compose(RxResultHelper.<RechargeInfo>handleResult())
                .map(new Func1<RechargeInfo, RechargeInfo>() {
                    @Override
                    public RechargeInfo call(RechargeInfo rechargeInfo) {
                        return rechargeInfo;
                    }
                })
                .compose(RxSchedulers.<RechargeInfo>io_main());
    }
}
