/*
 * Describes the forgotten-password flow as model, view and presenter contracts: check that the
 * phone is registered, fetch a captcha image, send and check an SMS code, then change the
 * password. Each presenter request maps to one model Observable and one view callback.
 */
package app.teltetec.login.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.VerifyImgInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface ForgetPasswordContract {
    interface Model extends BaseModel {
        /**
         * Reports whether phone is already registered; the reply is a plain BaseInfo.
         */
        Observable<BaseInfo> isRegister(String phone);

        Observable<BaseInfo> getCode(String phone, String verifyCode, int type);

        /**
         * Checks the SMS code the user received for this phone.
         */
        Observable<BaseInfo> validCode(String phone, String code);

        /**
         * uuid identifies the captcha image to load.
         */
        Observable<VerifyImgInfo> loadVerifyImg(String uuid);

        /**
         * The new password is sent as a prepared request body.
         */
        Observable<BaseInfo> onChangePassword(RequestBody body);
    }

    /**
     * Callbacks match the model calls in order: registration check, code send, code check, image,
     * password change.
     */
    interface View extends BaseView {
        void validPhoneSuccess(BaseInfo info);

        void resultCode(BaseInfo info);

        void validCodeSuccess(BaseInfo info);

        void loadVerifyImgSuccess(VerifyImgInfo info);

        void resultChangePassword(BaseInfo data);
    }

    /**
     * Concrete presenters subscribe to the model Observables and deliver their results to the View
     * callbacks.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestValidPhone(String phone);

        public abstract void requestCode(String phone, String verifyCode, int type);

        public abstract void requestValidCode(String phone, String code);

        public abstract void requestVerifyImg(String uuid);

        public abstract void requestChangePassword(RequestBody body);
    }
}
