/*
 * Subscribes to the model's observables for the followed-courses screen and forwards each result
 * to the view; errors become a toast and never reach the view.
 */
package app.teltetec.attention_course.presenter;

import app.teltetec.attention_course.contract.AttentionCourseContract;
import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.utils.ToastUtil;

public class AttentionCoursePresenter extends AttentionCourseContract.Presenter {

    @Override
    public void requestFocusCourses(int pageNo, int pageSize) {
        // false means no loading dialog, since the list has its own refresh indicators; adding the
        // subscription to mRxManage lets onDestroy cancel it.
        mRxManage.add(mModel.loadFocusCourses(pageNo, pageSize).subscribe(new RxSubscriber<CourseListInfo>(mContext, false) {
            @Override
            protected void _onNext(CourseListInfo info) {
                mView.loadFocusCoursesSuccess(info);
            }

            @Override
            protected void _onError(String message) {
                // Because the view is not called on failure, its page number is not advanced.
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
