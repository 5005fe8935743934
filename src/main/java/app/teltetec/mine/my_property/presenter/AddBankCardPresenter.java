/*
 * Sends the add-bank-card request body to the model and passes the outcome to the view. On success
 * it stops the view's loading state and then hands over the returned BaseInfo. On error it only
 * shows the message as a short toast.
 */
package app.teltetec.mine.my_property.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.mine.my_property.contract.AddBankCardContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class AddBankCardPresenter extends AddBankCardContract.Presenter {

    @Override
    public void requestAddBankInfo(RequestBody body) {
        // The subscription is registered with mRxManage rather than kept in a field.
        mRxManage.add(mModel.loadAddBankInfo(body).subscribe(new RxSubscriber<BaseInfo>(mContext) {
            @Override
            protected void _onNext(BaseInfo info) {
                mView.stopLoading();
                mView.loadAddBankInfoSuccess(info);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }
}
