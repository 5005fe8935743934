/*
 * Pages through WithdrawInfo records: the Model takes a page number and page size and returns an
 * Observable list, and the View receives each list in loadWithdrawListSuccess.
 */
package app.teltetec.mine.my_property.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.WithdrawInfo;

import java.util.List;

import rx.Observable;

public interface WithdrawListContract {
    interface Model extends BaseModel{
        Observable<List<WithdrawInfo>> loadWithdrawList(int page,int pageSize);
    }

    interface View{
        void loadWithdrawListSuccess(List<WithdrawInfo> list);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestWithdrawList(int page,int pageSize);
    }
}
