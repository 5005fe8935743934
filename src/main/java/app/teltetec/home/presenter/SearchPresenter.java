/*
 * Runs the three search-screen requests. Each method subscribes to an Observable from mModel, adds
 * the subscription to mRxManage, and on success hands the result to the matching mView callback. A
 * failure only shows its message in a short toast; the view gets no failure callback. Every
 * subscriber is built with false as its second argument. The methods keep no state between calls,
 * so the results of overlapping requests reach the view in whatever order they finish.
 */
package app.teltetec.home.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.entities.SearchInfo;
import app.teltetec.home.contract.SearchContract;
import app.teltetec.utils.ToastUtil;

public class SearchPresenter extends SearchContract.Presenter {

    @Override
    public void requestSearchInfo() {
        mRxManage.add(mModel.loadSearchInfo().subscribe(new RxSubscriber<SearchInfo>(mContext, false) {
            @Override
            protected void _onNext(SearchInfo info) {
                mView.loadSearchInfoSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestSearchCourse(String searchKey, int pageNo, int pageSize) {
        // searchKey, pageNo and pageSize go to the model unchanged. Paging is not tracked here, so
        // the caller picks every page.
        mRxManage.add(mModel.loadSearchCourse(searchKey, pageNo, pageSize).subscribe(new RxSubscriber<CourseListInfo>(mContext, false) {
            @Override
            protected void _onNext(CourseListInfo info) {
                mView.loadSearchCourseSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestAddCourseHot(String courseName) {
        mRxManage.add(mModel.loadAddCourseHot(courseName).subscribe(new RxSubscriber<BaseInfo>(mContext, false) {
            @Override
            protected void _onNext(BaseInfo baseInfo) {
                mView.loadAddCourseHotSuccess(baseInfo);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }
}
