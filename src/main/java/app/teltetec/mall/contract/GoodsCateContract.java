/*
 * Loads the goods category list: one presenter request pairs with a model Observable of
 * GoodsCateInfo items, and the view has one callback for the list.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.GoodsCateInfo;

import java.util.List;

import rx.Observable;

public interface GoodsCateContract {

    /**
     * Unlike the Model, this View does not extend BaseView; its only method receives the list.
     */
    interface View{
        void loadGoodsCategorySuccess(List<GoodsCateInfo> cateList);
    }

    interface Model extends BaseModel{
        Observable<List<GoodsCateInfo>> loadGoodsCategory();
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestGoodsCategory();
    }

}
