/*
 * Defines the study course screen's three roles: the View receives a loaded course page or the
 * result of raising a course's hot count, the Model turns the same two requests into Observables,
 * and the Presenter, bound to both through BasePresenter, connects them.
 */
package app.teltetec.study_course.contract;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.BaseModel;
import app.teltetec.base.BasePresenter;
import app.teltetec.entities.CourseListInfo;

import rx.Observable;

/**
 * 学习课程Contract
 */

public interface StudyCourseContract {
    interface View{
        void loadStudyCoursesSuccess(CourseListInfo courseListInfo);
        void loadAddCourseHotSuccess(BaseInfo baseInfo);
    }

    interface Model extends BaseModel{
        Observable<CourseListInfo> loadStudyCourses(int type, int currentPage, int pageSize);
        Observable<BaseInfo> loadAddCourseHot(String courseName);
    }

    abstract class Presenter extends BasePresenter<View,Model>{
        public abstract void requestStudyCourses(int type, int currentPage, int pageSize);
        public abstract void requestAddCourseHot(String courseName);
    }
}
