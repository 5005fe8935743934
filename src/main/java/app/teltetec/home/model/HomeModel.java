/*
 * Builds the home screen's Observables: banner, course types and paged course list. Each method
 * reads the access token from shared preferences at call time, passes the server envelope through
 * handleResult to get the payload, and schedules delivery on the main thread. The presenter
 * subscribes to them; building the Observable alone sends nothing.
 */
package app.teltetec.home.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.BannerInfo;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.entities.CourseTypeInfo;
import app.teltetec.home.contract.HomeContract;
import app.teltetec.utils.SPUtils;

import java.util.List;

import rx.Observable;

public class HomeModel implements HomeContract.Model {

    @Override
    public Observable<List<BannerInfo>> loadBanner() {
        // The token is read at each call, so after logout blanks it the next request goes out with
        // an empty value.
        return ApiClient.getDefault(1)
                .getHomeBanner(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"))
                .compose(RxResultHelper.<List<BannerInfo>>handleResult())
                .compose(RxSchedulers.<List<BannerInfo>>io_main());
    }

    @Override
    public Observable<List<CourseTypeInfo>> loadCourseTypes(boolean isPushed) {
        // The same endpoint serves both the full and the pushed type list; isPushed decides which.
        return ApiClient.getDefault(1)
                .getHomeCourseTypes(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), isPushed)
                .compose(RxResultHelper.<List<CourseTypeInfo>>handleResult())
                .compose(RxSchedulers.<List<CourseTypeInfo>>io_main());
    }

    @Override
    public Observable<CourseListInfo> loadCourseList(int courseTypeId, boolean push, int pageNo, int pageSize) {
        // Same request as CourseListModel.loadCourseList, built separately for the home contract.
        return ApiClient.getDefault(1)
                .getCourseList(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), courseTypeId, push, pageNo, pageSize)
                .compose(RxResultHelper.<CourseListInfo>handleResult())
                .compose(RxSchedulers.<CourseListInfo>io_main());
    }
}
