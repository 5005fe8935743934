/*
 * Declares the level list's model, view and presenter. The model and presenter both take the same
 * level, page number and page size, and the view receives a MyLevelInfo on success.
 */
package app.teltetec.mine.my_recommend.contract;

import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.MyLevelInfo;

import rx.Observable;

/**
 * Description: 推荐列表
 */
public interface ReLevelContract {
    interface Model extends BaseModel {
        Observable<MyLevelInfo> loadReLevelList(int level, int pageNo, int pageSize);
    }

    interface View {
        void loadReLevelListSuccess(MyLevelInfo myLevelInfo);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestLevelList(int level, int pageNo, int pageSize);
    }
}
