/*
 * Loads a StoreGoodsInfo result from a map of request parameters. The presenter takes the same map
 * type the model does, and the view receives the whole result in a single callback.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.StoreGoodsInfo;

import java.util.Map;

import rx.Observable;

public interface NearbyGoodsContract{

    interface View extends BaseView{
        void loadNearbyGoodsSuccess(StoreGoodsInfo goodsListInfo);
    }

    interface Model extends BaseModel {
        /**
         * The caller chooses the keys and values; the contract fixes neither.
         */
        Observable<StoreGoodsInfo> loadNearbyGoods(Map<String, Object> paramMap);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestNearbyGoods(Map<String, Object> paramMap);
    }

}
