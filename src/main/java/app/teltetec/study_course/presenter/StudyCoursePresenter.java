/*
 * Turns view requests into model calls and routes their results back. Each subscription is added
 * to mRxManage from BasePresenter. A successful item goes to the matching View callback, and an
 * error message is shown as a short toast instead of being passed to the view.
 */
package app.teltetec.study_course.presenter;

import app.teltetec.base.BaseInfo;
import app.teltetec.base.RxSubscriber;
import app.teltetec.entities.CourseListInfo;
import app.teltetec.study_course.contract.StudyCourseContract;
import app.teltetec.utils.ToastUtil;

/**
 * 文件名：StudyCoursePresenter
 * 描  述：学习课程Presenter
 */

public class StudyCoursePresenter extends StudyCourseContract.Presenter {

    @Override
    public void requestStudyCourses(int type, int currentPage, int pageSize) {
        // type, currentPage and pageSize go to the model unchanged, so any paging state is kept by
        // the caller.
        mRxManage.add(mModel.loadStudyCourses(type,currentPage,pageSize).subscribe(new RxSubscriber<CourseListInfo>(mContext,false) {
            @Override
            protected void _onNext(CourseListInfo courseListInfo) {
                mView.loadStudyCoursesSuccess(courseListInfo);
            }

            @Override
            protected void _onError(String message) {
                ToastUtil.showShort(message);
            }
        }));
    }

    @Override
    public void requestAddCourseHot(String courseName) {
        mRxManage.add(mModel.loadAddCourseHot(courseName).subscribe(new RxSubscriber<BaseInfo>(mContext,false) {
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
