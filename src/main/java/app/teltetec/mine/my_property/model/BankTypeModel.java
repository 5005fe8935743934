/*
 * Fetches the bank list for a type string using the stored access_token. The response is unwrapped
 * into a List of BankInfo through RxResultHelper.handleResult, and the io_main transformer is
 * applied last.
 */
package app.teltetec.mine.my_property.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.BankInfo;
import app.teltetec.mine.my_property.contract.BankTypeContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class BankTypeModel implements BankTypeContract.Model {

    @Override
    public Observable<List<BankInfo>> loadBankType(String bankType) {
        return ApiClient.getDefault(1)
                .getBankType(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"),bankType)
                .compose(RxResultHelper.<List<BankInfo>>handleResult())
                .map(new Func1<List<BankInfo>, List<BankInfo>>() {
                    @Override
                    public List<BankInfo> call(List<BankInfo> bankInfoList) {
                        return bankInfoList;
                    }
                })
                .compose(RxSchedulers.<List<BankInfo>>io_main());
    }
}
