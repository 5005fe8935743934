/*
 * Builds the two requests of the followed-courses screen. Each request reads the saved access
 * token at call time and returns work that runs on the IO scheduler and reports on the main
 * thread.
 */
package app.teltetec.attention_course.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.attention_course.contract.AttentionCourseContract;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.utils.SPUtils;

import rx.Observable;

public class AttentionCourseModel implements AttentionCourseContract.Model {

    @Override
    public Observable<CourseListInfo> loadFocusCourses(int pageNo, int pageSize) {
        // handleResult unwraps the envelope, so the presenter gets the page itself, and a
        // non-success code arrives as an error.
        return ApiClient.getDefault(1)
                .getFocusCourse(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), pageNo, pageSize)
                .compose(RxResultHelper.<CourseListInfo>handleResult())
                .compose(RxSchedulers.<CourseListInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadAddCourseHot(String courseName) {
        // No handleResult here: the raw envelope reaches the view, which checks success itself.
        return ApiClient.getDefault(1)
                .onIncrementCourseHot(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), courseName)
                .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
