/*
 * Sends the bank-card RequestBody to the onAddWithdrawAccount endpoint together with the stored
 * access_token, and returns the BaseInfo reply through the io_main transformer.
 */
package app.teltetec.mine.my_property.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSchedulers;
import app.teltetec.mine.my_property.contract.AddBankCardContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class AddBankCardModel implements AddBankCardContract.Model {

    @Override
    public Observable<BaseInfo> loadAddBankInfo(RequestBody body) {
        // The token is read when this method is called, not when the Observable is subscribed. No
        // handleResult step is applied, so the BaseInfo reply itself reaches the caller.
        return ApiClient.getDefault(1)
                .onAddWithdrawAccount(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"),body)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
