/*
 * Declares the start screen's login contract in MVP form. The Presenter asks the Model for a
 * LoginInfo stream, either by phone and password or by token. It then reports success to the View
 * through the callback that matches the kind of login.
 */
package app.teltetec.main.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.LoginInfo;

import rx.Observable;

public interface StartContract {
    //对于MVP框架，这里定义UI相关的接口，
    // 让View实现这个接口，让Presenter和View解耦
    interface View extends BaseView {
        void loginSuccess(LoginInfo info);
        /**
         * Called for the token login; loginSuccess is called for the phone and password login.
         */
        void tokenLoginSuccess(LoginInfo info);
    }

    //  model接口和Presenter 关联。
    interface Model extends BaseModel {
        Observable<LoginInfo> login(String phone, String pwd);
        Observable<LoginInfo> tokenLogin(String token);
    }

    //跟P层的抽象关联，Model和P之间的接口，但是结果是用的View层的接口
    abstract class Presenter extends BasePresenter<StartContract.View, StartContract.Model> {
        public abstract void requestLogin(String phone, String pwd);
        public abstract void requestTokenLogin(String token);
    }
}
