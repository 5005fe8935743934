/*
 * Loads the store category list with one presenter request, one model Observable and one view
 * callback.
 */
package app.teltetec.mall.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.StoreCateInfo;

import java.util.List;

import rx.Observable;

public interface StoreCateContract {

    /**
     * Like the View in GoodsCateContract, this one does not extend BaseView.
     */
    interface View {
        void loadStoreCategorySuccess(List<StoreCateInfo> cateList);
    }

    interface Model extends BaseModel {
        Observable<List<StoreCateInfo>> loadStoreCategory();
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestStoreCategory();
    }

}
