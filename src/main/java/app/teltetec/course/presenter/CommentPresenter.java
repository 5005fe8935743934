/*
 * Loads a page of comments and posts a new comment through mModel, adding each subscription to
 * mRxManage. Results go to the matching mView callback, and any error message becomes a short
 * toast. The paging call passes pageNum, pageSize and parentId straight to the model. The post
 * call sends a RequestBody that the caller prepares and gets back the single created CommentInfo.
 */
package app.teltetec.course.presenter;

import app.teltetec.base.RxSubscriber;
import app.teltetec.course.contract.CommentContract;
import app.teltetec.entities.CourseCommentInfo;
import app.teltetec.utils.ToastUtil;

import okhttp3.RequestBody;

public class CommentPresenter extends CommentContract.Presenter {

    @Override
    public void requestCourseComment(int pageNum, int pageSize, int parentId) {
        mRxManage.add(mModel.loadCourseComment(pageNum, pageSize, parentId)
                .subscribe(new RxSubscriber<CourseCommentInfo>(mContext, false) {
                    @Override
                    protected void _onNext(CourseCommentInfo response) {
                        mView.loadCourseCommentSuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }

    @Override
    public void requestComment(RequestBody body) {
        mRxManage.add(mModel.loadComment(body)
                .subscribe(new RxSubscriber<CourseCommentInfo.CommentInfo>(mContext) {
                    @Override
                    protected void _onNext(CourseCommentInfo.CommentInfo response) {
                        // Loading is cleared before the view receives the new comment; the error
                        // path only shows the toast.
                        mView.stopLoading();
                        mView.loadCommentSuccess(response);
                    }

                    @Override
                    protected void _onError(String message) {
                        ToastUtil.showShort(message);
                    }
                }));
    }
}
