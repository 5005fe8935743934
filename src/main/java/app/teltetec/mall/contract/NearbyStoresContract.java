/*
 * Loads stores as NearbyStoreInfo from a RequestBody the caller builds, with one request, one
 * model call and one view callback. It repeats the store half of MallContract on its own.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.NearbyStoreInfo;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * @desc 附近商店
 */

public interface NearbyStoresContract {

    interface View extends BaseView{
        void loadNearbyStoreSuccess(NearbyStoreInfo storeListInfo);
    }

    interface Model extends BaseModel{
        Observable<NearbyStoreInfo> loadNearbyStore(RequestBody requestBody);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestNearbyStore(RequestBody requestBody);
    }

}
