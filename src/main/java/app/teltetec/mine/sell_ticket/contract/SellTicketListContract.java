/*
 * Declares the sell-ticket list's three roles: the model yields the list as an observable, the
 * presenter requests it, and the view receives the loaded list.
 */
package app.teltetec.mine.sell_ticket.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.SellTicketListInfo;

import java.util.List;

import rx.Observable;

public interface SellTicketListContract {
    interface Model extends BaseModel{
        Observable<List<SellTicketListInfo>> loadSellTicketList();
    }

    interface View extends BaseView{
        void loadSellTicketListSuccess(List<SellTicketListInfo> sellTicketInfos);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void reqeustSellTicketList();
    }
}
