/*
 * Lists withdraw accounts for an integer type and deletes one by id. Each Model Observable, a list
 * of WithdrawAccountInfo or a BaseInfo for the delete, has a matching View callback.
 */
package app.teltetec.mine.my_property.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.WithdrawAccountInfo;

import java.util.List;

import rx.Observable;

public interface SelectAccountContract {
    interface Model extends BaseModel{
        Observable<List<WithdrawAccountInfo>> loadWithdrawAccount(int typeId);
        Observable<BaseInfo> loadDelete(int id);
    }

    /**
     * This View does not extend BaseView, so it declares only these two callbacks.
     */
    interface View{
        void loadWithdrawAccountSuccess(List<WithdrawAccountInfo> info);
        void loadDeleteSuccess(BaseInfo info);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        /**
         * typeId is passed unchanged to the account list endpoint.
         */
        public abstract void requestWithdrawAccount(int typeId);
        public abstract void requestDelete(int id);
    }
}
