/*
 * Feeds two separate loads: banner ads, which take no arguments, and stores, which are filtered by
 * a RequestBody the caller builds. Each presenter request has a matching model Observable and view
 * callback.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.BannerInfo;
import app.teltetec.entities.NearbyStoreInfo;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

public interface MallContract{

    interface View extends BaseView{
        void loadMallAdSuccess(List<BannerInfo> bannerInfoList);

        void loadNearbyStoreSuccess(NearbyStoreInfo storeListInfo);
    }

    interface Model extends BaseModel{
        Observable<List<BannerInfo>> loadMallAd();
        /**
         * Has the same signature as the model method in NearbyStoresContract.
         */
        Observable<NearbyStoreInfo> loadNearbyStore(RequestBody requestBody);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestMallAd();

        public abstract void requestNearbyStore(RequestBody requestBody);
    }

}
