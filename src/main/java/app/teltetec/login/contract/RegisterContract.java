/*
 * Lays out sign-up as model, view and presenter contracts: registration check of the phone,
 * captcha image, SMS code send and check, and the final register request. Results come back
 * through the View callbacks, one per model call.
 */
package app.teltetec.login.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.RegisterInfo;
import app.teltetec.entities.VerifyImgInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface RegisterContract {
    interface Model extends BaseModel {
        /**
         * The sign-up data arrives as a prepared body; the reply is RegisterInfo.
         */
        Observable<RegisterInfo> onRegister(RequestBody body);

        /**
         * Asks whether the phone already has an account.
         */
        Observable<BaseInfo> isRegister(String phone);

        Observable<BaseInfo> getCode(String phone, String verifyCode, int type);

        /**
         * Checks the SMS code entered for the phone.
         */
        Observable<BaseInfo> validCode(String phone, String code);

        Observable<VerifyImgInfo> loadVerifyImg(String uuid);
    }

    /**
     * resultRegister receives the sign-up reply; the others report the checks and the image.
     */
    interface View extends BaseView {
        void validPhoneSuccess(BaseInfo info);

        void resultCode(BaseInfo info);

        void resultRegister(RegisterInfo data);

        void validCodeSuccess(BaseInfo info);

        void loadVerifyImgSuccess(VerifyImgInfo info);
    }

    /**
     * Each request method pairs with one model Observable.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestValidPhone(String phone);

        public abstract void requestCode(String phone, String verifyCode, int type);

        public abstract void requestRegister(RequestBody body);

        public abstract void requestValidCode(String phone, String code);

        public abstract void requestVerifyImg(String uuid);

    }
}
