/*
 * Sends the add-account request body to the model and passes the outcome to the view. On success
 * it stops the loading state first and then hands over the returned BaseInfo. On error it only
 * shows the message as a short toast.
 */
package app.teltetec.mine.my_property.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.mine.my_property.contract.AddWithdrawAccountContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class AddWithdrawAccountPresenter extends AddWithdrawAccountContract.Presenter {

    @Override
    public void requestAddAliAccount(RequestBody body) {
        // The subscription is added to mRxManage, which this presenter shares with its contract
        // base.
        mRxManage.add(mModel.loadAddAliAccount(body).subscribe(new RxSubscriber<BaseInfo>(mContext) {
            @Override
            protected void _onNext(BaseInfo info) {
                mView.stopLoading();
                mView.loadAddAliAccountSuccess(info);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }
}
