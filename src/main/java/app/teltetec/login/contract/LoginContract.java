/*
 * Lists the login calls: a username and password login, and a WeChat-style login that takes a
 * prepared request body.
 */
package app.teltetec.login.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.LoginInfo;
import app.teltetec.entities.WXLoginInfo;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Description:登陆契约类
 */
public interface LoginContract {

    interface Model extends BaseModel {

        /**
         * Credentials are passed as plain strings; the result is login data.
         */
        Observable<LoginInfo> login(String username, String password);

        /**
         * This login form takes a ready request body instead of separate fields.
         */
        Observable<WXLoginInfo> wxLogin(RequestBody body);
    }

    interface View extends BaseView {

        void loginSuccess(LoginInfo info);

        void wxLoginSuccess(WXLoginInfo info);
    }

    /**
     * Each request method pairs with the model call and view callback of the same kind.
     */
    abstract class Presenter extends BasePresenter<View, Model> {

        public abstract void requestLogin(String username, String password);

        public abstract void requestWXLogin(RequestBody body);

    }

}
