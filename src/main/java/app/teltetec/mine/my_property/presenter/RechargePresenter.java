/*
 * Sends a recharge request body to the model and passes the returned RechargeInfo to the view. On
 * success the loading state is stopped before the view sees the result. On error the message is
 * only shown as a short toast.
 */
package app.teltetec.mine.my_property.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.RechargeInfo;
import app.teltetec.mine.my_property.contract.RechargeContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class RechargePresenter extends RechargeContract.Presenter {

    @Override
    public void requestRecharge(RequestBody body) {
        mRxManage.add(mModel.loadRecharge(body).subscribe(new RxSubscriber<RechargeInfo>(mContext) {
            @Override
            protected void _onNext(RechargeInfo info) {
                mView.stopLoading();
                mView.loadRechargeSuccess(info);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }
}
