/*
 * Declares the view, model and presenter roles for binding a mobile number: the presenter asks the
 * model for a captcha image, an SMS code and the bind itself, and hands each result to the
 * matching view callback.
 */
package app.teltetec.login.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.LoginInfo;
import app.teltetec.entities.VerifyImgInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface BindMobileContract {
    interface Model extends BaseModel {
        /**
         * phone, verifyCode and type are passed as given; verifyCode is the image code.
         */
        Observable<BaseInfo> getCode(String phone, String verifyCode, int type);

        /**
         * The bind request takes a prepared body and replies with login data.
         */
        Observable<LoginInfo> loadBindMobile(RequestBody body);

        /**
         * uuid identifies the image to fetch.
         */
        Observable<VerifyImgInfo> loadVerifyImg(String uuid);
    }

    /**
     * One callback per model call: bind result, code result and captcha image.
     */
    interface View extends BaseView {
        void loadBindMobileSuccess(LoginInfo info);

        void resultCode(BaseInfo info);

        void loadVerifyImgSuccess(VerifyImgInfo info);
    }

    /**
     * Each request method pairs with one model call and one view callback.
     */
    abstract class Presenter extends BasePresenter<View, Model>{
        public abstract void requestBindMobile(RequestBody body);
        public abstract void requestVerifyImg(String uuid);
        public abstract void requestCode(String phone, String verifyCode, int type);

    }
}
