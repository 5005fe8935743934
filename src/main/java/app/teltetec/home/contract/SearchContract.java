/*
 * MVP contract for the search screen: hot terms and followed items on open, paged results for a
 * key, and the hot-count bump when a course is clicked. Each Presenter request has one Model
 * method and one View callback that receives its result.
 */
package app.teltetec.home.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.entities.SearchInfo;

import rx.Observable;

/**
 * Search screen: hot terms and followed items, paged search results, hot count of a clicked course.
 */
public interface SearchContract {
    interface View {
        void loadSearchInfoSuccess(SearchInfo info);

        void loadSearchCourseSuccess(CourseListInfo courseListInfo);

        void loadAddCourseHotSuccess(BaseInfo baseInfo);
    }

    interface Model extends BaseModel {
        Observable<SearchInfo> loadSearchInfo();

        /**
         * Paged like the course lists: the caller sends pageNo and pageSize on each request.
         */
        Observable<CourseListInfo> loadSearchCourse(String searchKey, int pageNo, int pageSize);

        /**
         * Returns the whole BaseInfo envelope rather than a payload, so the view decides what
         * success means.
         */
        Observable<BaseInfo> loadAddCourseHot(String courseName);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestSearchInfo();

        public abstract void requestSearchCourse(String searchKey, int pageNo, int pageSize);

        public abstract void requestAddCourseHot(String courseName);
    }
}
