package app.teltetec.course.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.course.contract.BuyCourseContract;
import app.teltetec.entities.CreateOrderInfo;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

/**
 * Presenter for creating a course order; the view's loading state is cleared on success and on
 * failure, where the message is shown as a toast.
 */
public class BuyCoursePresenter extends BuyCourseContract.Presenter {

    @Override
    public void requestCreateOrder(RequestBody body) {
        // Adding the subscription to mRxManage lets it be cleared together with the presenter's
        // other requests.
        mRxManage.add(mModel.loadCreateOrder(body)
                .subscribe(new RxSubscriber<CreateOrderInfo>(mContext) {
                    @Override
                    protected void _onNext(CreateOrderInfo response) {
                        mView.stopLoading();
                        mView.loadCreateOrderSuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.stopLoading();
                        ToastUtil.showShort(message);
                    }
                }));
    }
}
