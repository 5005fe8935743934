/*
 * Loads one goods item by its int id for a detail screen. The model returns the same
 * StoreGoodsInfo.GoodsInfo type that the goods list rows bind, and the view receives it in a
 * single callback.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.base.BaseView;
import app.teltetec.entities.StoreGoodsInfo;

import rx.Observable;

/**
 * @desc 商品详情
 */

public interface GoodsDetailContract {

    interface View extends BaseView{
        void loadGoodsDetailSuccess(StoreGoodsInfo.GoodsInfo goodsInfo);
    }

    interface Model extends BaseModel {
        Observable<StoreGoodsInfo.GoodsInfo> loadGoodsDetail(int goodsId);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestGoodsDetail(int goodsId);
    }
}
