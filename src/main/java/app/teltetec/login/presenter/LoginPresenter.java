/*
 * Sends both login paths to LoginModel: phone and password, and a WeChat profile body. On success
 * each one calls stopLoading and then loginSuccess or wxLoginSuccess; in LoginActivity stopLoading
 * is empty, so the callback does the work. A failure only shows a toast and leaves the view's
 * state as it was.
 */
package app.teltetec.login.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.LoginInfo;
import app.teltetec.entities.WXLoginInfo;
import app.teltetec.login.contract.LoginContract;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class LoginPresenter extends LoginContract.Presenter {

    @Override
    public void requestLogin(String username, String password) {
        mRxManage.add(mModel.login(username, password).subscribe(new RxSubscriber<LoginInfo>(mContext) {
            @Override
            protected void _onNext(LoginInfo info) {
                mView.stopLoading();
                mView.loginSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestWXLogin(RequestBody body) {
        // Every WeChat result is handed on whole, unsuccessful ones included, because the model
        // does not unwrap it. The view checks success itself.
        mRxManage.add(mModel.wxLogin(body).subscribe(new RxSubscriber<WXLoginInfo>(mContext) {
            @Override
            protected void _onNext(WXLoginInfo info) {
                mView.stopLoading();
                mView.wxLoginSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }
}
