/*
 * Posts the bill RequestBody with the stored access_token to getBillList, unwraps the reply into a
 * BillDetailInfo via handleResult, and returns it through the io_main transformer.
 */
package app.teltetec.mine.my_property.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.BillDetailInfo;
import app.teltetec.mine.my_property.contract.BillListContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class BillListModel implements BillListContract.Model {

    @Override
    public Observable<BillDetailInfo> loadBillList(RequestBody body) {
        return ApiClient.getDefault(1)
                .getBillList(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),body)
                .compose(RxResultHelper.<BillDetailInfo>handleResult())
                .map(new Func1<BillDetailInfo, BillDetailInfo>() {
                    @Override
                    public BillDetailInfo call(BillDetailInfo billDetailInfo) {
                        return billDetailInfo;
                    }
                })
                .compose(RxSchedulers.<BillDetailInfo>io_main());
    }
}
