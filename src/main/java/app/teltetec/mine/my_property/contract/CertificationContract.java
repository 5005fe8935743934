/*
 * Covers two calls. One uploads ID-card data as a map of named RequestBody parts and is answered
 * with an IDCardInfo. The other updates user info with a RequestBody and is answered with a
 * BaseInfo. Each Model method has a matching View success callback and Presenter request.
 */
package app.teltetec.mine.my_property.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.IDCardInfo;

import java.util.Map;

import okhttp3.RequestBody;

import rx.Observable;

public interface CertificationContract {
    interface Model extends BaseModel{
        Observable<IDCardInfo> upLoadingIDCard(Map<String,RequestBody> requestBodyMap);
        Observable<BaseInfo> updateUserInfo(RequestBody body);
    }

    interface View extends BaseView{
        void upLoadingIDCardSuccess(IDCardInfo info);
        void updateUserInfoSuccess(BaseInfo info);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestUpupLoadingIDCard(Map<String,RequestBody> requestBodyMap);
        public abstract void requestUpdateUserInfo(RequestBody body);
    }
}
