/*
 * Connects the bind-phone view to BindMobileModel. Each request subscribes to a model Observable,
 * registers the subscription with mRxManage, and passes a successful result to one mView callback.
 * A failure shows its message in a toast and calls no view method, so the view hears nothing about
 * errors. The bind request uses the one-argument RxSubscriber, while the code and image requests
 * pass false as a second argument.
 */
package app.teltetec.login.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.LoginInfo;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.login.contract.BindMobileContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class BindMobilePresenter extends BindMobileContract.Presenter {

    @Override
    public void requestBindMobile(RequestBody body) {
        mRxManage.add(mModel.loadBindMobile(body).subscribe(new RxSubscriber<LoginInfo>(mContext) {
            @Override
            protected void _onNext(LoginInfo info) {
                // stopLoading is called before the result callback, so the view's loading state
                // has ended by the time it acts on the returned login.
                mView.stopLoading();
                mView.loadBindMobileSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestVerifyImg(String uuid) {
        mRxManage.add(mModel.loadVerifyImg(uuid).subscribe(new RxSubscriber<VerifyImgInfo>(mContext, false) {
            @Override
            protected void _onNext(VerifyImgInfo info) {
                mView.loadVerifyImgSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestCode(String phone, String verifyCode, int type) {
        mRxManage.add(mModel.getCode(phone, verifyCode, type).subscribe(new RxSubscriber<BaseInfo>(mContext, false) {
            @Override
            protected void _onNext(BaseInfo info) {
                mView.stopLoading();
                mView.resultCode(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }
}
