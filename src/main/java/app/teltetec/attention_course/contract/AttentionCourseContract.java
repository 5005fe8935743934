/*
 * Ties the followed-courses screen's view, model and presenter together: the presenter turns view
 * requests into model observables and passes the results back through the view callbacks.
 */
package app.teltetec.attention_course.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.CourseListInfo;

import rx.Observable;

/**
 * The user's followed courses, paged, plus the hot count of a clicked course.
 */
public interface AttentionCourseContract {
    interface View {
        void loadFocusCoursesSuccess(CourseListInfo courseListInfo);

        void loadAddCourseHotSuccess(BaseInfo baseInfo);
    }

    interface Model extends BaseModel {
        /**
         * Pages are numbered from 1 by the fragment, which passes a pageSize of 10.
         */
        Observable<CourseListInfo> loadFocusCourses(int pageNo, int pageSize);

        Observable<BaseInfo> loadAddCourseHot(String courseName);
    }

    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void requestFocusCourses(int pageNo, int pageSize);

        public abstract void requestAddCourseHot(String courseName);
    }
}
