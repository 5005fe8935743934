package app.teltetec.home.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.CourseListInfo;

import rx.Observable;

/**
 * Courses of one type (or the pushed ones for type 0), plus the hot count of a clicked course.
 */
public interface CourseListContract {
    /**
     * Callbacks only; errors never reach the view.
     */
    interface View {
        void loadCourseListSuccess(CourseListInfo courseListInfo);

        void loadAddCourseHotSuccess(BaseInfo baseInfo);
    }

    interface Model extends BaseModel {
        /**
         * push true asks for the pushed courses; pageNo and pageSize page the result.
         */
        Observable<CourseListInfo> loadCourseList(int courseTypeId, boolean push, int pageNo, int pageSize);

        /**
         * Keyed by course name, not id; the reply is the raw envelope.
         */
        Observable<BaseInfo> loadAddCourseHot(String courseName);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestCourseList(int courseTypeId, boolean push, int pageNo, int pageSize);

        public abstract void requestAddCourseHot(String courseName);
    }
}
