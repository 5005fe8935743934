/*
 * Drives the withdrawal screen through five independent model calls, each paired with its own view
 * success callback. The two lookups, user info and saved accounts by type, use the two-argument
 * RxSubscriber and do not touch the loading state. The page-init, add-account and withdraw calls
 * use the one-argument subscriber and stop the loading state before passing their result. Every
 * error path only shows the message as a short toast. The presenter keeps no state between calls,
 * so the view decides the order, for example loading the init page before submitting a withdrawal.
 */
package app.teltetec.mine.my_property.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.ChargeInfo;
import app.teltetec.entities.UserManagerInfo;
import app.teltetec.entities.WithdrawAccountInfo;
import app.teltetec.mine.my_property.contract.WithdrawContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

import okhttp3.RequestBody;

public class WithdrawPresenter extends WithdrawContract.Presenter {
    @Override
    public void requestUserInfoMsg() {
        // The model call takes no arguments; the returned UserManagerInfo goes to the view
        // unchanged.
        mRxManage.add(mModel.loadUserInfoMsg().subscribe(new RxSubscriber<UserManagerInfo>(mContext, false) {
            @Override
            protected void _onNext(UserManagerInfo userManagerInfo) {
                mView.loadUserInfoMsgSuccess(userManagerInfo);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }

    @Override
    public void requestWithdrawAccount(int type) {
        // This matches SelectAccountPresenter's account lookup: the type goes to the model as is,
        // and the list goes straight to the view.
        mRxManage.add(mModel.loadWithdrawAccount(type).subscribe(new RxSubscriber<List<WithdrawAccountInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<WithdrawAccountInfo> list) {
                mView.loadWithdrawAccountSuccess(list);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }

    @Override
    public void requestInitPage() {
        // The init page returns a list of ChargeInfo; the loading state is stopped before the view
        // receives it.
        mRxManage.add(mModel.loadInitPage().subscribe(new RxSubscriber<List<ChargeInfo>>(mContext) {
            @Override
            protected void _onNext(List<ChargeInfo> list) {
                mView.stopLoading();
                mView.loadInitPageSuccess(list);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }

    @Override
    public void requestAddWXAccount(RequestBody body) {
        // Adding an account returns the created WithdrawAccountInfo rather than a bare BaseInfo,
        // so the view can use the new account directly.
        mRxManage.add(mModel.loadAddWXAccount(body).subscribe(new RxSubscriber<WithdrawAccountInfo>(mContext) {
            @Override
            protected void _onNext(WithdrawAccountInfo withdrawAccountInfo) {
                mView.stopLoading();
                mView.loadAddWXAccountSuccess(withdrawAccountInfo);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }

    @Override
    public void requestWithdraw(RequestBody body) {
        // The withdrawal request body goes to the model unchanged, and only the generic BaseInfo
        // reply reaches the view.
        mRxManage.add(mModel.loadWithdraw(body).subscribe(new RxSubscriber<BaseInfo>(mContext) {
            @Override
            protected void _onNext(BaseInfo baseInfo) {
                mView.stopLoading();
                mView.loadWithdrawSuccess(baseInfo);
            }

            @Override
            protected void _onError(String msg) {
                ToastUtil.showShort(msg);
            }
        }));
    }
}
