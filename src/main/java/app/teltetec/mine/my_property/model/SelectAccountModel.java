/*
 * Lists withdraw accounts for a typeId and deletes an account by id. Both calls are authorised
 * with the access_token read from SPUtils at call time. The list call is unwrapped by handleResult
 * into WithdrawAccountInfo items, while the delete returns its BaseInfo directly. Both results are
 * delivered through the io_main transformer.
 */
package app.teltetec.mine.my_property.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.WithdrawAccountInfo;
import app.teltetec.mine.my_property.contract.SelectAccountContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class SelectAccountModel implements SelectAccountContract.Model{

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
    public Observable<BaseInfo> loadDelete(int id) {
        return ApiClient.getDefault(1)
                .onDeleteAccount(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),id)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }

}
