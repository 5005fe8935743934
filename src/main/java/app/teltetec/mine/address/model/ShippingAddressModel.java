/*
 * Loads the address list and deletes addresses over the API client. Each call reads the stored
 * access token first and ends with RxSchedulers.io_main(). The list call goes through
 * RxResultHelper.handleResult before it emits a List<AddressInfo>. Deletion emits the whole
 * BaseInfo so the view can inspect the reply itself.
 */
package app.teltetec.mine.address.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.AddressInfo;
import app.teltetec.mine.address.contract.ShippingAddressContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class ShippingAddressModel implements ShippingAddressContract.AddressModel {

    @Override
    public Observable<List<AddressInfo>> loadShippingAddress(int id) {
        // handleResult is applied before the map, so the map receives whatever list handleResult
        // emits. The map itself returns its input unchanged.
        return ApiClient.getDefault(1).getShippingAddress(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),id)
                .compose(RxResultHelper.<List<AddressInfo>>handleResult())
                .map(new Func1<List<AddressInfo>, List<AddressInfo>>() {
            @Override
            public List<AddressInfo> call(List<AddressInfo> addressInfos) {
                return addressInfos;
            }
        }).compose(RxSchedulers.<List<AddressInfo>>io_main());
    }

    @Override
    public Observable<BaseInfo> loadDeleteAddress(int addressId) {
        // No handleResult step is applied here, unlike the list call. Every BaseInfo the API
        // emits, whatever its content, is passed on unchanged to the presenter.
        return ApiClient.getDefault(1).onDeleteAddress(SPUtils.getSharedStringData(MyApplication.getAppContext(),"access_token"),addressId)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo BaseInfo) {
                        return BaseInfo;
                    }
                }).compose(RxSchedulers.<BaseInfo>io_main());
    }
}
