/*
 * Fetches the study course list and sends a course hot-count increment through ApiClient, each
 * time reading the stored access token first and passing it as the first request argument. Both
 * methods return Observables that the presenter subscribes to. The course list response also
 * passes through RxResultHelper.handleResult before the final RxSchedulers step.
 */
package app.teltetec.study_course.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.study_course.contract.StudyCourseContract;
import app.teltetec.utils.SPUtils;

import rx.Observable;
import rx.functions.Func1;

/**
 * 文件名：StudyCouseModel
 * 描  述：学习课程Model层
 */

public class StudyCouseModel implements StudyCourseContract.Model {
    @Override
    public Observable<CourseListInfo> loadStudyCourses(int type, int currentPage, int pageSize) {
        // The token is read on every call, so a token saved after login is picked up; if none is
        // stored, SPUtils returns an empty string and that is what gets sent.
        String token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        return ApiClient.getDefault(1)
                .getUserAllCourse(token, type, currentPage, pageSize)
                .compose(RxResultHelper.<CourseListInfo>handleResult())
                .map(new Func1<CourseListInfo, CourseListInfo>() {
                    @Override
                    public CourseListInfo call(CourseListInfo courseListInfo) {
                        return courseListInfo;
                    }
                })
                .compose(RxSchedulers.<CourseListInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadAddCourseHot(String courseName) {
        String token = SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token");
        return ApiClient.getDefault(1)
                .onIncrementCourseHot(token,courseName)
                .map(new Func1<BaseInfo, BaseInfo>() {
                    @Override
                    public BaseInfo call(BaseInfo baseInfo) {
                        return baseInfo;
                    }
                })
                .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
