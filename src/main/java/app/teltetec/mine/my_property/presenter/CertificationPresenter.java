/*
 * Runs two independent model calls for identity certification and routes each result to its own
 * view callback. Neither request depends on the other, so the view chooses their order. In both,
 * success stops the loading state before the result is passed on, and errors only produce a short
 * toast.
 */
package app.teltetec.mine.my_property.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.IDCardInfo;
import app.teltetec.mine.my_property.contract.CertificationContract;
import app.teltetec.utils.ToastUtil;

import java.util.Map;

import okhttp3.RequestBody;

public class CertificationPresenter extends CertificationContract.Presenter {

    @Override
    public void requestUpupLoadingIDCard(Map<String, RequestBody> params) {
        // The ID card data goes in as a map of named RequestBody parts, not as a single body, and
        // comes back as IDCardInfo.
        mRxManage.add(mModel.upLoadingIDCard(params).subscribe(new RxSubscriber<IDCardInfo>(mContext) {
            @Override
            protected void _onNext(IDCardInfo idCardInfo) {
                mView.stopLoading();
                mView.upLoadingIDCardSuccess(idCardInfo);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }

    @Override
    public void requestUpdateUserInfo(RequestBody params) {
        // The user-info update takes one RequestBody, and the view receives only the generic
        // BaseInfo reply.
        mRxManage.add(mModel.updateUserInfo(params).subscribe(new RxSubscriber<BaseInfo>(mContext) {
            @Override
            protected void _onNext(BaseInfo baseInfo) {
                mView.stopLoading();
                mView.updateUserInfoSuccess(baseInfo);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }
}
