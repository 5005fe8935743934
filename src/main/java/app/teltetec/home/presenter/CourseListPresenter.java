/*
 * Presenter for the course-list screen: it subscribes to the model's two Observables and hands
 * each result to the view. Errors show a short toast and stop there, so the view gets no failure
 * callback. Each subscription is added to mRxManage with the rest of the presenter's
 * subscriptions.
 */
package app.teltetec.home.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.home.contract.CourseListContract;
import app.teltetec.utils.ToastUtil;

public class CourseListPresenter extends CourseListContract.Presenter {

    @Override
    public void requestCourseList(int courseTypeId, boolean push, int pageNo, int pageSize) {
        // The false flag runs the load without the loading dialog.
        mRxManage.add(mModel.loadCourseList(courseTypeId, push, pageNo, pageSize).subscribe(new RxSubscriber<CourseListInfo>(mContext, false) {
            @Override
            protected void _onNext(CourseListInfo info) {
                mView.loadCourseListSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                // On failure the view is not called, so any refresh state it shows stays as it
                // was.
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestAddCourseHot(String courseName) {
        // The envelope reaches loadAddCourseHotSuccess whatever its success flag, since the model
        // skips handleResult.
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
