/*
 * Personal-center presenter: it subscribes to the balance, user info, nickname and avatar loads
 * and passes each result to the view. The two background loads run without the loading dialog,
 * while the two user-started updates use the one-argument subscriber. Errors show a toast, and the
 * balance load also reports null on failure so the view can end its refresh. Each subscription is
 * added to mRxManage.
 */
package app.teltetec.home.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.MyCoinInfo;
import app.teltetec.entities.UserManagerInfo;
import app.teltetec.home.contract.MineContract;
import app.teltetec.utils.ToastUtil;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The View has no stopLoading; background loads run without the loading dialog.
 */
public class MinePresenter extends MineContract.Presenter {

    @Override
    public void reqeustMineCoin() {
        // false keeps this background balance load free of the loading dialog.
        mRxManage.add(mModel.loadMineCoin().subscribe(new RxSubscriber<MyCoinInfo>(mContext, false) {
            @Override
            protected void _onNext(MyCoinInfo info) {
                mView.loadMineCoinSuccess(info);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
                // Both views accept null: it stops MineFragment's refresh spinner and keeps the labels.
                mView.loadMineCoinSuccess(null);
            }
        }));
    }

    @Override
    public void requestUserInfoMsg() {
        mRxManage.add(mModel.loadUserInfoMsg().subscribe(new RxSubscriber<UserManagerInfo>(mContext, false) {
            @Override
            protected void _onNext(UserManagerInfo info) {
                mView.loadUserInfoMsgSuccess(info);
            }

            @Override
            protected void _onError(String msg) {
                // No null callback here, unlike the balance load, so the view keeps its last user
                // info.
                ToastUtil.showShort(msg);
            }
        }));
    }

    @Override
    public void requestUpdateNickName(RequestBody body) {
        // The one-argument RxSubscriber is used, unlike the background loads, so this user-started
        // update shows the loading dialog.
        mRxManage.add(mModel.updateNickName(body).subscribe(new RxSubscriber<BaseInfo>(mContext) {
            @Override
            protected void _onNext(BaseInfo baseInfo) {
                // The raw envelope is passed on; the view reads success() and msg itself.
                mView.updateNickNameSuccess(baseInfo);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }

    @Override
    public void requestUploadLogo(Map<String, RequestBody> params) {
        // Also uses the one-argument subscriber, so the upload runs with the loading dialog shown.
        mRxManage.add(mModel.uploadLogo(params).subscribe(new RxSubscriber<String>(mContext) {
            @Override
            protected void _onNext(String logoUrl) {
                mView.uploadLogoSuccess(logoUrl);
            }

            @Override
            protected void _onError(String msg) {
                // On failure only a toast appears and uploadLogoSuccess is not called, so the
                // current avatar stays.
                ToastUtil.showShort(msg);
            }
        }));
    }
}
