/*
 * Groups the model, view and presenter types for the resale-listing screen. The model yields an
 * Observable of listings, the presenter subscribes to it on request, and the view receives the
 * resulting list.
 */
package app.teltetec.mine.sell_order.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.SellOrderListInfo;

import java.util.List;

import rx.Observable;

/**
 * 转售挂单列表
 */
public interface SellOrderListContract {
    interface Model extends BaseModel {

        Observable<List<SellOrderListInfo>> loadSellOrderList();
    }

    //视图抽象
    interface View extends BaseView {
        void loadSellOrderListSuccess(List<SellOrderListInfo> sellOrderListInfos);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void reqeustloadSellOrderList();
    }
}
