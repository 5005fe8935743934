/*
 * Drives the address-list screen with two requests: loading the list and deleting an address. Each
 * request subscribes to the matching model Observable and adds the subscription to mRxManage.
 * Successful results go to the view callbacks, and error messages go to a short toast.
 */
package app.teltetec.mine.address.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.AddressInfo;
import app.teltetec.mine.address.contract.ShippingAddressContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

public class ShippingAddressPresenter extends ShippingAddressContract.AddressPresenter {

    @Override
    public void requestShippingAddress(int id) {
        mRxManage.add(mModel.loadShippingAddress(id).subscribe(new RxSubscriber<List<AddressInfo>>(mContext) {
            @Override
            protected void _onNext(List<AddressInfo> addressInfo) {
                // The loading state is cleared before the list reaches the view.
                mView.stopLoading();
                mView.loadShippingAddressSuccess(addressInfo);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestDeleteAddress(int addressId) {
        // The RxSubscriber here gets false as a second argument, unlike the list request. On
        // success only loadDeleteAddressSuccess is called, with no stopLoading.
        mRxManage.add(mModel.loadDeleteAddress(addressId).subscribe(new RxSubscriber<BaseInfo>(mContext,false) {
            @Override
            protected void _onNext(BaseInfo baseInfo) {
                mView.loadDeleteAddressSuccess(baseInfo);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }
}
