/*
 * Sends the add-address request. It reads the stored access token, passes it with the caller's
 * body to the API client, and hands the BaseInfo reply back after RxSchedulers.io_main() is
 * applied.
 */
package app.teltetec.mine.address.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSchedulers;
import app.teltetec.mine.address.contract.AddShippingAddressContract;
import app.teltetec.utils.SPUtils;

import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

public class AddAddressModel implements AddShippingAddressContract.AddShippingAddressModel {

    @Override
    public Observable<BaseInfo> loadAddShippingAddress(RequestBody params) {
        // The access token is read through SPUtils on each call rather than kept in a field. The
        // map step returns each BaseInfo unchanged.
        return ApiClient.getDefault(1)
                .onAddShippingAddress(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),params)
                .map(new Func1<BaseInfo, BaseInfo>() {
        @Override
        public BaseInfo call(BaseInfo BaseInfo) {
            return BaseInfo;
        }
    }).compose(RxSchedulers.<BaseInfo>io_main());
    }

}
