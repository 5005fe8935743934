/*
 * Gathers five calls for the withdraw flow: user info, the withdraw accounts for a type, an
 * initial list of ChargeInfo, adding a WX account, and submitting a withdrawal. Each Model method
 * returns an Observable, and the View has a success callback taking the same type. The Presenter
 * declares one request method per call.
 */
package app.teltetec.mine.my_property.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.ChargeInfo;
import app.teltetec.entities.UserManagerInfo;
import app.teltetec.entities.WithdrawAccountInfo;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface WithdrawContract {
    interface Model extends BaseModel{
        Observable<UserManagerInfo> loadUserInfoMsg();
        Observable<List<WithdrawAccountInfo>> loadWithdrawAccount(int typeId);
        Observable<List<ChargeInfo>> loadInitPage();
        /**
         * Unlike the bank-card and Ali-account contracts, adding an account here yields a
         * WithdrawAccountInfo rather than a BaseInfo.
         */
        Observable<WithdrawAccountInfo> loadAddWXAccount(RequestBody body);
        Observable<BaseInfo> loadWithdraw(RequestBody params);
    }

    interface View extends BaseView{
        void loadUserInfoMsgSuccess(UserManagerInfo userManagerInfo);
        void loadWithdrawAccountSuccess(List<WithdrawAccountInfo> list);
        void loadInitPageSuccess(List<ChargeInfo> list);
        void loadAddWXAccountSuccess(WithdrawAccountInfo info);
        void loadWithdrawSuccess(BaseInfo info);

    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestUserInfoMsg();
        public abstract void requestWithdrawAccount(int typeId);
        public abstract void requestInitPage();
        public abstract void requestAddWXAccount(RequestBody body);
        public abstract void requestWithdraw(RequestBody body);
    }
}
