/*
 * Pairs a bank-card submission with its outcome: the Model turns a RequestBody into an Observable
 * of BaseInfo, the View receives that BaseInfo, and the Presenter is typed on both.
 */
package app.teltetec.mine.my_property.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;

import okhttp3.RequestBody;

import rx.Observable;

public interface AddBankCardContract {
    interface Model extends BaseModel{
        Observable<BaseInfo> loadAddBankInfo(RequestBody body);
    }

    interface View extends BaseView{
        void loadAddBankInfoSuccess(BaseInfo info);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestAddBankInfo(RequestBody body);
    }
}
