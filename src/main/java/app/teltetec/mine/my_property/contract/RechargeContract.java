/*
 * Submits a recharge RequestBody and delivers the returned RechargeInfo: the Model yields it as an
 * Observable, the View receives it in loadRechargeSuccess, and the Presenter is typed on both.
 */
package app.teltetec.mine.my_property.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.RechargeInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface RechargeContract {
    interface Model extends BaseModel{
        Observable<RechargeInfo> loadRecharge(RequestBody body);
    }

    interface View extends BaseView{
        void loadRechargeSuccess(RechargeInfo rechargeInfo);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestRecharge(RequestBody body);
    }
}
