/*
 * Posts the account RequestBody, with the stored access_token, to the same onAddWithdrawAccount
 * endpoint that AddBankCardModel uses, and returns the BaseInfo reply.
 */
package app.teltetec.mine.my_property.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSchedulers;
import app.teltetec.mine.my_property.contract.AddWithdrawAccountContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class AddWithdrawAccountModel implements AddWithdrawAccountContract.Model {

    @Override
    public Observable<BaseInfo> loadAddAliAccount(RequestBody params) {
        return ApiClient.getDefault(1)
                .onAddWithdrawAccount(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),params)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo addAccountInfo) {
                        return addAccountInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
