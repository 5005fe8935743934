/*
 * Supplies the five network calls of the withdraw contract, each built the same way.
 * ApiClient.getDefault(1) is given the access_token read from SPUtils when the method runs, the
 * reply passes through a map that returns its input, and the io_main transformer is applied last.
 * The user-info, account-list, init-page and add-account calls first run
 * RxResultHelper.handleResult to yield their typed payloads. The withdrawal submission returns its
 * BaseInfo without that step. The methods share no fields, so they can be called in any order.
 */
package app.teltetec.mine.my_property.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.ChargeInfo;
import app.teltetec.entities.UserManagerInfo;
import app.teltetec.entities.WithdrawAccountInfo;
import app.teltetec.mine.my_property.contract.WithdrawContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class WithdrawModel implements WithdrawContract.Model {

    @Override
    public Observable<UserManagerInfo> loadUserInfoMsg() {
        // getUserInfoManager takes only the token; handleResult yields the UserManagerInfo that is
        // handed on to the caller.
        return ApiClient.getDefault(1)
                .getUserInfoManager(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"))
                .compose(RxResultHelper.<UserManagerInfo>handleResult())
                .map(new Func1<UserManagerInfo, UserManagerInfo>() {
                    @Override
                    public UserManagerInfo call(UserManagerInfo userManagerInfo) {
                        return userManagerInfo;
                    }
                })
                .compose(RxSchedulers.<UserManagerInfo>io_main());
    }

    @Override
    public Observable<List<WithdrawAccountInfo>> loadWithdrawAccount(int typeId) {
        return ApiClient.getDefault(1)
                .getWithdrawAccount(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),typeId)
                .compose(RxResultHelper.<List<WithdrawAccountInfo>>handleResult())
                .map(new Func1<List<WithdrawAccountInfo>, List<WithdrawAccountInfo>>() {
                    @Override
                    public List<WithdrawAccountInfo> call(List<WithdrawAccountInfo> withdrawAccountInfos) {
                        return withdrawAccountInfos;
                    }
                })
                .compose(RxSchedulers.<List<WithdrawAccountInfo>>io_main());
    }

    @Override
    public Observable<List<ChargeInfo>> loadInitPage() {
        return ApiClient.getDefault(1)
                .getInitPage(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"))
                .compose(RxResultHelper.<List<ChargeInfo>>handleResult())
                .map(new Func1<List<ChargeInfo>, List<ChargeInfo>>() {
                    @Override
                    public List<ChargeInfo> call(List<ChargeInfo> chargeInfos) {
                        return chargeInfos;
                    }
                })
                .compose(RxSchedulers.<List<ChargeInfo>>io_main());
    }

    @Override
    public Observable<WithdrawAccountInfo> loadAddWXAccount(RequestBody body) {
        return ApiClient.getDefault(1)
                .onAddWithdrawAccount(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),body)
                .compose(RxResultHelper.<WithdrawAccountInfo>handleResult())
                .map(new Func1<WithdrawAccountInfo, WithdrawAccountInfo>() {
                    @Override
                    public WithdrawAccountInfo call(WithdrawAccountInfo withdrawAccountInfo) {
                        return withdrawAccountInfo;
                    }
                })
                .compose(RxSchedulers.<WithdrawAccountInfo>io_main());

    }

    @Override
    public Observable<BaseInfo> loadWithdraw(RequestBody params) {
        return ApiClient.getDefault(1)
                .onUserWithdraw(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),params)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
