/*
 * Declares the roles for the sell-ticket screen. The presenter asks the model for a pay
 * authorization built from a request body, or for the sell explanation. Each result comes back to
 * the view through its own success callback.
 */
package app.teltetec.mine.course_ticket.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.AuthPayInfo;

import okhttp3.RequestBody;

import rx.Observable;

public interface SellTicketContract {
    interface View extends BaseView {
        void loadPayAuthSuccess(AuthPayInfo authPayInfo);
        void loadSellExplainSuccess(BaseInfo info);
    }

    interface Model extends BaseModel {
        Observable<AuthPayInfo> loadPayAuth(RequestBody body);
        Observable<BaseInfo> loadSellExplain();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestPayAuth(RequestBody body);
        public abstract void requestSellExplain();
    }
}
