/*
 * Fetches a list of BankInfo for a type string: the Model returns an Observable of the list, the
 * View receives it in loadBankTypeSuccess, and the Presenter's request takes the same string.
 */
package app.teltetec.mine.my_property.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.BankInfo;

import java.util.List;

import rx.Observable;

public interface BankTypeContract {
    interface Model extends BaseModel{
        Observable<List<BankInfo>> loadBankType(String type);
    }

    interface View extends BaseView{
        void loadBankTypeSuccess(List<BankInfo> bankInfoList);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestBankType(String type);
    }
}
