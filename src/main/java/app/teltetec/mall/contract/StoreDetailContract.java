/*
 * Loads a store's goods into StoreGoodsInfo from a map of request parameters, the same result type
 * NearbyGoodsContract uses. It has one request, one model call and one view callback.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.StoreGoodsInfo;

import java.util.Map;

import rx.Observable;

public interface StoreDetailContract {

    interface View extends BaseView {
        void loadStoreGoodsSuccess(StoreGoodsInfo storeGoodsInfo);
    }

    interface Model extends BaseModel {
        Observable<StoreGoodsInfo> loadStoreGoods(Map<String, Object> paramMap);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestStoreGoods(Map<String, Object> paramMap);
    }
}
