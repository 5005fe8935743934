/*
 * Loads a BillDetailInfo for a RequestBody: the Model returns it as an Observable and the View
 * receives it.
 */
package app.teltetec.mine.my_property.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.BillDetailInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface BillListContract {
    interface Model extends BaseModel{
        Observable<BillDetailInfo> loadBillList(RequestBody body);
    }

    /**
     * This View does not extend BaseView, so its only member is this callback.
     */
    interface View{
        void loadBillListSuccess(BillDetailInfo billDetailInfo);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestBillList(RequestBody body);
    }
}
