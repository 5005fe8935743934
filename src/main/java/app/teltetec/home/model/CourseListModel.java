/*
 * Supplies the course-list screen with Observables from the API client: one paged course list and
 * one hot-count bump. Each call reads the stored access token when it is built, so a token saved
 * later is used from the next request on. Results arrive on the main thread for the presenter's
 * subscriber.
 */
package app.teltetec.home.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.home.contract.CourseListContract;
import app.teltetec.utils.SPUtils;

import rx.Observable;

public class CourseListModel implements CourseListContract.Model {

    @Override
    public Observable<CourseListInfo> loadCourseList(int courseTypeId, boolean push, int pageNo, int pageSize) {
        // handleResult reduces the server envelope to its payload, unlike loadAddCourseHot below,
        // which keeps the envelope. io_main is applied last, so the subscriber runs on the main
        // thread.
        return ApiClient.getDefault(1)
                .getCourseList(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), courseTypeId, push, pageNo, pageSize)
                .compose(RxResultHelper.<CourseListInfo>handleResult())
                .compose(RxSchedulers.<CourseListInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadAddCourseHot(String courseName) {
        // Raw envelope: the view reads success() itself.
        return ApiClient.getDefault(1)
                .onIncrementCourseHot(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), courseName)
                .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
