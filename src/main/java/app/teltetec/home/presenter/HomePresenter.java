/*
 * Home presenter that subscribes to banner, course-type and course-list loads and passes each
 * result to the matching View callback. The two course-type requests share one model method and
 * differ only in which callback gets the list. Each subscription goes into mRxManage. Every
 * request runs without the loading dialog, and every error ends in a toast with no callback to the
 * view.
 */
package app.teltetec.home.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.BannerInfo;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.entities.CourseTypeInfo;
import app.teltetec.home.contract.HomeContract;
import app.teltetec.utils.ToastUtil;

import java.util.List;

/**
 * The home View is not a BaseView, so there is no stopLoading here; errors only show a toast.
 */
public class HomePresenter extends HomeContract.Presenter {

    @Override
    public void requestBanner() {
        // The false flag loads the banner without a loading dialog.
        mRxManage.add(mModel.loadBanner().subscribe(new RxSubscriber<List<BannerInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<BannerInfo> banners) {
                mView.loadBannerSuccess(banners);
            }

            @Override
            protected void _onError(String message) {
                // Only a toast on failure; loadBannerSuccess is not called, so the old banner
                // stays.
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestCourseTypes(boolean isPushed) {
        // The result goes to loadCourseTypes; compare requestReCourseTypes, which sends the same
        // kind of list elsewhere.
        mRxManage.add(mModel.loadCourseTypes(isPushed).subscribe(new RxSubscriber<List<CourseTypeInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<CourseTypeInfo> types) {
                mView.loadCourseTypes(types);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestReCourseTypes(boolean isPushed) {
        // Same model call as requestCourseTypes, but the list is sent to loadReCourseTypes,
        // letting two type lists load at once without mixing.
        mRxManage.add(mModel.loadCourseTypes(isPushed).subscribe(new RxSubscriber<List<CourseTypeInfo>>(mContext, false) {
            @Override
            protected void _onNext(List<CourseTypeInfo> types) {
                mView.loadReCourseTypes(types);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestCourseList(int courseTypeId, boolean push, int pageNo, int pageSize) {
        // pageNo and pageSize pass through unchanged; paging is kept by the caller.
        mRxManage.add(mModel.loadCourseList(courseTypeId, push, pageNo, pageSize).subscribe(new RxSubscriber<CourseListInfo>(mContext, false) {
            @Override
            protected void _onNext(CourseListInfo info) {
                mView.loadCourseListSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }
}
