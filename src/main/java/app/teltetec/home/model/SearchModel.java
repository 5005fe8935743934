/*
 * Builds the search screen's Observables: hot terms and followed items, paged search results, and
 * the hot-count bump. Each call reads the access token at call time and delivers on the main
 * thread. The first two unwrap the envelope with handleResult; the hot-count call keeps the raw
 * BaseInfo for the view.
 */
package app.teltetec.home.model;

import app.teltetec.api.ApiClient;
import app.teltetec.app.MyApplication;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxResultHelper;
import app.teltetec.base.RxSchedulers;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.entities.SearchInfo;
import app.teltetec.home.contract.SearchContract;
import app.teltetec.utils.SPUtils;

import rx.Observable;

public class SearchModel implements SearchContract.Model {

    @Override
    public Observable<SearchInfo> loadSearchInfo() {
        // The followed-items endpoint supplies the whole SearchInfo that fills the hot and focus
        // term rows.
        return ApiClient.getDefault(1)
                .getUserAllFocus(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"))
                .compose(RxResultHelper.<SearchInfo>handleResult())
                .compose(RxSchedulers.<SearchInfo>io_main());
    }

    @Override
    public Observable<CourseListInfo> loadSearchCourse(String searchKey, int pageNo, int pageSize) {
        // The search key and page values are sent as given; an empty key is not checked here.
        return ApiClient.getDefault(1)
                .getSearchCourse(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), searchKey, pageNo, pageSize)
                .compose(RxResultHelper.<CourseListInfo>handleResult())
                .compose(RxSchedulers.<CourseListInfo>io_main());
    }

    @Override
    public Observable<BaseInfo> loadAddCourseHot(String courseName) {
        // No handleResult, so a failed envelope still reaches _onNext and the view must check it.
        return ApiClient.getDefault(1)
                .onIncrementCourseHot(SPUtils.getSharedStringData(MyApplication.getAppContext(), "access_token"), courseName)
                .compose(RxSchedulers.<BaseInfo>io_main());
    }
}
