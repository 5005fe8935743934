/*
 * Issues four independent server calls: a verification image keyed by a uuid, a phone check
 * through isRegister, a code request, and the submission of an entry form. Each call subscribes to
 * the model's stream, registers the subscription with mRxManage and forwards the result to its
 * matching view callback. Every failure only shows a short toast.
 */
package app.teltetec.mall.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.VerifyImgInfo;
import app.teltetec.mall.contract.EnterContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class EnterPresenter extends EnterContract.Presenter {

    @Override
    public void requestVerifyImg(String uuid) {
        // Built with false, as requestCode is, but unlike requestCode it never calls stopLoading;
        // the image result goes straight to the view.
        mRxManage.add(mModel.loadVerifyImg(uuid).subscribe(new RxSubscriber<VerifyImgInfo>(mContext, false) {
            @Override
            protected void _onNext(VerifyImgInfo verifyImgInfo) {
                mView.loadVerifyImgSuccess(verifyImgInfo);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestValidPhone(String mobile) {
        mRxManage.add(mModel.isRegister(mobile)
                .subscribe(new RxSubscriber<BaseInfo>(mContext) {
                    @Override
                    protected void _onNext(BaseInfo baseInfo) {
                        mView.stopLoading();
                        mView.validPhoneSuccess(baseInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    @Override
    public void requestCode(String mobile, String verifyCode, int type) {
        // verifyCode and type are passed through unchanged, and the view receives the raw BaseInfo
        // in resultCode, so any check of the outcome happens in the view.
        mRxManage.add(mModel.getCode(mobile, verifyCode, type).subscribe(new RxSubscriber<BaseInfo>(mContext, false) {
            @Override
            protected void _onNext(BaseInfo baseInfo) {
                mView.stopLoading();
                mView.resultCode(baseInfo);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestStoreEnter(RequestBody requestBody) {
        // The request body is built by the caller and sent as is; this presenter adds nothing to
        // it.
        mRxManage.add(mModel.loadStoreEnter(requestBody)
                .subscribe(new RxSubscriber<BaseInfo>(mContext) {
                    @Override
                    protected void _onNext(BaseInfo baseInfo) {
                        mView.stopLoading();
                        mView.loadStoreEnterSuccess(baseInfo);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }
}
