/*
 * Drives the forgot-password screen through ForgetPasswordModel. Each of the five methods
 * subscribes to one model Observable and keeps the subscription in mRxManage. On success it calls
 * stopLoading and then a view callback; the captcha image request alone skips stopLoading.
 * Failures go to a toast only, with no view callback and no stopLoading. The methods share no
 * state and enforce no order, so any sequencing between checking the phone, requesting and
 * validating a code, and changing the password is left to the view.
 */
package app.teltetec.login.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.login.contract.ForgetPasswordContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class ForgetPasswordPresenter extends ForgetPasswordContract.Presenter {

    @Override
    public void requestValidPhone(String phone) {
        mRxManage.add(mModel.isRegister(phone).subscribe(new RxSubscriber<BaseInfo>(mContext) {
            @Override
            protected void _onNext(BaseInfo info) {
                mView.stopLoading();
                mView.validPhoneSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestCode(String phone, String verifyCode, int type) {
        // The code request is built with false as RxSubscriber's second argument, and so is the
        // image request. The other three use the one-argument form.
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

    @Override
    public void requestValidCode(String phone, String code) {
        mRxManage.add(mModel.validCode(phone, code).subscribe(new RxSubscriber<BaseInfo>(mContext) {
            @Override
            protected void _onNext(BaseInfo info) {
                mView.stopLoading();
                mView.validCodeSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestVerifyImg(String uuid) {
        // Unlike the other four methods, this success path does not call mView.stopLoading before
        // delivering the image.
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
    public void requestChangePassword(RequestBody body) {
        // The view's body is sent exactly as given. The presenter adds no phone or code from
        // earlier steps.
        mRxManage.add(mModel.onChangePassword(body).subscribe(new RxSubscriber<BaseInfo>(mContext) {
            @Override
            protected void _onNext(BaseInfo info) {
                mView.stopLoading();
                mView.resultChangePassword(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }
}
