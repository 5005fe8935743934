/*
 * Runs the two login requests. Each subscribes to the model's stream with an RxSubscriber built on
 * mContext and adds the subscription to mRxManage. On success it stops the view's loading and
 * passes the LoginInfo to the matching View callback. On error it toasts the message, opens the
 * login screen through LoginActivity.setData, and finishes StartActivity.
 */
package app.teltetec.main.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.LoginInfo;
import app.teltetec.login.view.LoginActivity;
import app.teltetec.main.StartActivity;
import app.teltetec.main.contract.StartContract;
import app.teltetec.utils.MyActivityManager;
import app.teltetec.utils.ToastUtil;

public class StartPresenter extends StartContract.Presenter {
    @Override
    public void requestLogin(String phone, String pwd) {
        mRxManage.add(mModel.login(phone, pwd).subscribe(new RxSubscriber<LoginInfo>(mContext) {
            @Override
            protected void _onNext(LoginInfo info) {
                // Loading is stopped before the callback, so the view has left its loading state
                // by the time it reacts to the login.
                mView.stopLoading();
                mView.loginSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
                // 登录失败，跳转到登录界面
                LoginActivity.setData(mContext);
                // Runs after the login screen has been opened, so the start screen leaves the
                // activity stack only once the replacement has been requested.
                MyActivityManager.getAppManager().finishActivity(StartActivity.class);
            }
        }));
    }

    @Override
    public void requestTokenLogin(String tokenValue) {
        mRxManage.add(mModel.tokenLogin(tokenValue).subscribe(new RxSubscriber<LoginInfo>(mContext) {
            @Override
            protected void _onNext(LoginInfo info) {
                mView.stopLoading();
                mView.tokenLoginSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
                // A failed token login takes the same path as a failed password login.
                LoginActivity.setData(mContext);
                MyActivityManager.getAppManager().finishActivity(StartActivity.class);
            }
        }));
    }
}
