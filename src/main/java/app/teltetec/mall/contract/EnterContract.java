/*
 * Declares the store entry flow as View, Model and Presenter: load a verification image by uuid,
 * request a phone code with an image code and a type, check a phone number, and submit the entry
 * as a RequestBody. There are four presenter requests, four model Observables and four view
 * callbacks.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.VerifyImgInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface EnterContract{

    interface View extends BaseView{
        void loadVerifyImgSuccess(VerifyImgInfo verifyImgInfo);

        void resultCode(BaseInfo baseInfo);

        void validPhoneSuccess(BaseInfo baseInfo);
        void loadStoreEnterSuccess(BaseInfo baseInfo);
    }

    interface Model extends BaseModel{
        Observable<VerifyImgInfo> loadVerifyImg(String uuid);

        /**
         * The third value tells the code request which type of code to send.
         */
        Observable<BaseInfo> getCode(String phone,String imgCode,int type);

        Observable<BaseInfo> isRegister(String phone);

        /**
         * The entry form arrives as a prebuilt RequestBody, so the caller decides its content.
         */
        Observable<BaseInfo> loadStoreEnter(RequestBody requestBody);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestVerifyImg(String uuid);

        /**
         * The parameters come in the same order as Model.getCode: phone, then the image code, then
         * the type.
         */
        public abstract void requestCode(String phone, String verifyCode, int type);

        public abstract void requestValidPhone(String phone);
        public abstract void requestStoreEnter(RequestBody requestBody);
    }

}
