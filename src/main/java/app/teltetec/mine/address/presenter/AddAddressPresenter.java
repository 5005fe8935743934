/*
 * Runs the add-address request. It subscribes to the model's Observable through an RxSubscriber
 * built with mContext and adds that subscription to mRxManage, where it is kept with the
 * presenter's other subscriptions.
 */
package app.teltetec.mine.address.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.mine.address.contract.AddShippingAddressContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class AddAddressPresenter extends AddShippingAddressContract.AddShippingAddressPresenter {

    @Override
    public void requestAddShippingAddress(RequestBody params) {
        mRxManage.add(mModel.loadAddShippingAddress(params).subscribe(new RxSubscriber<BaseInfo>(mContext) {
            @Override
            protected void _onNext(BaseInfo baseInfo) {
                // stopLoading is called before the reply is delivered, so the view leaves its
                // loading state first.
                mView.stopLoading();
                mView.loadAddShippingAddressSuccess(baseInfo);
            }

            @Override
            protected void _onError(String message) {
                // Errors arrive as a message string and are shown as a short toast; the view is
                // not called.
                ToastUtil.showShort(message);
            }
        }));
    }
}
