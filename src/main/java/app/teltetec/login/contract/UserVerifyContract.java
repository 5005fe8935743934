/*
 * Contracts behind UserVerifyActivity: fetch a captcha image, send an SMS code, check it, then
 * update the pay password. The presenter turns each request into a model call and reports the
 * result through the matching View callback.
 */
package app.teltetec.login.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.VerifyImgInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface UserVerifyContract {
    interface Model extends BaseModel {
        /**
         * In the activity, phone is the stored account, verifyCode the image code, and type 1.
         */
        Observable<BaseInfo> getCode(String phone, String verifyCode, int type);

        /**
         * UserVerifyActivity builds this body as JSON with newPayPassword and userId.
         */
        Observable<BaseInfo> loadUpdatePassword(RequestBody body);

        /**
         * code is the SMS code the user typed.
         */
        Observable<BaseInfo> validCode(String phone, String code);

        /**
         * The activity passes null for its first image and the stored uuid on refresh.
         */
        Observable<VerifyImgInfo> loadVerifyImg(String uuid);
    }

    interface View extends BaseView {
        /**
         * On success the activity starts its resend countdown.
         */
        void resultCode(BaseInfo info);

        void updatePasswordSuccess(BaseInfo info);

        /**
         * On success the activity opens the pay password dialog.
         */
        void validCodeSuccess(BaseInfo info);

        void loadVerifyImgSuccess(VerifyImgInfo info);
    }

    /**
     * The activity calls these in order: image, code, check, then update.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestUpdatePassword(RequestBody body);

        public abstract void requestCode(String phone, String verifyCode, int type);

        public abstract void requestValidCode(String phone, String code);

        public abstract void requestVerifyImg(String uuid);
    }
}
