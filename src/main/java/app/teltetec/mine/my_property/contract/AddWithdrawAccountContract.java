/*
 * Has the same shape as the bank-card contract, but for the Ali account request: the Model maps a
 * RequestBody to an Observable of BaseInfo, the View gets the BaseInfo, and the Presenter binds
 * both.
 */
package app.teltetec.mine.my_property.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface AddWithdrawAccountContract {
    interface Model extends BaseModel{
        Observable<BaseInfo> loadAddAliAccount(RequestBody params);
    }

    interface View extends BaseView{
        void loadAddAliAccountSuccess(BaseInfo info);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestAddAliAccount(RequestBody body);
    }
}
